/*
 * Lists the user's upcoming teacher appointments and decides for each row whether the action
 * button enters the classroom or cancels the booking. Binding compares each start time, in
 * seconds, with the server time from TimeManager converted from milliseconds. It then sets the
 * button text, colors and a click listener that reports the row position and the cancel flag. The
 * preview area reports through previewLesson. remove drops an entry, animates it out, rebinds the
 * rows after it and tells the hosting MyAppointmentActivity to show its empty view once none
 * remain.
 */
package com.evredor.activity.wal.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.wal.MyAppointmentActivity;
import com.evredor.bean.wal.AppointmentBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.TimeManager;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的预约Adapter
 */

public class MyAppointmentAdapter extends RecyclerView.Adapter<MyAppointmentAdapter.MyViewHolder> {

    /**
     * 1800 seconds, i.e. 30 minutes: the window before the start time in which the button switches
     * to entering the classroom.
     */
    private static final int ENTER_TIME_LIMIT = 30*60;  // 秒
    private List<AppointmentBean.DateListsBean> mData;
    /**
     * Typed as MyAppointmentActivity rather than Context because remove calls its showEmptyView.
     */
    private MyAppointmentActivity mContext;
    public MyItemClickListener itemClickListener;
    private TimeManager timeManager;

    public MyAppointmentAdapter(List<AppointmentBean.DateListsBean> mData, MyAppointmentActivity context, MyItemClickListener itemClickListener) {
        this.mData = mData;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
        // Shared instance that supplies the server clock in milliseconds, as the division by 1000
        // below shows.
        timeManager = TimeManager.getInstance();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_appointment, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        AppointmentBean.DateListsBean bean = mData.get(position);
        ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imaAvatar, false);
        holder.tvName.setText(bean.getNickname());
        holder.tvGrade.setText(bean.getAverage_star() + "");
        // Only course codes containing "-Basic" show a lesson count. The language code is the
        // course code with every "-Basic" removed, e.g. "xx-Basic" gives "xx", and other codes
        // clear the text so a recycled row does not show an old count.
        if (bean.getCourse_code().contains("-Basic")) {
            String lanCode = bean.getCourse_code().replaceAll("-Basic", "");
            holder.tvLessonTimes.setText(String.format(mContext.getString(R.string.has_class_num),   // 老师已完成<className>课授课数：XX
                    mContext.getString(StringUtil.getLanguage(lanCode)), bean.getTech_total_num() + ""));
        } else {
            holder.tvLessonTimes.setText("");
        }
        // Same tag handling as the history list: exactly three underscore-separated parts fill
        // date, time and weekday, and anything else hides all three.
        String dateTag = DateUtils.timeStampToDateTag(bean.getStart_time());
        if (!TextUtils.isEmpty(dateTag)) {
            String[] tagArray = dateTag.split("_");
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
            holder.tvTime.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvWeekday.setVisibility(View.GONE);
        }

        // Seconds until the start, where a positive value means the lesson has not started. For
        // example, a start of 10000 and a server time of 9000000 ms give 10000 - 9000 = 1000.
        long timeDiff = bean.getStart_time() - timeManager.getServiceTime() / 1000;
        final boolean canCancel;
        // && binds tighter than ||, so this reads: the lesson starts within the next 1800 seconds,
        // or the server time is already past the start while the start precedes the end. In the
        // example above 1000 is under 1800, so the row shows enter classroom and canCancel is
        // false; with a server time of 7000000 ms the difference is 3000 and the row offers
        // cancel.
        if ((timeDiff > 0 && timeDiff < ENTER_TIME_LIMIT) || timeManager.getServiceTime() / 1000 > bean.getStart_time() && bean.getStart_time() < bean.getEnd_time()) {
            canCancel = false;
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.enter_classroom);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.wal_enter_lesson_bg));
        } else {
            canCancel = true;
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.cancel_lesson_appointment);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.schedule_text_doing_color));
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.wal_cancel_lesson__bg));
        }
        // Rebuilt on every bind so the captured position and canCancel match the current row; a
        // tap is skipped while isFastClick(1000) returns true.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && !ClickCheckUtils.isFastClick(1000)) {
                    itemClickListener.enterClassroom(position,canCancel);
                }
            }
        });
        // The title is the localized course name, a space, then the chapter code formatted by
        // StringUtil.formatChapter.
        holder.tvCourseName.setText(bean.getChapter_info().getCourse_name().getSysLanged() + " " + StringUtil.formatChapter(mContext, bean.getChapter_code()));
        holder.tvChapterDescription.setText(bean.getChapter_info().getChapter_description().getSysLanged());
        ImageLoader.show(mContext, bean.getChapter_info().getChapter_icon(), R.drawable.default_course, R.drawable.default_course, holder.imgChapterCover, false);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);//通知移除动画
        // When the removed row was not the last, the rows after it shifted down. Rebinding them
        // refreshes the positions their click listeners captured, which would otherwise report the
        // old index; e.g. removing index 1 of 4 items leaves 3 and rebinds from position 1.
        if (position != mData.size()) {//删除过后，如果不是最后一个，通知数据有改变:UI显示不正常的BUG
            notifyItemRangeChanged(position, mData.size());
        }
        // The host activity switches to its empty state once the last entry is gone.
        if (mData.size() == 0) {
            mContext.showEmptyView();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imaAvatar;
        public TextView tvName;
        public TextView tvState;
        public TextView tvGrade;
        public TextView tvLessonTimes;
        public TextView tvDate;
        public TextView tvWeekday;
        public TextView tvTime;

        public RoundAngleImageView imgChapterCover;
        public TextView tvCourseName;
        public TextView tvChapterDescription;
        public LinearLayout llPreview;

        public MyViewHolder(View view) {
            super(view);
            imaAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.course_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvGrade = (TextView) view.findViewById(R.id.tv_grade);
            tvLessonTimes = (TextView) view.findViewById(R.id.tv_lesson_times);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvWeekday = (TextView) view.findViewById(R.id.tv_weekday);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            imgChapterCover = (RoundAngleImageView) view.findViewById(R.id.img_course_cover);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvChapterDescription = (TextView) view.findViewById(R.id.tv_chapter_description);
            llPreview = (LinearLayout) view.findViewById(R.id.ll_preview);
            tvDate.setOnClickListener(this);
            llPreview.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The preview area reports previewLesson for this holder's position, and a tap is
            // skipped while isFastClick(600) returns true.
            switch (view.getId()) {
                case R.id.ll_preview:
                    if (itemClickListener != null && !ClickCheckUtils.isFastClick(600)) {
                        itemClickListener.previewLesson(view, getPosition());
                    }
                    break;
            }
        }
    }

    public interface MyItemClickListener {
        void previewLesson(View view, int position);
        /**
         * canCancel is true when the button showed the cancel action and false when it showed
         * enter classroom.
         */
        void enterClassroom(int position, boolean canCancel);
    }
}
