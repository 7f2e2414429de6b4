/*
 * Shows teacher comments as RecyclerView rows from item_teacher_comment, each with an avatar,
 * name, comment text, localized time and star rating. The adapter holds the caller's list and a
 * public listener field. Each holder looks up its views once and reports row clicks with the
 * clicked view and the row position. onBindViewHolder refills the views each time a holder is
 * reused.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.TeacherCommentBean;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherCommentAdapter extends RecyclerView.Adapter<TeacherCommentAdapter.MyViewHolder> {

    private List<TeacherCommentBean.CommentListsBean> mData = new ArrayList<>();
    public MyItemClickListener itemClickListener;
    private Context mContext;

    public TeacherCommentAdapter(List<TeacherCommentBean.CommentListsBean> data,
                                 Context context, MyItemClickListener itemClickListener) {
        this.mData = data;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating from the parent's context keeps the RecyclerView's theme; attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_comment, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        TeacherCommentBean.CommentListsBean bean = mData.get(i);
        // The default avatar is used both while loading and when loading fails.
        ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, myViewHolder.imgAvatar, false);
        myViewHolder.tvName.setText(bean.getNickname());
        myViewHolder.tvComment.setText(bean.getContent());
        // The raw creation time is turned into display text by DateUtils.getDetailTimeByLan.
        myViewHolder.tvTime.setText(DateUtils.getDetailTimeByLan(bean.getCreated_time()));
        // The bar receives the entry's average star value directly, with no rounding here.
        myViewHolder.ratingBar.setRating(bean.getAverage_star());
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imgAvatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvComment;
        public SimpleRatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.img_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvComment = view.findViewById(R.id.tv_comment);
            ratingBar = itemView.findViewById(R.id.rb_rating);
            // The row view itself is the click target, so v in onClick is the whole row.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Because itemClickListener is public, it can be set or cleared after construction; a
            // null value means clicks are dropped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
