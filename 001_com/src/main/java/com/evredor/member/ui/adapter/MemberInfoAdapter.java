/*
 * Builds the member center list from typed rows (duty teacher title and entries, a section title,
 * live, radio and a "more" row), each drawn by its own provider, and edits that list in place.
 * Radio rows are appended for load-more. Extra live rows are inserted after, or removed from
 * behind, the second live row. The more row's expanded flag is flipped and redrawn through a
 * payload.
 */
package com.evredor.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.member.ui.adapter.provider.DutyTeacherProvider;
import com.evredor.member.ui.adapter.provider.DutyTeacherTitleProvider;
import com.evredor.member.ui.adapter.provider.MemberCenterLiveProvider;
import com.evredor.member.ui.adapter.provider.MemberCenterMoreProvider;
import com.evredor.member.ui.adapter.provider.MemberCenterRadioProvider;
import com.evredor.member.ui.adapter.provider.MemberCenterTitleProvider;
import com.evredor.member.ui.vo.MemberListItem;

import java.util.List;

public class MemberInfoAdapter extends BaseProviderMultiAdapter<MemberListItem> {

    /**
     * No data list is passed, so rows only arrive through the library's own setters or the methods
     * below.
     */
    public MemberInfoAdapter(Fragment fragment) {
        addItemProvider(new DutyTeacherTitleProvider());
        addItemProvider(new DutyTeacherProvider(fragment));
        addItemProvider(new MemberCenterTitleProvider());
        addItemProvider(new MemberCenterLiveProvider());
        addItemProvider(new MemberCenterRadioProvider());
        addItemProvider(new MemberCenterMoreProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends MemberListItem> data, int position) {
        return data.get(position).getType();
    }

    /**
     * 加载更多内容
     */
    public void addMoreRadioList(List<MemberListItem> data) {
        // The count is read before addAll, so it is the first new position: with 10 rows and 3
        // added, positions 10 to 12 are reported as inserted.
        int start = getItemCount();
        getData().addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void expandLiveList(List<MemberListItem> data) {
        int index = findInsertIndex();
        // With fewer than two live rows the call does nothing.
        if (index != -1) {
            // If the second live row sits at 5 and 4 rows arrive, they take positions 6 to 9.
            getData().addAll(index + 1, data);
            notifyItemRangeInserted(index + 1, data.size());
        }
    }

    public void collapseLiveList(List<MemberListItem> data) {
        int index = findInsertIndex();
        if (index != -1) {
            // removeAll drops equal elements wherever they are, while the notice reports a block
            // right after the second live row, so the two agree only for rows that expandLiveList
            // put there.
            getData().removeAll(data);
            notifyItemRangeRemoved(index + 1, data.size());
        }
    }

    public void updateExpandLiveState(boolean isMoreExpanded, int position) {
        // The position must be a valid row index.
        MemberListItem memberListItem = getItem(position);
        memberListItem.setMoreExpanded(isMoreExpanded);
        // The payload makes this a partial rebind of that row rather than a full rebind.
        notifyItemChanged(position, MemberCenterMoreProvider.PAYLOAD_UPDATE_EXPAND_STATE);
    }

    // position of the second item of type 4, or -1
    private int findInsertIndex() {
        int count = 0;
        int size = getData().size();
        // Rows are scanned in list order, and the scan stops at the second live row it meets.
        for (int i = 0; i < size; i++) {
            if (getItem(i).getType() == MemberListItem.LIVE) {
                count++;
                if (count == 2) {
                    return i;
                }
            }
        }
        return -1;
    }
}
