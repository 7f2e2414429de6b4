/*
 * Binds one live category into a section. The localized title goes into tvType and the courses go
 * into a new LiveChannelAdapter on a two-column grid whose first item spans both columns. The
 * view-all link is looked up but given no listener here.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.ui.adapter.LiveChannelAdapter;

public class LiveViewHolder extends BaseChannelViewHolder {
    public LiveViewHolder(Context context, View itemView) {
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

        LiveChannelAdapter adapter = new LiveChannelAdapter(context,
                category.getChannelInfo().getCourses(),
                liveCourse,
                category.getTitle().getZh_cn());
        // A fresh adapter per bind keeps a recycled holder from showing the previous category's
        // courses; the zh_cn title goes to the adapter, the localized one to the screen.
        recyclerView.setAdapter(adapter);
    }
}
