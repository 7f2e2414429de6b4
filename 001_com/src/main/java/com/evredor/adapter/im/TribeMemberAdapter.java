/*
 * Shows tribe members as avatar cells with a name, where every cell is square and sized from the
 * screen width. Entries with type 1 or 2 are fixed action cells that get bundled drawables and
 * their own user name. Every other entry gets its head image from YWContactHeadLoadHelper and its
 * tribe display name from IMUtility.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.R;
import com.evredor.bean.im.IMUserInfo;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TribeMemberAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<IMUserInfo> datas;
	private Context mContext;
	private YWContactHeadLoadHelper mContactHeadLoadHelper;


	public TribeMemberAdapter(Activity context, List<IMUserInfo> datas) {
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.datas = datas;
		// Passing a null adapter means the helper is only used to set head views directly in
		// getView.
		this.mContactHeadLoadHelper = new YWContactHeadLoadHelper(context,null);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// datas must not be null here, unlike getView, which checks it.
		return datas.size();
	}

	@Override
	public IMUserInfo getItem(int position) {
		// An out-of-range position returns null instead of throwing.
		return (position >= 0 && position < datas.size()) ? datas.get(position): null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_im_member_avatar, parent, false);
			holder = new ViewHolder();
			holder.imgAvatar = (CircleImageView)convertView.findViewById(R.id.img_avatar);
		 	holder.itemName = (TextView)convertView.findViewById(R.id.item_name);
			// Sizes are applied only when a cell is inflated, and recycled cells keep them.
			ViewUtils.setView(holder.imgAvatar, getPX(), getPX());
			ViewUtils.setView(holder.itemName, getPX(), 0);
		 	convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		if(datas != null && position<datas.size()){
			IMUserInfo user = datas.get(position);
		 	if(user !=  null){
				// type 1: "add member" entry, type 2: "remove member" entry
				if(user.getType() == 1){
					holder.imgAvatar.setImageResource(R.drawable.add_tribe_member);
					holder.itemName.setText(user.getUserName());
				}else if(user.getType() == 2){
					holder.imgAvatar.setImageResource(R.drawable.remove_tribe_member);
					holder.itemName.setText(user.getUserName());
				}else{

					// Ordinary members load their head by user id and app key.
					mContactHeadLoadHelper.setHeadView(holder.imgAvatar, user.getUserId(), user.getAppKey(), true);

					holder.itemName.setText(IMUtility.getTribeShowName(user.getUserId(),
							user.getAppKey(), user.getTribeNick()));
				}
			}
		 }

		return convertView;
	}
	/**
	 * Worked example: a 1080 px screen, a def_gird_width that converts to 60 px, and a
	 * def_gird_size of 5 give (1080 - 60) / 5 = 204 px. Integer division drops any remainder.
	 */
	public int getPX() {
		int pixsWidth = (int) (DensityUtils.getScreenWidth() - DensityUtil.dip2px(mContext, mContext.getResources().getInteger(R.integer.def_gird_width)));
		int px = pixsWidth/ mContext.getResources().getInteger(R.integer.def_gird_size);
		return px;

	}
	public static class ViewHolder {
		public CircleImageView imgAvatar;
		public TextView itemName;
	}
}
