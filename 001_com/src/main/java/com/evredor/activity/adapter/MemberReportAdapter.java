/*
 * A ListView adapter for selectable report reasons. Each row shows a reason's words, a checkbox
 * and a text color taken from the public isSelected map, which callers update. The map starts with
 * every position unselected and is reset whenever the list is replaced. A divider shows under
 * every row except the last.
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

public class MemberReportAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<Report> list = null;
    /**
     * Maps each row position to its checked state. getView unboxes the value directly, so every
     * position must have an entry, and initData makes sure it does.
     */
    public HashMap<Integer, Boolean> isSelected;


    public MemberReportAdapter(Context mContext, List<Report> list) {
        this.mContext = mContext;
        this.list = list;
        this.isSelected = new HashMap<Integer, Boolean>();
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Puts false for each position 0..size-1, so all reasons start unchecked.
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Swapping the list resets every selection to false before the redraw.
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
    public Object getItem(int position) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.report_error_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_checkbox);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(bean.getWords());
        // The checkbox only shows the map value; a caller has to change isSelected and then
        // refresh the list.
        holder.checkBox.setChecked(isSelected.get(position));
        // Checked rows use the chapter-number color and unchecked rows the week-name color.
        if (isSelected.get(position)) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.weekview_chapter_num_color));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.weekview_header_week_name_color));
        }
        // INVISIBLE hides the divider on the last row but keeps its space, so every row keeps the
        // same height.
        holder.line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }


    public static class ViewHolder {
        public TextView tvTitle;
        public CheckBox checkBox;
        public View line;
    }


}
