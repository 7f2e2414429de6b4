/*
 * Lets DiffUtil compare two Form lists. Items count as the same when their form codes are equal,
 * and their contents as the same when Form.equals holds. The lists are held by reference and read
 * only by position.
 */
package com.evredor.course.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.evredor.DB.Mapping.course.Form;

import java.util.List;

public class FormDiffCallback extends DiffUtil.Callback {

    private List<Form> oldFormList;

    private List<Form> newFormList;

    public FormDiffCallback(List<Form> oldFormList, List<Form> newFormList){
        this.oldFormList = oldFormList;
        this.newFormList = newFormList;
    }

    @Override
    public int getOldListSize() {
        return oldFormList.size();
    }

    @Override
    public int getNewListSize() {
        return newFormList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are matched by form code, but contents are compared with Form.equals.
        return oldFormList.get(oldItemPosition).getFormCode().equals(newFormList.get(newItemPosition).getFormCode());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Form oldForm = oldFormList.get(oldItemPosition);
        Form newForm = newFormList.get(newItemPosition);

        // When this is false for two items with the same code, DiffUtil reports a change to that
        // item rather than a removal and an insertion.
        return oldForm.equals(newForm);
    }

}
