/*
 * Shows a list of study plan names, giving each row a colored icon chosen by position and a check
 * mark on the selected plan. The selection starts from the constructor value and can be changed
 * through setSelectedPostion. Rows are recycled through a Holder kept in the view's tag.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

import java.util.List;

public class StudyPlanAdapter extends BaseAdapter {

	private Context context;
	private List<String> mDatas;

	/**
	 * Icons are indexed by row position, so the list must hold at most three plans; a fourth row
	 * would index past the array.
	 */
	private static final int[] ICONS = { R.drawable.oval_blue, R.drawable.oval_orange, R.drawable.oval_gray};

	//选中的学习计划
	private int selectedPostion = -1;

	public StudyPlanAdapter(Context context, List<String> mDatas, int selectedStudyPlan) {
		this.context = context;
		this.mDatas = mDatas;
		this.selectedPostion = selectedStudyPlan;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_study_plan, null);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
			holder.imgType = (ImageView) convertView.findViewById(R.id.img_type);
			holder.imgSelected = (ImageView) convertView.findViewById(R.id.img_selected);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		String plan = mDatas.get(position);
		holder.tvType.setText(plan);
		holder.imgType.setImageResource(ICONS[position]);
		// Only selections from 0 to 2 can match a row, the same range as ICONS. Any other value
		// hides the check mark on every row.
		if (selectedPostion > -1 && selectedPostion < 3) {
			if (selectedPostion == position) {
				holder.imgSelected.setVisibility(View.VISIBLE);
			} else {
				holder.imgSelected.setVisibility(View.GONE);
			}
		} else {
			holder.imgSelected.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * This only stores the new selection; visible rows change the next time getView runs for them.
	 */
	public void setSelectedPostion(int position) {
		this.selectedPostion = position;
	}

	public class Holder {
		private TextView tvType;
		private ImageView imgType;
		private ImageView imgSelected;
	}

}
