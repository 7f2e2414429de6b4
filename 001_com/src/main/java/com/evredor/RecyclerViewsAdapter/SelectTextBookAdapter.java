/*
 * Backs an expandable list in which each group is a TextBookData and its children are that book's
 * lessons. isSelected holds one checked flag per group index, and initData sets all of them to
 * false. Every child checkbox reads its group's flag, so all lessons in a group show the same
 * state. Callers change the public map, and the new state appears when child views are bound
 * again. Group rows show the last hyphen-separated part of the unit, and child rows reuse their
 * views through ChildViewHolder.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.TextBookData;

import java.util.HashMap;
import java.util.List;

public class SelectTextBookAdapter extends BaseExpandableListAdapter {
	
	private Context context;
	private List<TextBookData> textBookDatas;
	public HashMap<Integer, Boolean> isSelected;

	public SelectTextBookAdapter(Context context, List<TextBookData> textBookDatas) {
		this.context = context;
		this.textBookDatas = textBookDatas;
		isSelected = new HashMap<Integer, Boolean>();
		// 初始化数据
		initData();
	}

	/**
	 * Calling this again clears every flag. Groups added after it ran have no entry, and
	 * getChildView treats that as unchecked.
	 */
	public void initData() {
		for (int i = 0; i < textBookDatas.size(); i++) {
			isSelected.put(i, false);
		}
	}

	@Override
	public int getGroupCount() {
		return textBookDatas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return textBookDatas.get(groupPosition).getLessons().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return textBookDatas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return textBookDatas.get(groupPosition).getLessons().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// IDs are just positions, which fits hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// 加载待显示的view
		View view = LayoutInflater.from(context).inflate(R.layout.off_line_group_view_item, null);
		// 标题
		TextView name = (TextView) view.findViewById(R.id.tv_name);
		String code = textBookDatas.get(groupPosition).getUnit();
		// "A-B-C" shows "C". With no hyphen, lastIndexOf gives -1, the substring starts at 0, and
		// the whole unit is shown.
		String title = code.substring(code.lastIndexOf("-") + 1);
		name.setText(title);
		
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildViewHolder viewHolder;
		// A new view and holder are made only when there is no recycled view. Otherwise the holder
		// stored in the tag is reused.
		if (null == convertView) {
			viewHolder = new ChildViewHolder();
			// 加载待显示的view
			convertView = LayoutInflater.from(context).inflate(R.layout.textbook_child_item, null);
			viewHolder.childrenNameTV = (TextView) convertView.findViewById(R.id.item_name);
			viewHolder.childrenCB = (CheckBox) convertView.findViewById(R.id.item_checkbox);
			viewHolder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}
		// 章节名
		String chaptercode = textBookDatas.get(groupPosition).getLessons().get(childPosition).getLesson();
		viewHolder.childrenNameTV.setText(chaptercode);
		// Boolean.TRUE.equals treats a missing map entry as unchecked instead of failing on
		// unboxing.
		viewHolder.childrenCB.setChecked(Boolean.TRUE.equals(isSelected.get(groupPosition)));
		// The divider is hidden under the last child and set again in both branches, because a
		// recycled view may still hold the other state.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			viewHolder.divider.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the child row's views so findViewById runs once per inflated view.
	 */
	public static final class ChildViewHolder {
		public TextView childrenNameTV;
		public CheckBox childrenCB;
		public View divider;
	}
}
