/*
 * Backs a share dialog's list of targets, where each entry is a map holding an Integer drawable id
 * under "img" and a String label under "text". The landscape flag chosen at construction decides
 * which row layout is inflated. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.evredor.adapter;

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

/**
 * Dialog适配器
 */
public class ShareDialogAdapter extends BaseAdapter {
    private Context						context;
    private List<Map<String, Object>> 	list;

	//横屏
	private boolean isLandScape = false;
	public ShareDialogAdapter(Context context, List<Map<String, Object>> list, boolean landscape) {
        this.context = context;
        this.list = list;
		this.isLandScape = landscape;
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
        // The position doubles as the id because the maps carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) 
        {
            // 按横竖屏加载新的convertView
            holder = new ViewHolder();
			// Both layouts must contain img_share_item and tv_share_item, because the same lookups
			// run on either one.
			if (isLandScape) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_share_dialog, parent, false);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.share_dialog_item, parent, false);
			}
            holder.img = (ImageView) convertView.findViewById(R.id.img_share_item);
            holder.text = (TextView) convertView.findViewById(R.id.tv_share_item);
            convertView.setTag(holder);
        } else {
            // 已经创建过的convertView需要利用，而不是重新创建
            holder = (ViewHolder) convertView.getTag();
        }

        // 列表不为空时，按索引取值并赋值
        if (list.size() > 0) {
            Map<String, Object> map = list.get(position);
            // The "img" value is cast to Integer and unboxed, so an entry without an Integer under
            // that key fails here. The resource is decoded into a new bitmap on every getView
            // call.
            holder.img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), 
            		((Integer) map.get("img")).intValue()));
            holder.text.setText((String) map.get("text"));
        }
        return convertView;
    }

    // ViewHolder缓存convertView内的各个控件，这样程序完成初始化后在滑动过程中不用重新搜索
    private static class ViewHolder {
        public ImageView img;
        public TextView text;
    }
}
