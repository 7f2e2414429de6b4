/*
 * Supplies a grid of member avatars and names to a BaseAdapter-backed view, where each map in
 * datas carries an avatar entry and a name entry. The last position is drawn with the add icon
 * instead of an avatar, but its name is still read from its map. Cells reuse views through a
 * ViewHolder tag, and each avatar and label is sized by getPX so that the columns fit the screen
 * width.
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
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class GridAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    private List<HashMap<String, String>> datas;

    public static class ViewHolder {
        public CircleImageView imgAvatar;
        public TextView itemName;
    }

    public GridAdapter(Context context, List<HashMap<String, String>> datas) {
        super();
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Sizing happens only on first inflation, because recycled views already carry their size.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_im_member_avatar, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            ViewUtils.setView(viewHolder.imgAvatar, getPX(), getPX());
            ViewUtils.setView(viewHolder.itemName, getPX(), 0);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (position == datas.size() - 1) {
            ImageLoader.show(mContext, R.drawable.add_single_chatting,
                    viewHolder.imgAvatar, false);
        } else {
            // A new head loader is built on each bind, and the cast requires the context to be an
            // Activity.
            YWContactHeadLoadHelper helper = new YWContactHeadLoadHelper((Activity) mContext, null);
            helper.setCustomOrTribeHeadView(viewHolder.imgAvatar, R.drawable.aliwx_head_default, datas.get(position).get("avatar"));
        }
        viewHolder.itemName.setText(datas.get(position).get("name"));

        return convertView;
    }

    public int getPX() {
        // Subtracts the def_gird_width margin, converted from dp to px, from the screen width and
        // splits the rest over def_gird_size columns; for example, a 1080 px screen, a 60 px
        // margin and 5 columns give 204 px per cell, and integer division drops any remainder.
        int px = (DensityUtils.getScreenWidth() - DensityUtil.dip2px(mContext,
                (float) mContext.getResources().getInteger(R.integer.def_gird_width))) /
                mContext.getResources().getInteger(R.integer.def_gird_size);
        return px;
    }
}
