/*
 * Holds a row view together with the image and the cover found in it by id, so an adapter can bind
 * them without repeating the lookups.
 */
package com.evredor.course.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.FormSelectedCover;
import com.evredor.view.RoundAngleImageView;

public class MultiViewHolder extends RecyclerView.ViewHolder {

    public RoundAngleImageView image;
    public FormSelectedCover cover;
    /**
     * Shadows RecyclerView.ViewHolder's own itemView field, and both refer to the same view.
     */
    public View itemView;

    public MultiViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        image = itemView.findViewById(R.id.image);
        cover = itemView.findViewById(R.id.cover);
    }
}
