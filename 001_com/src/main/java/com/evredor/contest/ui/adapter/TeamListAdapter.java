/*
 * Shows a team's members as a multi-type list of teacher, student and empty-slot rows, each drawn
 * by its own provider.
 */
package com.evredor.contest.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.contest.model.TeamMemberItem;
import com.evredor.contest.ui.adapter.provider.TeamNobodyProvider;
import com.evredor.contest.ui.adapter.provider.TeamStudentProvider;
import com.evredor.contest.ui.adapter.provider.TeamTeacherProvider;

import java.util.List;

/**
 * 战队列表
 *
 */
public class TeamListAdapter extends BaseProviderMultiAdapter<TeamMemberItem> {

    public TeamListAdapter() {
        addItemProvider(new TeamTeacherProvider());
        addItemProvider(new TeamStudentProvider());
        addItemProvider(new TeamNobodyProvider());
    }

    /**
     * Each row's type comes from its item's getType value, which must equal the type declared by
     * one of the three registered providers.
     */
    @Override
    protected int getItemType(List<? extends TeamMemberItem> data, int position) {
        return data.get(position).getType();
    }
}
