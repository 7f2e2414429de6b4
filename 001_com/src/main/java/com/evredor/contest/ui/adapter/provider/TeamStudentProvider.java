/*
 * Binds a student team member, drawing the leader differently from other members. leaderFlag == 1
 * picks a larger avatar and a lower tag, plus a leader-coloured tag background. The avatar loads
 * from the member's photo, and name, school and role tag are filled in on each bind.
 */
package com.evredor.contest.ui.adapter.provider;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.TeamMember;
import com.evredor.contest.model.TeamMemberItem;
import com.evredor.contest.model.TeamMemberType;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamStudentProvider extends BaseItemProvider<TeamMemberItem> {


    @Override
    public void convert(BaseViewHolder baseViewHolder, TeamMemberItem teamMemberItem) {
        TeamMember teamMember = teamMemberItem.getMember();
        TextView tvTag = baseViewHolder.getView(R.id.tvTag);
        tvTag.setText(teamMember.getRoleTag());

        CircleImageView circleImageView = baseViewHolder.getView(R.id.imgAvatar);
        // Only leaderFlag == 1 counts as leader. For example, a leader gets a dp54 avatar with a
        // dp40 tag margin, while anyone else gets dp43 and dp28.
        boolean isLeader = teamMember.getLeaderFlag() == 1;
        int avatarWidth = getContext().getResources().getDimensionPixelOffset(isLeader?R.dimen.dp54 : R.dimen.dp43);
        int tagMarginTop = getContext().getResources().getDimensionPixelOffset(isLeader?R.dimen.dp40 : R.dimen.dp28);
        // Width and height get the same value, so the circular avatar stays square for both sizes.
        circleImageView.getLayoutParams().width = avatarWidth;
        circleImageView.getLayoutParams().height = avatarWidth;

        // The cast needs the tag's parent to be a ConstraintLayout; a different parent in
        // item_team_student would throw ClassCastException here.
        ConstraintLayout.LayoutParams tagLayoutParams = (ConstraintLayout.LayoutParams) tvTag.getLayoutParams();
        tagLayoutParams.topMargin = tagMarginTop;


        ImageLoader.show(getContext(),teamMember.getPhoto(),circleImageView,false);
        // Background is chosen on every bind, so recycled rows switch correctly between the leader
        // and member tag looks.
        tvTag.setBackgroundResource(isLeader?R.drawable.shape_contest_leader_tag_bg:R.drawable.shape_contest_member_tag_bg);
        baseViewHolder.setText(R.id.tvName,teamMember.getNickname())
                .setText(R.id.tvSchool,teamMember.getSchool());
    }

    //itemType 唯一对应
    @Override
    public int getItemViewType() {
        return TeamMemberType.STUDENT.getType();
    }

    //当前provider对应的layoutId
    @Override
    public int getLayoutId() {
        return R.layout.item_team_student;
    }
}
