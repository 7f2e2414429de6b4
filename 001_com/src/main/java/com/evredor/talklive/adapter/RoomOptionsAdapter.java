/*
 * Shows option rows for an AdapterView, each an icon and a label read from a map; row views are
 * reused through a holder kept in each view's tag.
 */
package com.evredor.talklive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

import java.util.List;
import java.util.Map;

public class RoomOptionsAdapter extends BaseAdapter {

  private Context context;

  /**
   * Each map must hold an Integer drawable id under "img" and a String under "text"; a missing
   * "img" entry throws when it is unboxed.
   */
  private List<Map<String, Object>> list;

  public RoomOptionsAdapter(Context context, List<Map<String, Object>> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public int getCount() {
    return this.list.size();
  }

  @Override
  public Object getItem(int position) {
    return this.list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they do not stay attached to an entry when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;
    // Inflates and looks up the child views only for a new row; a recycled row reuses the holder
    // stored in its tag.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(this.context)
          .inflate(R.layout.item_room_option, parent, false);
      viewHolder.img = convertView.findViewById(R.id.imgOption);
      viewHolder.text = convertView.findViewById(R.id.tvOption);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    if (this.list.size() > 0) {
      Map<String, Object> itemPosition = this.list.get(position);
      viewHolder.img.setImageResource((Integer) itemPosition.get("img"));
      viewHolder.text.setText((String) itemPosition.get("text"));
    }
    return convertView;
  }

  private static class ViewHolder {

    public ImageView img;
    public TextView text;
  }
}
