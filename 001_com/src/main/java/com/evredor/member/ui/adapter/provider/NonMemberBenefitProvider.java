/*
 * Binds the non-member benefits block, a nested vertical list whose items come from the row's
 * benefit list in sorted order and are shown by MemberBenefitAdapter.
 */
package com.evredor.member.ui.adapter.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.adapter.MemberBenefitAdapter;
import com.evredor.member.ui.vo.NonMemberListItem;

import java.util.Collections;
import java.util.List;

public class NonMemberBenefitProvider extends BaseItemProvider<NonMemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem data) {
        RecyclerView view = helper.getView(R.id.rv_recycler);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        view.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        view.setLayoutManager(manager);

        // The layout manager is set before this check, so even a null item leaves the inner list
        // ready, just without an adapter.
        if (data == null) {
            return;
        }

        List structs = data.getMemberBenefitList();
        // Sorts the list in place by the elements' natural order; the elements must be mutually
        // comparable, and a null list throws.
        Collections.sort(structs);
        // A new adapter is built on every bind, replacing any earlier one on this view.
        MemberBenefitAdapter adapter = new MemberBenefitAdapter(structs);
        view.setAdapter(adapter);
    }

    @Override
    public int getItemViewType() {
        return NonMemberListItem.TYPE_MEMBER_BENEFIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nonmember_benefit_provider;
    }
}
