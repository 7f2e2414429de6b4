/*
 * Shows the non-member page as typed rows, a header, products, benefits and a protocol row, each
 * drawn by its own provider.
 */
package com.evredor.member.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.member.ui.adapter.provider.NonMemberBenefitProvider;
import com.evredor.member.ui.adapter.provider.NonMemberHeaderProvider;
import com.evredor.member.ui.adapter.provider.NonMemberProductProvider;
import com.evredor.member.ui.adapter.provider.NonMemberProtocolProvider;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.member.ui.vo.NonMemberListItem;

import java.util.List;

public class NonMemberInfoAdapter extends BaseProviderMultiAdapter<NonMemberListItem> {

    /**
     * No data list is passed here. Only the product provider gets the fragment.
     */
    public NonMemberInfoAdapter(NonmemberFragment nonmemberFragment) {
        addItemProvider(new NonMemberHeaderProvider());
        addItemProvider(new NonMemberProductProvider(nonmemberFragment));
        addItemProvider(new NonMemberBenefitProvider());
        addItemProvider(new NonMemberProtocolProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends NonMemberListItem> data, int position) {
        // Each row's type must match the type one of the four providers declares.
        return data.get(position).getType();
    }

}
