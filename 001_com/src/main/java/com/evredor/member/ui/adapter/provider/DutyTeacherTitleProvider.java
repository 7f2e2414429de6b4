/*
 * Fills the title row above the duty teacher entries in the member list with the item's title
 * text.
 */
package com.evredor.member.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.vo.MemberListItem;

public class DutyTeacherTitleProvider extends BaseItemProvider<MemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        // Sets the title string; the layout's tvTitle view must exist.
        helper.setText(R.id.tvTitle, data.getTitle());
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.DUTY_TEACHER_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_duty_teacher_title;
    }
}
