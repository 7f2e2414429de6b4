/*
 * Binds the member list's show-more row, whose text and arrow icon flip between expanded and
 * collapsed from the item's expanded flag.
 */
package com.evredor.member.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.vo.MemberListItem;

import java.util.List;

public class MemberCenterMoreProvider extends BaseItemProvider<MemberListItem> {
    /**
     * Public payload value for partial updates; the payload overload below does the same rebind
     * whatever payload arrives.
     */
    public static final int PAYLOAD_UPDATE_EXPAND_STATE = 1;

    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        setMoreExpandState(helper, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListItem data, List<?> payloads) {
        setMoreExpandState(helper, data);
    }

    private void setMoreExpandState(BaseViewHolder helper, MemberListItem data) {
        // Expanded shows the collapse label with an up arrow; collapsed shows view all with a down
        // arrow.
        helper.setText(R.id.tvMore, data.isMoreExpanded() ? R.string.member_center_collapse_more : R.string.view_all);
        helper.setImageResource(R.id.imgArrow, data.isMoreExpanded() ? R.drawable.icon_blue_triangle_up : R.drawable.icon_blue_triangle_down);
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.MORE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_more;
    }
}
