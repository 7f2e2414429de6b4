/*
 * Shows the membership status line at the top of the non-member page, read from the application's
 * current user rather than from the bound item. A valid membership shows either a forever message
 * or the expiry date; otherwise the text depends on whether the member state is 2.
 */
package com.evredor.member.ui.adapter.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.utils.TimeUtils;

public class NonMemberHeaderProvider extends BaseItemProvider<NonMemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem data) {
        TextView textView = helper.getView(R.id.tvState);
        // The user comes from the application, not from data; a null user would throw on the next
        // line.
        User user = KuyuApplication.getUser_2();
        String text = "";
        if (user.isMemberValid()) {
            // A lifelong membership has no date to show, so it gets its own message.
            if (user.isForever()) {
                text = getContext().getResources().getString(R.string.member_validity_forever);
            } else {
                // The expiry timestamp is formatted as year-month-day and inserted after a leading
                // space into the validity template.
                String stamp = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberExpire());
                text = String.format(getContext().getString(R.string.member_center_member_validity_to), " " + stamp);
            }
            textView.setText(text);
        } else {
            // State 2: membership has expired
            if (user.getMemberState() == 2) {
                text = getContext().getResources().getString(R.string.member_overdue_tip);
            } else {
                // Any state other than 2 without valid membership gets the buy-membership text.
                text = getContext().getResources().getString(R.string.subscribe_tab_buy_member_desc);
            }
            textView.setText(text);
        }
    }

    @Override
    public int getItemViewType() {
        return NonMemberListItem.TYPE_MEMBER_HEADER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nonmember_header_provider;
    }
}
