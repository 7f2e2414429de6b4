/*
 * Gives DiffUtil the sizes of two string lists and treats any two positions holding equal strings
 * as the same, unchanged item.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffUtils配合recyclerView进行数据刷新
 * 此处为文字或图片地址的选项列表：相同的字符串即为同一项
 */
public class StringDiffCallback extends DiffUtil.Callback {

    private List<String> oldList;

    private List<String> newList;

    public StringDiffCallback(List<String> oldList, List<String> newList) {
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
        // TextUtils.equals compares by value and accepts null: two null entries match, and a null
        // never matches a non-null string.
        return TextUtils.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A string is its own content, so the same item means the same content.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
