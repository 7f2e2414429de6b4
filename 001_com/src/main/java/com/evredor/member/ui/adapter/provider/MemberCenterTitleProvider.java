/*
 * Fills a section title row of the member list with the item's title text.
 */
package com.evredor.member.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.vo.MemberListItem;

public class MemberCenterTitleProvider extends BaseItemProvider<MemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        // Only the title is bound; the layout holds the rest of the row.
        helper.setText(R.id.tvTitle, data.getTitle());
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_title;
    }
}
