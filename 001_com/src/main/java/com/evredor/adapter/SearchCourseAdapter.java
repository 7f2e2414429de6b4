/*
 * Binds CourseBean search results into RecyclerView rows. Each row shows a cover image, a name
 * that starts with an inline icon, a fixed producer tag and a formatted purchase count. The
 * constructor reads a name format string and an icon size from resources once, and every bind
 * reuses them. A tap on a row reaches the MyItemClickListener passed to the constructor, along
 * with the row's position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.CourseBean;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

import java.util.List;

public class SearchCourseAdapter extends RecyclerView.Adapter<SearchCourseAdapter.MyViewHolder> {

	private List<CourseBean> mData;
	private Context mContext;
	/**
	 * Format string that onBindViewHolder fills with the course name, read once here so each bind
	 * skips the resource lookup.
	 */
	private String talkmatBook;
	private MyItemClickListener itemClickListener;
	/**
	 * Icon edge length in dp; it is converted to pixels and used for both width and height, so the
	 * inline icon is square.
	 */
	private int size;

	public SearchCourseAdapter(List<CourseBean> mData, Context mContext, MyItemClickListener listener) {
		this.mData = mData;
		this.mContext = mContext;
		itemClickListener = listener;
		talkmatBook = mContext.getString(R.string.talkmat_book);
		size = mContext.getResources().getInteger(R.integer.course_image_size);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_course, parent, false);
		MyViewHolder holder = new MyViewHolder(view, itemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		CourseBean bean = mData.get(position);

		bean.getCourse_type();
		ImageLoader.show(mContext, bean
				.getFlag(), R.drawable.default_course, R.drawable.default_course, holder.imageView,
				false);

		// The single space is a placeholder that the ImageSpan draws over, covering range 0 to 1.
		// setText must run before append so the course name follows the icon rather than replacing
		// it.
		SpannableString spannableString = new SpannableString(" ");
		Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_interacting);
		// An ImageSpan drawable needs explicit bounds; a drawable whose bounds were never set has
		// zero size and draws nothing.
		drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, size), DensityUtils.dip2px(mContext, size));
		spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.tvCoureseName.setText(spannableString);
		
		holder.tvCoureseName.append(" " + String.format(talkmatBook, bean.getName()));

		// The producer tag, its colors and the price and authentication images are set again on
		// every bind because holders are recycled, so each row is fully restyled whatever it
		// showed before.
		holder.tvProducer.setText(R.string.official_course);
		holder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
		holder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));

		holder.tvCourseStatus.setVisibility(View.VISIBLE);
		// The purchase count is shown through StringUtil.formatNumber rather than as a raw number.
		holder.tvCourseStatus.setText(StringUtil.formatNumber(bean.getBuy_num()));
		holder.imgCount.setImageResource(R.drawable.subscribe);
		holder.imgPrice.setVisibility(View.INVISIBLE);
		holder.imgAuthenState.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView tvCoureseName;
		public TextView tvCourseStatus;
		public TextView tvProducer;

		public ImageView imgCount;
		public ImageView imgPrice;
		public ImageView imageView;
		public ImageView imgAuthenState;

		public MyItemClickListener itemClickListencer;

		public MyViewHolder(View view, MyItemClickListener listener) {
			super(view);

			itemClickListencer = listener;

			imageView = (ImageView) view.findViewById(R.id.img);

			tvCoureseName = (TextView) view.findViewById(R.id.course_name);
			tvCourseStatus = (TextView) view.findViewById(R.id.course_num);
			tvProducer = (TextView) view.findViewById(R.id.tv_course_producer);

			imgCount = (ImageView) view.findViewById(R.id.img_count);
			imgPrice = (ImageView) view.findViewById(R.id.img_price);

			imgAuthenState = (ImageView) view.findViewById(R.id.img_authen);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// This check reads the adapter's listener field, which is the same object the holder
			// received in its constructor, so a null listener makes taps do nothing.
			if (itemClickListener != null) {
				itemClickListener.onItemClick(itemView, getPosition());
			}

		}
	}

	/**
	 * Callback given the tapped row view and its position in the list.
	 */
	public interface MyItemClickListener {
		public void onItemClick(View view, int postion);
	}

}
