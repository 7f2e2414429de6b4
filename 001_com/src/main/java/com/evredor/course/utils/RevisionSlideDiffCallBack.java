/*
 * Tells DiffUtil how an old and a new list of RevisionSlide objects differ by comparing
 * references. An item counts as unchanged only when the same object sits in both lists.
 */
package com.evredor.course.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.evredor.review.model.RevisionSlide;

import java.util.List;

/**
 * DiffUtils配合recyclerView进行数据刷新
 * 此处为错题列表：同一个对象即为同一项（删除错题时只会移除对象）
 */
public class RevisionSlideDiffCallBack extends DiffUtil.Callback {

    private List<RevisionSlide> oldList;

    private List<RevisionSlide> newList;

    public RevisionSlideDiffCallBack(List<RevisionSlide> oldList, List<RevisionSlide> newList) {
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
        // Reference equality: an equal but newly built slide counts as one removal plus one
        // insertion, not as a kept item.
        return oldList.get(oldItemPosition) == newList.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents are the same whenever the item is, so a kept item is never redrawn as changed.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
