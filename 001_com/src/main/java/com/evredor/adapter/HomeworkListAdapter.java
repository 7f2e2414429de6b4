/*
 * Shows the user's homework submissions in RecyclerView rows from item_homework. Each row has a
 * course flag, unread dot, course name and code, time, reply and praise counts, the prompt and the
 * user's answer. form_show_type selects one of two row modes: a spoken answer played through
 * PlayVoiceView, or a written answer shown as text. The adapter remembers one item id as being
 * deleted and draws that row's delete icon red. Taps on the row and on the delete icon go to the
 * optional Callback with the position bound to that row.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Homework.Homework;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.PlayVoiceView;

import java.util.List;

public class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.HomeworkViewHolder> {

    private List<Homework> list;
    private Context context;
    private Callback callback;
    /**
     * Id of the row whose delete icon is drawn red. Null marks no row, because equals against null
     * is false.
     */
    private String deletingItem;

    public HomeworkListAdapter(Context context, List<Homework> list, Callback callBack) {
        this.list = list;
        this.context = context;
        this.callback = callBack;
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homework, parent, false);
        HomeworkViewHolder holder = new HomeworkViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, final int position) {
        Homework bean = list.get(position);
        ImageLoader.show(context, bean.getFlag(), R.drawable.default_course, R.drawable.default_course, holder.imgAvtar, false);
        // The red dot is hidden only when view_by is exactly "1". Any other value, null included,
        // shows it.
        holder.redot.setVisibility("1".equals(bean.getView_by()) ? View.GONE : View.VISIBLE);
        String courseName = bean.getName();
        // Under a Chinese system language the name is wrapped in full-width brackets, so Spanish
        // becomes 【Spanish】.
        if (SysUtils.isSysLangZh()) {
            courseName = String.format("【%1$s】", courseName);
        }
        holder.tvCourseName.setText(courseName);
        // Every literal dot in the formatted code becomes a dash, so A.1.2 is shown as A-1-2. The
        // regex needs the escaped dot, because a bare dot would match every character.
        String courseCode = StringUtil.formatHomework(context, bean.getCode()).replaceAll("\\.","-");
        holder.tvCourseLevel.setText(courseCode);
        holder.tvTime.setText(TimeUtils.timeToShow(bean.getCreated_at()));
        // The numbers are turned into strings so that the CharSequence overload of setText is
        // used. The int overload would treat the count as a string resource id.
        holder.tvCommentCnt.setText("" + bean.getReply_count());
        holder.tvPraiseCnt.setText("" + bean.getPraise_count());
        // Each branch sets both the voice and text answer views, so a recycled row never shows the
        // other mode's answer. Every type other than repeatSpeakH is treated as a written item.
        if ("repeatSpeakH".equals(bean.getForm_show_type())) {
            holder.tvHomeworkType.setText(R.string.fm_homework_sound_sentence);
            holder.tvHomeworkIssue.setText(bean.getSentence());
            holder.tvAnswer.setVisibility(View.GONE);
            holder.pvAnswer.setVisibility(View.VISIBLE);
            holder.pvAnswer.setSoundUrl(bean.getUser_answer_sound());
            // The cast truncates, so a sound time of 3.7 shows as "3".
            holder.pvAnswer.setTime("" + (int) bean.getUser_answer_sound_time());
        } else {
            holder.tvHomeworkType.setText(R.string.fm_homework_write_sentence);
            holder.tvHomeworkIssue.setText(bean.getWords().toString());
            holder.pvAnswer.setVisibility(View.GONE);
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setText(bean.getUser_answer_sentence());
        }

        // The icon is set before the callback check, so it updates even when no callback was
        // given.
        holder.imgDelete.setImageResource(bean.getId().equals(deletingItem) ? R.drawable.homework_list_delete_red : R.drawable.homework_list_delete_gray);
        // Without a callback no click listeners are attached, because callback is only set in the
        // constructor.
        if (callback == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position, v);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRemoveClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This only stores the id. Rows repaint their delete icon on their next bind, so the caller
     * must notify the adapter afterwards.
     */
    public void setDeletingItem(String deletingItem) {
        this.deletingItem = deletingItem;
    }

    /**
     * Caches every view of one row, looked up once when the row is created.
     */
    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView imgAvtar;
        private View redot;
        private TextView tvCourseName;
        private TextView tvCourseLevel;
        private TextView tvTime;
        private TextView tvHomeworkType;
        private TextView tvHomeworkIssue;
        private PlayVoiceView pvAnswer;
        private TextView tvAnswer;
        private ImageView imgDelete;
        private TextView tvCommentCnt;
        private TextView tvPraiseCnt;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imgAvtar = (ImageView) itemView.findViewById(R.id.img_avatar);
            redot = itemView.findViewById(R.id.redot);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvCourseLevel = (TextView) itemView.findViewById(R.id.tv_course_level);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvHomeworkType = (TextView) itemView.findViewById(R.id.tv_homework_type);
            tvHomeworkIssue = (TextView) itemView.findViewById(R.id.tv_homework_issue);
            pvAnswer = (PlayVoiceView) itemView.findViewById(R.id.pv_answer);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
            tvCommentCnt = (TextView) itemView.findViewById(R.id.tv_comment_cnt);
            tvPraiseCnt = (TextView) itemView.findViewById(R.id.tv_praise_cnt);
        }
    }

    public interface Callback {
        void onItemClick(int position, View view);

        void onRemoveClick(int position, View view);
    }
}
