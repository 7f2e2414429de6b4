/*
 * Lists past teacher appointments and lets the user open a teacher's comments or tap a row. Each
 * bind reads one DateListsBean and shows the teacher avatar, name, rating and comment count. It
 * also shows a date, time and weekday split from the start timestamp, a comment-state badge chosen
 * by state, and the chapter's course name, description and cover. Tapping the comment count starts
 * TeacherCommentActivity for that teacher, while tapping elsewhere on the row goes to the listener
 * given at construction.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.wal.TeacherCommentActivity;
import com.evredor.bean.wal.AppointmentHistory;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 历史老师课预约历史Adapter
 */

public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.MyViewHolder> {

    private List<AppointmentHistory.DateListsBean> mData;
    private Context mContext;
    /**
     * Public and read at click time, so it can be replaced after construction; null disables row
     * taps.
     */
    public MyItemClickListener itemClickListener;

    public AppointmentHistoryAdapter(List<AppointmentHistory.DateListsBean> mData, Context context, MyItemClickListener itemClickListener) {
        this.mData = mData;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Inflates with the parent's context, while mContext is kept for resources, image loading
        // and starting the comment screen.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_appointment_history, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so the click listener created below can capture this row's bean.
        final AppointmentHistory.DateListsBean bean = mData.get(position);
        ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imaAvatar, false);
        holder.tvName.setText(bean.getNickname());
        holder.tvGrade.setText(bean.getAverage_star() + "");
        holder.tvComment.setText(String.format(mContext.getString(R.string.total_comments), bean.getComment_num() + ""));
        // A new listener is set on every bind, so a recycled holder always opens the teacher of
        // the bean it currently shows.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                // The teacher id travels under the "teacherId" extra key; the comment screen must
                // read the same key.
                intent.putExtra("teacherId", bean.getTeacher_user_id());
                mContext.startActivity(intent);
            }
        });
        // The tag is expected as three parts joined by underscores: date, then time, then weekday.
        // For example "a_b_c" gives tvDate a, tvTime b and tvWeekday c.
        String dateTag = DateUtils.timeStampToDateTag(bean.getStart_time());
        if (!TextUtils.isEmpty(dateTag)) {
            String[] tagArray = dateTag.split("_");
            // Only exactly three parts are shown; two or four parts hide all three time views
            // rather than showing a partial date.
            if (tagArray != null && tagArray.length == 3) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvWeekday.setVisibility(View.VISIBLE);
                holder.tvDate.setText(tagArray[0]);
                holder.tvTime.setText(tagArray[1]);
                holder.tvWeekday.setText(tagArray[2]);
            } else {
                holder.tvTime.setVisibility(View.GONE);
                holder.tvDate.setVisibility(View.GONE);
                holder.tvWeekday.setVisibility(View.GONE);
            }
        } else {
            // An empty or null tag hides the same three views; each branch sets visibility because
            // holders are reused.
            holder.tvTime.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvWeekday.setVisibility(View.GONE);
        }
        // States other than 2 and 3 hide the badge entirely.
        if (bean.getState() == 2){  //未点评
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.make_comment);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
            // State 2 gets the filled button style; state 3 below clears the background so a
            // recycled holder does not keep the button look.
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.wal_comment_button__bg));
        } else if (bean.getState() == 3){   // 已点评
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.comment_done);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.weekview_header_week_name_color));
            holder.tvState.setBackground(null);
        }  else {
            holder.tvState.setVisibility(View.GONE);
        }
        // Chapter info must be present on every bean; its course name is shown as is, while the
        // description goes through getSysLanged.
        holder.tvCourseName.setText(bean.getChapter_info().getCourse_name());
        holder.tvChapterDescription.setText(bean.getChapter_info().getChapter_description().getSysLanged());
        ImageLoader.show(mContext, bean.getChapter_info().getChapter_icon(), R.drawable.default_course, R.drawable.default_course, holder.imgChapterCover, false);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imaAvatar;
        public TextView tvName;
        public TextView tvState;
        public TextView tvGrade;
        public TextView tvComment;
        public TextView tvDate;
        public TextView tvWeekday;
        public TextView tvTime;

        public RoundAngleImageView imgChapterCover;
        public TextView tvCourseName;
        public TextView tvChapterDescription;

        public MyViewHolder(View view) {
            super(view);
            imaAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.course_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvGrade = (TextView) view.findViewById(R.id.tv_grade);
            tvComment = (TextView) view.findViewById(R.id.tv_comment_count);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvWeekday = (TextView) view.findViewById(R.id.tv_weekday);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            imgChapterCover = (RoundAngleImageView) view.findViewById(R.id.img_course_cover);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvChapterDescription = (TextView) view.findViewById(R.id.tv_chapter_description);
            // Row taps come from the whole item view, separately from the comment-count listener
            // set in onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null ){
                // Passes the tapped view and the holder's current adapter position.
                itemClickListener.onItemClick(view ,getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view,int position);
    }
}
