/*
 * Binds each TeamMember to an item_mate_competition_team_info row, showing school, avatar,
 * nickname and role tag.
 */
package com.evredor.mate.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.TeamMember;
import com.evredor.utils.ImageLoader;

public class MateCompetitionTeamInfoAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public MateCompetitionTeamInfoAdapter() {
        super(R.layout.item_mate_competition_team_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        helper.setText(R.id.tv_school, item.getSchool());
        ImageLoader.show(getContext(), item.getPhoto(), (ImageView) helper.getView(R.id.img_avatar), false);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_type, item.getRoleTag());
        // A leader flag of exactly 1 gives the leader tag background; any other value uses the
        // member background.
        if (item.getLeaderFlag() == 1) {
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_contest_leader_tag_bg);
        } else {
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_contest_member_tag_bg);
        }
    }

}
