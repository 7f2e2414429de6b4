/*
 * Binds one channel section, which is a title above a nested grid of courses. initView puts the
 * section's views into fields inherited from BaseChannelViewHolder and sets up the grid's layout
 * and decoration once. bindData then sets the title and attaches a new CommonChannelAdapter built
 * from the category's courses.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.ui.adapter.CommonChannelAdapter;

public class TeacherViewHolder extends BaseChannelViewHolder {


    public TeacherViewHolder(Context context, View view){
        super(context, view);
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tvType = view.findViewById(R.id.tv_type);
        viewAll = view.findViewById(R.id.ll_view_all);

        // Nested scrolling is turned off so the inner grid does not take scroll gestures from the
        // list that contains it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.addItemDecoration(getGridItemDecoration());
    }

    public void bindData(Category data, boolean liveCourse) {

        tvType.setText(data.getTitle().getSysLanged());

        // A new adapter is created on every bind instead of updating the old one. The zh_cn title
        // is passed along with the liveCourse flag, while the text shown in tvType comes from
        // getSysLanged.
        CommonChannelAdapter commonChannelAdapter = new CommonChannelAdapter(context, data.getChannelInfo().getCourses(), liveCourse, data.getTitle().getZh_cn());
        recyclerView.setAdapter(commonChannelAdapter);

    }

}
