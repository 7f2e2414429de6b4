/*
 * Caches the views of one user-made course card: cover, name, figure text, author nickname, and
 * the badge, price and count icons. It forwards a tap on the row, together with its position, to
 * an optional listener.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public class UserCourseCenterViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public RoundAngleImageView cover = null;
    public TextView tvCourseName = null;
    /**
     * Despite its name, this text ends up showing either a buy count or a price, as chosen by the
     * binding adapter.
     */
    public TextView tvStudent = null;
    public MyItemClickListener itemClickListener;
    /**
     * Bound to tv_course_producer, so the nickname sits in the same slot where rank rows show the
     * producer.
     */
    public TextView tvNickName;
    public ImageView imgAuthen,imgPrice,imgCount;


    public UserCourseCenterViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        cover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
        tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
        tvStudent = (TextView) itemView.findViewById(R.id.tv_student);
        tvNickName = (TextView) itemView.findViewById(R.id.tv_course_producer);
        imgAuthen = (ImageView) itemView.findViewById(R.id.img_authen);
        imgPrice = (ImageView) itemView.findViewById(R.id.img_price);
        imgCount = (ImageView) itemView.findViewById(R.id.img_count);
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
            // Does nothing when no listener was supplied.
            itemClickListener.onItemClick(v, getPosition());
        }

    }
}
