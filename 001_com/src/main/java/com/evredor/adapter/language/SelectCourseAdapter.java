/*
 * Binds each language entry to a row holding its name, flag image, a marker icon, a dashed divider
 * and an expandable nested list of its courses. A row tap passes the adapter position to
 * MyItemClickListener. A tap in the nested list reaches this adapter's onCourseClicked, which
 * forwards the course to the same listener. Expansion state lives on each ItemLanguageBean, and it
 * is reapplied on every bind so recycled views never carry another row's state.
 */
package com.evredor.adapter.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.course.model.ItemCourseBean;
import com.evredor.course.model.ItemLanguageBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.azlist.AZBaseAdapter;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.expandablelayout.ExpandableLayout;

import java.util.List;
import java.util.Set;

public class SelectCourseAdapter extends AZBaseAdapter<ItemLanguageBean, SelectCourseAdapter.ViewHolder> implements
		CourseListsAdapter.MyItemClickListener {

	private Context context;
	private MyItemClickListener itemClickListener;
	//带标记图标的课程code
	private Set<String> courseCodes;

	public SelectCourseAdapter(Context context, List<AZItemEntity<ItemLanguageBean>> dataList, MyItemClickListener itemClickListener) {
		super(dataList);
		this.context = context;
		this.itemClickListener = itemClickListener;
	}

	public SelectCourseAdapter(Context context, List<AZItemEntity<ItemLanguageBean>> dataList, Set<String> courseCodes,
								MyItemClickListener itemClickListener) {
		super(dataList);
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.courseCodes = courseCodes;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_select_course, parent, false);
		ViewHolder viewHolder = new ViewHolder(view, itemClickListener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		AZItemEntity<ItemLanguageBean> entity = mDataList.get(position);
		viewHolder.tvName.setText(entity.getValue().getTitle().getText());
		ImageLoader.show(context, entity.getValue().getShowFlag(), viewHolder.imgCountry, false);
		boolean isExpanded = entity.getValue().isExpanded();
		viewHolder.expandableLayout.setExpanded(isExpanded, false);
		startArrowAnim(viewHolder.imageArrowDown, isExpanded);
		updateExpandableView(viewHolder, entity);
		setDivider(viewHolder, entity, position);

		ItemLanguageBean item = mDataList.get(position).getValue();
		// Only the code of the first course decides the marker, which is also the course a row tap
		// opens.
		if (item.getCourses() != null && item.getCourses().size() > 0 && courseCodes != null &&
				courseCodes.contains(item.getCourses().get(0).getCode())) {
			viewHolder.imageflag.setVisibility(View.VISIBLE);
			Glide.with(context).load(R.drawable.icon_confi_new).into(viewHolder.imageflag);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so row layout stays the same with
			// or without a marker.
			viewHolder.imageflag.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Creates a fresh CourseListsAdapter and layout manager on every bind, with this adapter as
	 * click listener so nested taps go through onCourseClicked.
	 */
	private void updateExpandableView(ViewHolder viewHolder, AZItemEntity<ItemLanguageBean> entity) {
		viewHolder.rvCourse.setFocusableInTouchMode(false);
		CourseListsAdapter courseAdapter = new CourseListsAdapter(context, entity.getValue().getCourses()
				, this);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(RecyclerView.VERTICAL);
		viewHolder.rvCourse.setLayoutManager(manager);
		viewHolder.rvCourse.setAdapter(courseAdapter);
	}

	/**
	 * The divider shows only when the next entry shares this entry's sort letter; for example rows
	 * 3 and 4 both under "F" give row 3 a divider, while row 4 followed by a "G" row, or a last
	 * row that isListPositionValid rejects for position+1, gets none.
	 */
	private void setDivider(ViewHolder viewHolder, AZItemEntity<ItemLanguageBean> item, int position) {
		if (CommonUtils.isListPositionValid(mDataList, position+1) &&
				mDataList.get(position + 1).getSortLetters().equals(item.getSortLetters())) {
			viewHolder.dashView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.dashView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCourseClicked(ItemCourseBean itemCourseBean) {
		itemClickListener.onCourseClicked(itemCourseBean);
	}

	private void startArrowAnim(View view, boolean opened) {
		// Sets the rotation at once, 180 degrees when expanded and 0 when collapsed, with no
		// animation, since it runs during binding.
		float end = opened ? 180f : 0f;
		view.setRotation(end);
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener, View.OnClickListener {

		public RoundAngleImageView imgCountry;
		public TextView tvName;
		public ImageView imageArrowDown;
		public View llItem;
		private RecyclerView rvCourse;
		public ExpandableLayout expandableLayout;
		public ImageView imageflag;
		public View dashView;

		public MyItemClickListener itemClickListener;

		public ViewHolder(View itemView, MyItemClickListener itemClickListener) {
			super(itemView);
			this.itemClickListener = itemClickListener;
			llItem = itemView.findViewById(R.id.ll_item);
			tvName = (TextView) itemView.findViewById(R.id.item_name);
			imageArrowDown = itemView.findViewById(R.id.imageArrowDown);
			imgCountry = (RoundAngleImageView) itemView.findViewById(R.id.img_icon);
			rvCourse = itemView.findViewById(R.id.rv_course);
			expandableLayout = itemView.findViewById(R.id.expandable_layout);
			imageflag = itemView.findViewById(R.id.imageflag);
			dashView = itemView.findViewById(R.id.dash_view);
			expandableLayout.setOnExpansionUpdateListener(this);
			// Only the ll_item area reports a language tap; taps inside the nested course list go
			// through CourseListsAdapter instead.
			llItem.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Ignores taps within 500 ms of the last one so a double tap cannot subscribe or open
			// twice.
			if (ClickCheckUtils.isFastClick(500)) {
				return;
			}
			itemClickListener.onLanguageClicked(getAdapterPosition());
		}

		@Override
		public void onExpansionUpdate(float expansionFraction, int state) {
		}
	}

	/**
	 * Implemented by SelectCourseActivity, which supplies the listener passed through both
	 * constructors.
	 */
	public interface MyItemClickListener {
		void onLanguageClicked(int position);

		void onCourseClicked(ItemCourseBean itemCourseBean);
	}

	// The older language list keeps the expanded row here.
	private int selectedItem = -1;

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}

	public int getSelectedItem() {
		return selectedItem;
	}
}
