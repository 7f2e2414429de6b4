/*
 * Feeds an expandable list with a class's course catalogue. Each CatalogWrapper is a group shown
 * as its section text, and its details are child rows showing text and date. Views are built in
 * code, and a recycled view is reused only when it has the expected type.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.Rest.Model.group.CatalogDetail;
import com.evredor.Rest.Model.group.CatalogWrapper;
import com.evredor.utils.DensityUtils;

import java.util.List;

/**
 * 班级课程目录：每组一周，组下每天一行（课名 + 日期）
 */
public class CourseCatalogAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<CatalogWrapper> datas;

    public CourseCatalogAdapter(Context context, List<CatalogWrapper> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        // datas must not be null; there is no null check here.
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A week with null details shows as a group with no children.
        List<CatalogDetail> details = datas.get(groupPosition).getDetails();
        return details == null ? 0 : details.size();
    }

    @Override
    public CatalogWrapper getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public CatalogDetail getChild(int groupPosition, int childPosition) {
        // Assumes details is non-null; the list only asks for child positions below
        // getChildrenCount, which is 0 when details is null.
        return datas.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes and are reported as
        // such.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled view only if it is a TextView; otherwise a new one is made.
        TextView tvSection = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp vertical padding and 16 dp horizontal padding.
        int padding = DensityUtils.dip2px(context, 8);
        tvSection.setPadding(padding * 2, padding, padding * 2, padding);
        tvSection.setText(getGroup(groupPosition).getSection());
        return tvSection;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Reused rows already hold the two text views in the order added below.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtils.dip2px(context, 12);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            TextView tvName = new TextView(context);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            // Zero width with weight 1 lets the name take all the space the date does not use, so
            // the date sits at the right end.
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView tvDate = new TextView(context);
            tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_BFBFBF));
            row.addView(tvDate);
        }
        CatalogDetail detail = getChild(groupPosition, childPosition);
        ((TextView) row.getChildAt(0)).setText(detail.getTextDetail());
        ((TextView) row.getChildAt(1)).setText(detail.getDate());
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so tapping a lesson does nothing through the list.
        return false;
    }
}
