/*
 * Binds SearchRadio search results into RecyclerView rows, each with a cover image, a title, an
 * author avatar and an author name. When a result has no author name, the row shows a default
 * nickname built from the user's id. A tap on a row reaches the MyItemClickListener passed to the
 * constructor, together with the row's adapter position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.SearchRadio;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class SearchRadioAdapter extends RecyclerView.Adapter<SearchRadioAdapter.MyViewHolder> {

	private List<SearchRadio> mData;
	private Context mContext;
	private MyItemClickListener itemClickListener;

	public SearchRadioAdapter(List<SearchRadio> mData, Context mContext, MyItemClickListener listener) {
		this.mData = mData;
		this.mContext = mContext;
		this.itemClickListener = listener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_radio, parent, false);
		MyViewHolder holder = new MyViewHolder(view, itemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		SearchRadio radio = mData.get(position);

		// Both images use the same default drawable for the placeholder and the failure case, so a
		// missing URL still leaves a picture in the row.
		ImageLoader.show(mContext, radio.getFlag(), R.drawable.default_course, R.drawable.default_course, holder.imgCover,
				false);
		ImageLoader.show(mContext, radio.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar,
				holder.imgAuthor, false);
		holder.tvCoureseName.setText(radio.getTitle());
		String authorName = radio.getAuthorName();
		// When the author name is null or empty, the default nickname format is filled with the
		// user's id. This way the text is always reset on bind and never keeps a recycled row's
		// name.
		if (TextUtils.isEmpty(authorName)) {
			authorName = String.format(mContext.getString(R.string.default_user_nickname), radio.getTalkmateId());
		}
		holder.tvAuthor.setText(authorName);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private TextView tvCoureseName;
		private TextView tvAuthor;
		private ImageView imgCover;
		private ImageView imgAuthor;

		public MyItemClickListener itemClickListencer;

		public MyViewHolder(View view, MyItemClickListener listener) {
			super(view);
			itemClickListencer = listener;

			imgCover = (ImageView) view.findViewById(R.id.img_cover);
			tvCoureseName = (TextView) view.findViewById(R.id.tv_course_name);
			tvAuthor = (TextView) view.findViewById(R.id.tv_author);
			imgAuthor = (ImageView) view.findViewById(R.id.img_author);

			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The adapter position is read at tap time, so it reflects any list changes made
				// since this holder was bound.
				itemClickListener.onItemClick(itemView, getAdapterPosition());
			}
		}
	}

	public interface MyItemClickListener {
		public void onItemClick(View view, int postion);
	}

}
