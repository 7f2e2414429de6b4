package com.evredor.course.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.evredor.course.ui.model.ChoiceItemModel;

import java.util.List;

/**
 * DiffUtils配合recyclerView进行数据刷新 类似于item的刷新
 * 此处为选择题模块
 */
public class ChoiceItemDiffCallback extends DiffUtil.Callback {

    private List<ChoiceItemModel> oldList;

    private List<ChoiceItemModel> newList;

    public ChoiceItemDiffCallback(List<ChoiceItemModel> oldList, List<ChoiceItemModel> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChoiceItemModel oldItem = oldList.get(oldItemPosition);
        ChoiceItemModel newItem = newList.get(newItemPosition);

        // Items are matched by form code alone; a null form code throws.
        return oldItem.getFormCode().equals(newItem.getFormCode());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChoiceItemModel oldItem = oldList.get(oldItemPosition);
        ChoiceItemModel newItem = newList.get(newItemPosition);

        // Contents are compared with equals, which ChoiceItemModel leaves as identity, so an item
        // replaced by a new one with the same code is redrawn.
        return oldItem.equals(newItem);
    }
}
