/*
 * Binds items of the TEACHER member type by putting the wrapped member's teacher name into a
 * single text view; nothing else is set.
 */
package com.evredor.contest.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.TeamMemberItem;
import com.evredor.contest.model.TeamMemberType;

public class TeamTeacherProvider extends BaseItemProvider<TeamMemberItem> {


    @Override
    public void convert(BaseViewHolder baseViewHolder, TeamMemberItem teamMemberItem) {
        baseViewHolder.setText(R.id.tvTeacherName,teamMemberItem.getMember().getTeacher());
    }

    //itemType 唯一对应
    @Override
    public int getItemViewType() {
        return TeamMemberType.TEACHER.getType();
    }

    //当前provider对应的layoutId
    @Override
    public int getLayoutId() {
        return R.layout.item_team_teacher;
    }
}
