/*
 * Binds one category into a section: its localized title goes into tvType and its courses into a
 * fresh CommonChannelAdapter on the nested grid. Unlike the other sections, it looks up an update
 * row and icon instead of a view-all link.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.ui.adapter.CommonChannelAdapter;

public class GuessViewHolder extends BaseChannelViewHolder {

    public GuessViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tvType = view.findViewById(R.id.tv_type);
        llUpdate = view.findViewById(R.id.ll_update);
        imgUpdate = view.findViewById(R.id.img_update);

        // Nested scrolling is off so the outer list, not this grid, handles scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.addItemDecoration(getGridItemDecoration());
    }

    public void bindData(Category category, boolean liveCourse) {
        tvType.setText(category.getTitle().getSysLanged());

        // A new adapter is built on every bind, so a recycled holder does not keep the previous
        // category's courses. The zh_cn title is handed to the adapter while the localized title
        // is displayed.
        CommonChannelAdapter adapter = new CommonChannelAdapter(context,
                category.getChannelInfo().getCourses(),
                liveCourse,
                category.getTitle().getZh_cn());
        recyclerView.setAdapter(adapter);
    }
}
