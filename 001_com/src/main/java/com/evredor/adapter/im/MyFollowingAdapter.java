/*
 * Shows a list of followed users in a RecyclerView, one card per FollowingBean with avatar, name,
 * country, age and spoken languages. The list, context and listener are kept from construction.
 * onCreateViewHolder inflates a card and hands the listener to a MyViewHolder, and
 * onBindViewHolder fills that card from mData. A tap on the whole card goes to onItemClick and a
 * tap on the option icon goes to onOptionClick. The hasFans flag hides that icon on every row.
 */
package com.evredor.adapter.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.Rest.Model.User.LocationNames;
import com.evredor.Rest.Model.User.Tongue;
import com.evredor.bean.im.FollowingBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFollowingAdapter extends RecyclerView.Adapter<MyFollowingAdapter.MyViewHolder> {

	private List<FollowingBean> mData;

	private Context mContext;
	public MyItemClickListener itemClickListener;
	/**
	 * When true, the option icon is hidden on every row, so onOptionClick can't be reached from
	 * the list.
	 */
	private boolean hasFans;

	public MyFollowingAdapter(List<FollowingBean> mData, Context context,User cmUser,
							  MyItemClickListener listener, boolean hasFans) {
		this.mData = mData;
		this.mContext = context;
		this.itemClickListener = listener;
		this.hasFans = hasFans;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_im_my_following, parent, false);
		MyViewHolder dialogViewHolder = new MyViewHolder(view,
				itemClickListener);
		return dialogViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		FollowingBean bean = mData.get(position);

		ImageLoader.show(mContext, bean.getPhoto(),
				R.drawable.default_avatar, holder.imgAvatar, false);

		String name = bean.getNickname();
		// A missing nickname falls back to the default_user_nickname format string, filled with
		// the talkmate id.
		if (TextUtils.isEmpty(name)) {
			name = String.format(mContext.getString(R.string.default_user_nickname), 
					bean.getTalkmate_id());
		}

		holder.tvName.setText(name);

		LocationNames locationNames = bean.getLocation();
		// Both the location icon and its text are set in either branch, because a recycled holder
		// may still show the previous user's country.
		if (locationNames != null
				&& !TextUtils.isEmpty(locationNames.getCountry_names())) {
			// 有位置信息
			holder.imgLocation.setVisibility(View.VISIBLE);
			holder.tvLocation.setText(locationNames.getCountry_names());
		} else {
			holder.imgLocation.setVisibility(View.GONE);
			holder.tvLocation.setText("");
		}

		// The birthday is scaled by 1000, from seconds to milliseconds, before the age is worked
		// out. The L suffix keeps the product in long arithmetic.
		long birthday = bean.getBirthday() * 1000L;
		int age = DateUtils.getAge(birthday);
		holder.tvAge.setText(String.format(mContext.getResources().getString(R.string.xx_age), 
				"" + age));

		holder.tvLanguage
				.setText(getLanguages(bean.getMother_tongue()) );
		
		// The listener captures the position this row was bound at and passes that value to
		// onOptionClick.
		holder.imgEtc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				itemClickListener.onOptionClick(position);
				
			}
		});
		
		if (hasFans) {
			holder.imgEtc.setVisibility(View.GONE);
		} else {
			holder.imgEtc.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		if (CommonUtils.isListValid(mData)) {
			return mData.size();
		}
		return 0;
	}

	class MyViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		private CircleImageView imgAvatar;
		private TextView tvName;
		private ImageView imgLocation;
		private TextView tvLocation;
		private TextView tvAge;
		private TextView tvLanguage;
		private ImageView imgEtc;
		public MyItemClickListener itemClickListencer;

		public MyViewHolder(View itemView,
				MyItemClickListener itemClickListencer) {
			super(itemView);
			this.itemClickListencer = itemClickListencer;

			imgAvatar = itemView.findViewById(R.id.img_avatar);
			tvName = itemView.findViewById(R.id.tv_name);
			imgLocation = itemView.findViewById(R.id.img_location);
			tvLocation = itemView.findViewById(R.id.tv_location);
			tvAge = itemView.findViewById(R.id.tv_age);
			tvLanguage = itemView.findViewById(R.id.tv_language);

			imgEtc = itemView.findViewById(R.id.img_etc);

			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// Row taps go to the adapter's itemClickListener, together with the holder's
				// position at the time of the tap.
				itemClickListener.onItemClick(itemView, getPosition());
			}
		}
	}

	/**
	 * 回调处理
	 */
	public interface MyItemClickListener {

		void onItemClick(View view, int position);

		void onOptionClick(int position);
	}

	/**
	 * Builds the proficent_with_something text followed by each language name and a comma, then
	 * drops the last comma. For example, names A and B give the prefix plus "A,B". An empty list
	 * gives an empty string, with no prefix.
	 */
	private String getLanguages(ArrayList<Tongue> lans) {
		if (lans.size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getResources().getString(R.string.proficent_with_something));
			for (Tongue lan : lans) {
				sb.append(lan.getNameStr());
				sb.append(",");
			}
			sb.deleteCharAt(sb.length() - 1); // 删掉最后一个多余的逗号
			return sb.toString();
		} else {
			return "";
		}
	}

}
