/*
 * A ListView adapter for choosing a report reason. Each row shows the reason's words and a
 * checkbox whose state is read from the public isSelected map, which callers update. The map
 * starts with every position unchecked and is reset whenever the list is replaced.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Homework.Report;

import java.util.HashMap;
import java.util.List;

public class SelectReportReasonAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<Report> list = null;
    /**
     * Maps each row position to its checked state. getView unboxes it directly, so every position
     * must have an entry.
     */
    public HashMap<Integer, Boolean> isSelected;


    public SelectReportReasonAdapter(Context mContext, List<Report> list) {
        this.mContext = mContext;
        this.list = list;
        this.isSelected = new HashMap<Integer, Boolean>();
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Puts false for positions 0..size-1, so a fresh or replaced list starts with nothing
        // checked.
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Replacing the data resets every selection before the list redraws.
     */
    public void updateListView(List<Report> mList) {
        this.list = mList;
        initData();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Report getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Report bean = list.get(position);
        getItemViewType(position);
        // A recycled row reuses the ViewHolder stored in its tag instead of inflating again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_region_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(bean.getWords());
        // The checkbox only reflects the map value; changing a selection means updating isSelected
        // and refreshing.
        holder.checkBox.setChecked(isSelected.get(position));

        return convertView;
    }


    public static class ViewHolder {
        public TextView tvTitle;
        public CheckBox checkBox;
        public View line;
    }


}
