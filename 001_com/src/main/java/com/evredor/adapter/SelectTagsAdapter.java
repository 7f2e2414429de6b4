/*
 * Shows tag groups as rows, each with a caption and a three-column grid of its tags, and collects
 * the picked tags in one list shared by all rows. Row 0 is captioned as orientation and every
 * later row as scene. Each bind builds a new TagsAdapter and click listener for the row's grid.
 * The click handler keeps selectedTags at one tag per row, and getSelectedTags hands that list
 * out.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectTagsAdapter extends BaseAdapter {
	private List<List<Tags>> mData;
	private Context mContext;
	private List<Tags> selectedTags = new ArrayList<>();

	public SelectTagsAdapter(List<List<Tags>> mData, Context context) {
		this.mData = mData;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mData == null? 0: mData.size();
	}

	@Override
	public List<Tags> getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled view without a holder tag is inflated again rather than cast.
		if(convertView == null || convertView.getTag() == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_list_item, null);
			viewHolder.tvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
			viewHolder.rvTags = (RecyclerView) convertView.findViewById(R.id.rv_tags);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final List<Tags> tags = mData.get(position);
		if (position == 0) {
			viewHolder.tvCatalog.setText(mContext.getString(R.string.class_orientation));
		} else {
			viewHolder.tvCatalog.setText(mContext.getString(R.string.class_scene));
		}

		// The grid adapter is rebuilt on every bind, while selectedTags lives in this adapter and
		// outlasts it.
		final TagsAdapter answerAdapter = new TagsAdapter(mContext, tags);
		FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3);
		viewHolder.rvTags.setItemAnimator(new DefaultItemAnimator());
		viewHolder.rvTags.setLayoutManager(gridLayoutManager);
		viewHolder.rvTags.setAdapter(answerAdapter);
		// Single choice per row: the tag picked before in this row is dropped from selectedTags
		// before the new one is added, so the shared list holds at most one tag per row, also after
		// the row is rebound.
		answerAdapter.setOnItemClickListener(new TagsAdapter.onItemClickListener() {
			@Override
			public void onItemClick(int position) {
				//移除上次选中标签，添加此标签
				int lastSelectPosition = answerAdapter.getSelectPostion();
				if (lastSelectPosition != -1) {
					Tags lastTag = tags.get(lastSelectPosition);
					selectedTags.remove(lastTag);
				}
				answerAdapter.initData();
				answerAdapter.setIsSelected(position);
				answerAdapter.notifyDataSetChanged();
				Tags tag = tags.get(position);
				// Example: this row has tags A, B, C and selectedTags is [A, X], with X from
				// another row. Clicking C removes A, leaving [X], then adds C, giving [X, C].
				selectedTags.removeAll(tags);
				selectedTags.add(tag);
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		public TextView tvCatalog;
		public RecyclerView rvTags;
	}

	/**
	 * Returns the live list, not a copy, so later clicks change what the caller holds.
	 */
	public List<Tags> getSelectedTags() {
		return selectedTags;
	}
}
