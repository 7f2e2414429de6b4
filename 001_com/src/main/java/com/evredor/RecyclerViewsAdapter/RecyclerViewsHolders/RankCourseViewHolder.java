/*
 * Caches the views of one ranked course row, looked up once per holder so that each bind avoids
 * repeated lookups, and forwards taps on the row to an optional listener.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public class RankCourseViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public RoundAngleImageView imageView;
    /**
     * These names map to layout ids that are easy to swap: tvSubsribeNum is course_num,
     * tvCoureseNum is tv_course_num, and tvProducer is tv_course_producer.
     */
    public TextView tvCoureseNum,tvCoureseName,tvSubsribeNum,tvProducer,tvRank;
    /**
     * imgCount shows either the subscribe or the currency icon, imgPrice is made visible only for
     * courses with a positive price, and imgAuthenState is the verification badge.
     */
    public ImageView imgCount,imgAuthenState,imgPrice;

    public MyItemClickListener itemClickListener;

    public RankCourseViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        imageView = (RoundAngleImageView) itemView.findViewById(R.id.img);
        tvCoureseName = (TextView) itemView.findViewById(R.id.course_name);
        tvSubsribeNum = (TextView) itemView.findViewById(R.id.course_num);
        tvProducer = (TextView) itemView.findViewById(R.id.tv_course_producer);
        imgCount = (ImageView) itemView.findViewById(R.id.img_count);
        tvCoureseNum = (TextView) itemView.findViewById(R.id.tv_course_num);
        tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
        imgPrice = (ImageView) itemView.findViewById(R.id.img_price);
        imgAuthenState = (ImageView) itemView.findViewById(R.id.img_authen);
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
            // With no listener supplied, taps have no effect.
            itemClickListener.onItemClick(v, getPosition());
        }

    }
}
