/*
 * Renders room labels as tags whose background drawable is the resource id carried by each
 * RoomLabel. A label using shape_label_preview_bg stretches to full width and shows the extra
 * imgTag icon, while every other tag wraps its content and hides the icon.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.RoomLabel;

public class LiveTagsAdapter extends BaseQuickAdapter<RoomLabel, BaseViewHolder> {

    public LiveTagsAdapter() {
        super(R.layout.item_live_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomLabel item) {
        TextView tvTag = holder.getView(R.id.tvTag);
        ImageView imgTag = holder.getView(R.id.imgTag);
        // The layout params are changed in place, and both branches set the width, so a recycled
        // row does not keep the other style's width. The cast requires the row to be a
        // RecyclerView child.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (item.getResId() == R.drawable.shape_label_preview_bg) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgTag.setVisibility(View.VISIBLE);
        }else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgTag.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundResource(item.getResId());
        tvTag.setTypeface(KuyuApplication.mediumTypeface);
        tvTag.setText(item.getLabel());
    }
}
