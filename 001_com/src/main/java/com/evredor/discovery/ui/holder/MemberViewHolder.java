/*
 * Binds one category into a section with the same steps as the recommend section. The localized
 * title fills tvType, and a new CommonChannelAdapter with the category's courses fills the nested
 * two-column grid whose first item spans both columns.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.ui.adapter.CommonChannelAdapter;

public class MemberViewHolder extends BaseChannelViewHolder {

    public MemberViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tvType = view.findViewById(R.id.tv_type);
        viewAll = view.findViewById(R.id.ll_view_all);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.addItemDecoration(getGridItemDecoration());
    }

    public void bindData(Category category, boolean liveCourse) {
        tvType.setText(category.getTitle().getSysLanged());

        // A new adapter is made on every bind so recycled holders drop old courses. The zh_cn
        // title is passed to it while the localized one is shown.
        CommonChannelAdapter adapter = new CommonChannelAdapter(context,
                category.getChannelInfo().getCourses(),
                liveCourse,
                category.getTitle().getZh_cn());
        recyclerView.setAdapter(adapter);
    }
}
