/*
 * Looks up the class item's views once and reports taps on the whole item, with the holder's
 * adapter position, to an optional listener.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * Class square item: cover, teacher avatar and name, class name and seats.
 */
public class ClassCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView cover;
    public ImageView imgTeacherAvatar;
    public TextView tvClassName;
    public TextView tvTeacherName;
    public TextView tvMember;
    public MyItemClickListener itemClickListener;

    public ClassCenterViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        cover = (ImageView) itemView.findViewById(R.id.cover);
        imgTeacherAvatar = (ImageView) itemView.findViewById(R.id.img_teacher_avatar);
        tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
        tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
        tvMember = (TextView) itemView.findViewById(R.id.tv_member);
        // The root item view is the click target, so the view passed to onItemClick is the whole
        // item, not one of its children.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps do nothing.
        if (itemClickListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout. It is passed on unchecked, so listeners see -1 in that
            // case.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Callers implement this to learn which class was tapped.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
