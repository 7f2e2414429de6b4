/*
 * Shows images loaded from URL strings as tappable items and can lay a right or wrong mark over
 * one item once the user has answered. A tap reports the item's adapter position to the listener.
 * The caller then calls changItem with a result code, and the payload bind inflates the matching
 * mark into the holder's cover view.
 */
package com.evredor.course.ui.adapter.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.holder.NormalViewHolder;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class FormImageAdapter extends RecyclerView.Adapter<NormalViewHolder> {

    private Context context;
    private List<String> imageList;
    private OnRecyclerItemClickListener itemClickListener;

    public FormImageAdapter(Context ctx, List<String> images, OnRecyclerItemClickListener listener) {
        context = ctx;
        imageList = images;
        itemClickListener = listener;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NormalViewHolder holder, int position) {
        String imageUrl = imageList.get(position);
        ImageLoader.show(context, imageUrl, R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, holder.image);
        // Reads the adapter position at tap time, so the index still matches the list after
        // earlier items move.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full bind that loads the image; with a payload the image is
        // not reloaded.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int result = (int) payloads.get(0);
            // Clears any earlier overlay first, so several result payloads for one item never
            // stack marks.
            holder.cover.removeAllViews();
            View coverView = LayoutInflater.from(context).inflate(R.layout.layout_choice_result_big, holder.cover,false);
            holder.cover.addView(coverView);
            ImageView tipImage = coverView.findViewById(R.id.image_tip);
            // Only the first payload is read; it must be an Integer, as changItem sends.
            tipImage.setImageResource(getResultImageRes(result));
            holder.cover.show(false);
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public void changItem(int position, int type) {
        notifyItemChanged(position, type);
    }

    /**
     * Maps a result code to the big mark drawable: 1 gives icon_form_right_big, while 0 and any
     * other value, for example 2, give icon_form_wrong_big.
     */
    private int getResultImageRes(int type) {
        int resId;
        switch (type) {
            case 1:
                resId = R.drawable.icon_form_right_big;
                break;

            case 0:
            default:
                resId = R.drawable.icon_form_wrong_big;
                break;
        }
        return resId;
    }

}
