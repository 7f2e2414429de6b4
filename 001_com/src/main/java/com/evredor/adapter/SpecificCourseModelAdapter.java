/*
 * Binds course entries to item_search_course rows in a RecyclerView. onCreateViewHolder builds a
 * MyViewHolder that forwards row clicks to the listener given to the constructor. onBindViewHolder
 * fills the row in one of two styles: course_type 0 is an official course with a badge and buy
 * count, and any other type is an author's audio course whose count slot shows either the price or
 * the buy count. The constructor reads the name template and icon size from resources once, so
 * every bind reuses them.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.adapter.model.CourseModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

import java.util.List;

public class SpecificCourseModelAdapter extends RecyclerView.Adapter<SpecificCourseModelAdapter.MyViewHolder> {

	private Context mContext;
	private List<CourseModel> mData;
	private MyItemClickListener itemClickListener;
	private String talkmatBook;
	/**
	 * Icon size in dp, converted to pixels each time a name icon is sized.
	 */
	private int size;

	public SpecificCourseModelAdapter(List<CourseModel> mData, Context context, MyItemClickListener itemClickListener) {
		this.mData = mData;
		this.mContext = context;
		this.itemClickListener = itemClickListener;
		talkmatBook = context.getString(R.string.talkmat_book);
		size = context.getResources().getInteger(R.integer.course_image_size);
	}

	public interface MyItemClickListener {
		void onItemClick(View view, int position);
	}

	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView imageView;
		public TextView tvCoureseName;
		public TextView tvCourseStatus;
		public TextView tvProducer;
		public ImageView imgCount;
		public ImageView imgPrice;
		public ImageView imgAuthenState;
		public MyItemClickListener itemClickListencer;

		public MyViewHolder(View itemView, MyItemClickListener itemClickListener) {
			super(itemView);
			itemClickListencer = itemClickListener;
			imageView = (ImageView) itemView.findViewById(R.id.img);
			tvCoureseName = (TextView) itemView.findViewById(R.id.course_name);
			tvCourseStatus = (TextView) itemView.findViewById(R.id.course_num);
			tvProducer = (TextView) itemView.findViewById(R.id.tv_course_producer);
			imgCount = (ImageView) itemView.findViewById(R.id.img_count);
			imgPrice = (ImageView) itemView.findViewById(R.id.img_price);
			imgAuthenState = (ImageView) itemView.findViewById(R.id.img_authen);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The click uses the adapter's listener field; with a null listener, clicks do
			// nothing.
			if (itemClickListener != null) {
				itemClickListener.onItemClick(itemView, getPosition());
			}
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_course, parent, false);
		MyViewHolder holder = new MyViewHolder(view, itemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		// Each branch below sets the text, colour, background and visibility of every view it
		// uses, so a recycled holder keeps nothing from the course it showed before.
		CourseModel shopCourse = mData.get(position);
		ImageLoader.show(mContext, shopCourse.getFlag(), R.drawable.default_course, R.drawable.default_course,
				holder.imageView, false);
		int type = shopCourse.getCourse_type();
		if (type == 0) {
			// A single space is replaced by an ImageSpan holding the type icon, sized at size by
			// size dp converted to pixels. The course name is then appended after it, so the icon
			// leads the title.
			SpannableString msp = new SpannableString(" ");
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_interacting);
			drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, size), DensityUtils.dip2px(mContext, size));
			msp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tvCoureseName.setText(msp);
			// The course name is put into the talkmat_book string template through String.format.
			holder.tvCoureseName.append(" " + String.format(talkmatBook, shopCourse.getName()));
			holder.tvProducer.setText(R.string.official_course);
			holder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
			holder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
			holder.tvCourseStatus.setVisibility(View.VISIBLE);
			holder.tvCourseStatus.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
			holder.imgCount.setImageResource(R.drawable.subscribe);
			holder.imgPrice.setVisibility(View.INVISIBLE);
			holder.imgAuthenState.setVisibility(View.GONE);
		} else {
			SpannableString msp = new SpannableString(" ");
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_audio);
			drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, size), DensityUtils.dip2px(mContext, size));
			msp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tvCoureseName.setText(msp);
			holder.tvCoureseName.append(" " + shopCourse.getModule_name());
			// getAuthor_info must return an author for non-official courses; its nickname fills
			// the producer field.
			holder.tvProducer.setText(shopCourse.getAuthor_info().getNickname());
			holder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
			holder.tvProducer.setBackground(null);
			holder.tvCourseStatus.setVisibility(View.VISIBLE);
			// Coin courses always show the buy count. Otherwise a price above 0 shows the price
			// with the currency icon and the price mark, and 0 or less falls back to the buy
			// count. For example, a money_type other than coins with money 30 shows 30 beside
			// icon_rmb, and with money 0 it shows buy_num.
			if ("coins".equals(shopCourse.getMoney_type())) {
				holder.imgPrice.setVisibility(View.INVISIBLE);
				holder.imgCount.setImageResource(R.drawable.subscribe);
				holder.tvCourseStatus.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
			} else {
				if (shopCourse.getMoney() > 0) {
					holder.imgPrice.setVisibility(View.VISIBLE);
					holder.imgCount.setImageResource(R.drawable.icon_rmb);
					holder.tvCourseStatus.setText(StringUtil.formatNumber(shopCourse.getMoney()));
				} else {
					holder.imgPrice.setVisibility(View.INVISIBLE);
					holder.imgCount.setImageResource(R.drawable.subscribe);
					holder.tvCourseStatus.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
				}
			}
			// The verified mark is shown only when passed_authen is exactly 1.
			if (shopCourse.getAuthor_info().getPassed_authen() == 1) {
				holder.imgAuthenState.setVisibility(View.VISIBLE);
			} else {
				holder.imgAuthenState.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}
}
