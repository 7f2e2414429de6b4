/*
 * Renders an empty team slot for the NOBODY member type, with its look driven by the member's
 * inviteFlag. A value of 2 hides the row, 0 shows a grey "wait to join" label without underline,
 * and any other value shows an orange underlined "invite to join" label.
 */
package com.evredor.contest.ui.adapter.provider;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.TeamMember;
import com.evredor.contest.model.TeamMemberItem;
import com.evredor.contest.model.TeamMemberType;

public class TeamNobodyProvider extends BaseItemProvider<TeamMemberItem> {


    @Override
    public void convert(BaseViewHolder baseViewHolder, TeamMemberItem teamMemberItem) {
        TeamMember teamMember = teamMemberItem.getMember();
        // The row stays in the list but is not visible when inviteFlag is 2; the label below is
        // still styled in that case.
        baseViewHolder.setVisible(R.id.llItem,teamMember.getInviteFlag() != 2);
        TextView tvInvite = baseViewHolder.getView(R.id.tvInvite);
        if (teamMember.getInviteFlag() == 0){
            tvInvite.setTextColor(getContext().getResources().getColor(R.color.color_ccc));
            tvInvite.setText(getContext().getResources().getString(R.string.wait_to_join));
            // Resetting the paint flags to 0 strips the underline that a recycled holder may carry
            // from the invite branch.
            tvInvite.getPaint().setFlags(0);
            tvInvite.getPaint().setAntiAlias(false);
        }else {
            tvInvite.setTextColor(getContext().getResources().getColor(R.color.color_ffac56));
            tvInvite.setText(getContext().getResources().getString(R.string.invite_to_join));
            // setFlags overwrites all paint flags, so anti-aliasing is set again on the next line.
            tvInvite.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG);
            tvInvite.getPaint().setAntiAlias(true);
        }

    }

    //itemType 唯一对应
    @Override
    public int getItemViewType() {
        return TeamMemberType.NOBODY.getType();
    }

    //当前provider对应的layoutId
    @Override
    public int getLayoutId() {
        return R.layout.item_team_nobody;
    }
}
