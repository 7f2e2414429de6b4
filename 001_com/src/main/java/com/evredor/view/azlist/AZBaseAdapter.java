package com.evredor.view.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an A-Z list; rows must arrive sorted so that rows of one letter are adjacent.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        // A null list becomes empty, so counts and lookups never see null. A given list is stored
        // as passed in.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public void setDataList(List<AZItemEntity<T>> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    /**
     * This is the list the adapter reads, so changing it needs a notify call.
     */
    public List<AZItemEntity<T>> getDataList() {
        return mDataList;
    }

    /** Letter (group title) of the row, or null outside the list. */
    public String getSortLetters(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /** First row under the given letter, or -1 when no row has it. */
    public int getSortLettersFirstPosition(String letters) {
        // A linear scan. The first match is the start of the letter's block only because rows of
        // one letter are adjacent.
        for (int i = 0; i < mDataList.size(); i++) {
            // Every row needs sort letters set, since equals is called on each row's value.
            if (mDataList.get(i).getSortLetters().equals(letters)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
