/*
 * Holds the views of one course item in a list and forwards each tap on the whole item to a
 * listener, together with the item's position in the adapter.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

/**
 *
 * 所有课程 对应item图表
 */

public class AllCourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public ImageView imageView;
    public TextView tvCoureseName;
    public TextView tvCourseStatus;
    /**
     * May be null; onClick then ignores the tap.
     */
    public MyItemClickListener itemClickListener;
    public RelativeLayout rlMain;

    public AllCourseViewHolder(View itemView,MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        imageView = (ImageView) itemView.findViewById(R.id.img);
        tvCoureseName = (TextView) itemView.findViewById(R.id.course_name);
        tvCourseStatus = (TextView) itemView.findViewById(R.id.course_num);
        rlMain = (RelativeLayout)itemView.findViewById(R.id.rl_main);
        // The holder is its own click handler, so a tap anywhere on the item view reaches onClick
        // below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener != null){
            // getPosition gives the holder's current position in the adapter, which lets the
            // listener find the tapped course.
            itemClickListener.onItemClick(v,getPosition());
        }
    }

    public interface MyItemClickListener{
        void onItemClick(View view, int postion);
    }

}
