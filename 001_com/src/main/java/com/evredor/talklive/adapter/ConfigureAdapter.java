/*
 * Adapts a list of maps into icon-and-label cells for a share or configure grid. A constructor
 * flag chooses the landscape layout or the portrait layout. Cells are recycled through a tag-held
 * ViewHolder, and every label is drawn white.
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

public class ConfigureAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each map must hold an Integer drawable id under "img" and a String under "text". getView
     * casts both without checks.
     */
    private List<Map<String, Object>> list;
    private boolean isLandScape = false;

    public ConfigureAdapter(Context context, List<Map<String, Object>> list, boolean isLandScape) {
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
        // The row index is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Inflates and caches a holder only for a new view. Recycled views reuse the holder stored
        // in the tag, avoiding repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is fixed per adapter. A recycled view always has the same layout as the
            // one this adapter first inflated.
            if (isLandScape) {
                view = LayoutInflater.from(context).inflate(R.layout.item_share_dialog, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.share_dialog_item, parent, false);
            }
            holder.img = (ImageView) view.findViewById(R.id.img_share_item);
            holder.text = (TextView) view.findViewById(R.id.tv_share_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        if (list.size() > 0) {
            Map<String, Object> map = list.get(position);
            // Decodes a new Bitmap from the resource on every bind instead of setting the resource
            // id directly.
            holder.img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), (Integer) map.get("img")));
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
