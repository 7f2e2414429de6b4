/*
 * Holds one RecyclerView item's cover image, name, count and content layout, found once in the
 * constructor so binding code can set them directly.
 */
package com.evredor.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

class MyViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgCover;
    public  TextView tvName;
    public TextView tvCount;
    public LinearLayout contentLayout;

    public MyViewHolder(View itemView) {
        super(itemView);
        imgCover = (ImageView) itemView.findViewById(R.id.img_category);
        tvName = (TextView) itemView.findViewById(R.id.tv_kind);
        tvCount = (TextView) itemView.findViewById(R.id.tv_cls_count);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
    }
}
