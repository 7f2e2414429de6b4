/*
 * Plain BaseAdapter for a grid of gifts, where each entry is a map holding an "img" drawable
 * resource id and a "text" label. getView inflates item_gift_view only when it has no recycled
 * view, and caches the two child views in a ViewHolder stored as the view's tag. It then fills
 * them from the map at that position.
 */
package com.evredor.talklive.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

import java.util.List;
import java.util.Map;

public class GiftGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> list;
    private boolean isLandScape = false;

    public GiftGridViewAdapter(Context context, List<Map<String, Object>> list, boolean isLandScape) {
        this.context = context;
        this.list = list;
        this.isLandScape = isLandScape;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A recycled view must come from this adapter, because its holder is read back from the
        // tag set in this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gift_view, parent, false);
            holder.img = (ImageView) view.findViewById(R.id.img_share_item);
            holder.text = (TextView) view.findViewById(R.id.tv_share_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        if (list.size() > 0) {
            Map<String, Object> map = list.get(position);
            // "img" must hold an Integer resource id and "text" a String, or the casts fail. The
            // bitmap is decoded again on every bind.
            holder.img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), (int) map.get("img")));
            holder.text.setText((String) map.get("text"));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    private static class ViewHolder {
        public ImageView img;
        public TextView text;
    }
}
