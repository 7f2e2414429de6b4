/*
 * Shows share targets in a RecyclerView, binding each map entry's Integer drawable id ("img") to
 * an image and its String ("text") to a label. The holder forwards a tap on a row to the adapter's
 * MyItemClickListener with the row's position. Entries use the same map keys as the dialog
 * adapter's list.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.List;
import java.util.Map;

/**
 * Dialog 分享列表
 */
public class ShareDynamicAdapter extends RecyclerView.Adapter<ShareDynamicAdapter.MyViewHolder> {
    private Context context;
    private List<Map<String, Object>> list;
    /**
     * This field is public and holders read it when a tap happens, so replacing it later also
     * redirects taps on rows already created.
     */
    public MyItemClickListener itemClickListener;

    public ShareDynamicAdapter(Context context, List<Map<String, Object>> list, MyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.itemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_dynamic, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (list.size() > 0) {
            Map<String, Object> map = list.get(position);
            // The image id is decoded into a bitmap on each bind. If the entry lacks an Integer
            // under "img", the cast or unboxing fails.
            holder.img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), ((Integer) map.get("img")).intValue()));
            holder.text.setText((String) map.get("text"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        public TextView text;

        public MyViewHolder(View view, MyItemClickListener listener) {
            super(view);

            img = (ImageView) view.findViewById(R.id.img_share_item);
            text = (TextView) view.findViewById(R.id.tv_share_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // A null listener makes taps do nothing; otherwise the listener receives the whole
                // row view and its position.
                itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }


    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
