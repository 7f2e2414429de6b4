/*
 * Fills a grid of group members in which special entries act as add and remove buttons. Type 1
 * shows the add-member icon, type 2 the remove-member icon, and any other type the user's photo;
 * every cell shows the nickname below. Each cell's size comes from getPX, which divides the screen
 * width among the configured number of columns.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberMangerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Creator> datas;
	private Context mContext;

	public MemberMangerAdapter(Context context,List<Creator> datas) {
		inflater=LayoutInflater.from(context);
        this.mContext = context;
		this.datas=datas;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Creator getItem(int position) {
		// Returns null for positions out of range instead of throwing.
		return (position >= 0 && position < datas.size()) ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_member_manager, parent, false);
			holder = new ViewHolder();
			holder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
			holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            // Cells are sized only when they are first inflated; recycled cells keep the width
            // computed at that time.
            ViewUtils.setView(holder.imgAvatar,getPX(),getPX());
            ViewUtils.setView( holder.itemName,getPX(),0 );
            convertView.setTag(holder);
        } else {
			holder = (ViewHolder) convertView.getTag();
		}
		// If the list is null, the position is out of range or the entry is null, the cell is
		// returned without being rebound.
		if(datas!=null&&position<datas.size()){
            Creator user = datas.get(position);
			if (user != null) {
				holder.imgAvatar.setTag(R.id.head, position); // 设置ID
				if(user.getType()==1){
					ImageLoader.show(mContext, R.drawable.add_tribe_member, holder.imgAvatar, false);
					holder.itemName.setText(user.getNickname());
				} else if(user.getType()==2){
					ImageLoader.show(mContext, R.drawable.remove_tribe_member, holder.imgAvatar, false);
					holder.itemName.setText(user.getNickname());
				}else {
                    ImageLoader.show(mContext, user.getPhoto(), R.drawable.default_avatar, holder.imgAvatar, false);
					holder.itemName.setText(user.getNickname());
				}

			}
		}
		return convertView;
	}
    public int getPX() {
        // Converts the def_gird_width margin from dp to pixels, subtracts it from the screen width
        // and divides by def_gird_size. For a 1080 px screen, a 30 dp margin at density 3 (90 px)
        // and 5 columns, this gives (1080 - 90) / 5 = 198 px. Integer division drops any
        // remainder.
        int gridViewWidth = (DensityUtils.getScreenWidth()-DensityUtil.dip2px(mContext,mContext.getResources().getInteger(R.integer.def_gird_width)))/mContext.getResources().getInteger(R.integer.def_gird_size);
        return gridViewWidth;
    }

	public static class ViewHolder {
		public CircleImageView imgAvatar;
		public TextView itemName;
	}
}
