/*
 * Compares an old and a new dictionary index list for DiffUtil, where each row is an AZItemEntity
 * wrapping a DictionaryItem. areItemsTheSame decides whether two rows are one entry, and
 * areContentsTheSame decides whether a matched row needs redrawing. A null list counts as empty.
 */
package com.evredor.dictionary.util;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.view.azlist.AZItemEntity;

import java.util.List;

/**
 * Tells DiffUtil how the dictionary index list changed: rows are the same entry when their
 * letter group and item id (or content) match, and unchanged when their content also matches.
 */
public class DictionaryItemDiff extends DiffUtil.Callback {
    private final List<AZItemEntity<DictionaryItem>> oldList;
    private final List<AZItemEntity<DictionaryItem>> newList;

    public DictionaryItemDiff(List<AZItemEntity<DictionaryItem>> oldList, List<AZItemEntity<DictionaryItem>> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AZItemEntity<DictionaryItem> o = oldList.get(oldItemPosition);
        AZItemEntity<DictionaryItem> n = newList.get(newItemPosition);
        // Rows under different section letters never match, even when their ids agree, so a word
        // that moves to another letter shows as a removal and an insertion.
        if (!TextUtils.equals(o.getSortLetters(), n.getSortLetters())) {
            return false;
        }
        DictionaryItem ov = o.getValue();
        DictionaryItem nv = n.getValue();
        // Two null values match each other, but a null never matches an item.
        if (ov == null || nv == null) {
            return ov == nv;
        }
        // If either side has an id, the ids decide: old id "7" against new id "" gives false.
        // Content decides only when both ids are empty.
        if (!TextUtils.isEmpty(ov.getId()) || !TextUtils.isEmpty(nv.getId())) {
            return TextUtils.equals(ov.getId(), nv.getId());
        }
        return TextUtils.equals(ov.getContent(), nv.getContent());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DictionaryItem ov = oldList.get(oldItemPosition).getValue();
        DictionaryItem nv = newList.get(newItemPosition).getValue();
        if (ov == null || nv == null) {
            return ov == nv;
        }
        // Leaves out id and langName, so a change in any listed field, such as a new soundUrl,
        // redraws the row.
        return ov.getType() == nv.getType()
                && TextUtils.equals(ov.getContent(), nv.getContent())
                && TextUtils.equals(ov.getDetail(), nv.getDetail())
                && TextUtils.equals(ov.getSoundUrl(), nv.getSoundUrl())
                && TextUtils.equals(ov.getPhoto(), nv.getPhoto());
    }
}
