/*
 * Holds the rounded cover, name and student text of one course card, and forwards a tap anywhere
 * on the row to an optional listener.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public class CourseCenterViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public RoundAngleImageView cover = null;
    public TextView tvCourseName = null;
    public TextView tvStudent = null;
    /**
     * May be null, in which case taps are ignored.
     */
    public MyItemClickListener itemClickListener;

    public CourseCenterViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        cover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
        tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
        tvStudent = (TextView) itemView.findViewById(R.id.tv_student);
        itemView.setOnClickListener(this);
    }

    // 接口
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public void onClick(View v) {
        // 将事件交给上层
        if (itemClickListener != null) {
            // Sends the holder's current position along with the tapped view, which is the item
            // view itself, since only that view has this listener.
            itemClickListener.onItemClick(v, getPosition());
        }

    }
}
