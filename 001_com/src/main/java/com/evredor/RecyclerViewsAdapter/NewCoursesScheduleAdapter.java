/*
 * Shows a dated schedule in which each row is either an exam day or a lesson day. Each row shows a
 * month name, a day, and a title built from a hyphenated code, styled as locked, current or
 * available. The current row is the one whose chapter code equals progressChapterId while no
 * position has been set. Once setPosition is called, the row at that index is current instead. Row
 * clicks go to MyItemClickListener with the row's layout position.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.LessData;
import com.evredor.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewCoursesScheduleAdapter extends RecyclerView.Adapter<NewCoursesScheduleAdapter.MyHolder> {

    /**
     * Filled once in the constructor and indexed by month number minus one.
     */
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private Context context;
    private List<LessData> lesses;
    private String progressChapterId;
    /**
     * -1 means no row has been chosen, so the progress chapter decides which row is highlighted.
     */
    private int pos = -1;
    public MyItemClickListener itemClickListener;

    public NewCoursesScheduleAdapter(Context context, List<LessData> lesses, String progressChapterId, MyItemClickListener itemClickListener) {
        this.context = context;
        this.lesses = lesses;
        this.progressChapterId = progressChapterId;
        this.itemClickListener = itemClickListener;
        initMonthsStr();
    }

    /**
     * Rebinding every row lets the newly chosen row, and all the others, restyle against the new
     * pos.
     */
    public void setPosition(int position){
        this.pos=position;
        notifyDataSetChanged();
    }
    private void initWeeks() {
        days.addAll(TimeUtils.getWeekString(context));
    }
    private void initMonthsStr() {
        months.clear();
        months.addAll(TimeUtils.getMonthStr(context));
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_course_schedule_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        // The month text is parsed as a number and shifted to a zero-based index. For example "3"
        // selects index 2, the third month name. A non-numeric value throws NumberFormatException.
        holder.month.setText(months.get(Integer.parseInt(lesses.get(i).getMonth()) - 1));
        holder.day.setText(lesses.get(i).getDay());
        // Exam days hide the course progress block and show the test title and state instead.
        if (lesses.get(i).isExaminationDay()) { //level test day
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTestState.setVisibility(View.VISIBLE);
            holder.ll_course.setVisibility(View.GONE);
            if (lesses.get(i).isHas_unit_exam_content()) { //当天有测试
                // Four empty parts by default keep codes[2] and codes[3] valid when themecode is
                // empty, which gives the title "..Test". A non-empty code needs at least four
                // hyphen parts; for example "a-b-c-d" gives "c.d.Test".
                String[] codes = {"", "", "", ""};
                if (!TextUtils.isEmpty(lesses.get(i).getThemecode()))
                    codes = lesses.get(i).getThemecode().split("-");
                if (lesses.get(i).isLocked()) { // 课程锁着
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                    holder.month.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                    holder.day.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_will_do_title_color));
                    holder.tvTitle.setText(codes[2] + "." + codes[3] + ".Test");
                    holder.tvTestState.setText(R.string.completion_of_the_day_before_the_core_course_can_be_unlocked);
                    holder.tvTestState.setVisibility(View.GONE);

                    holder.ivMore.setImageResource(R.drawable.schedule_lock);
                } else {// lesson is unlocked
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.schedule_title_color));
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.month.setTextColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.day.setTextColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.ivMore.setImageResource(R.drawable.more_mip);
                    holder.tvTestState.setVisibility(View.GONE);

                    // Both branches build the same title and differ only in the state text.
                    if (lesses.get(i).isHas_unit_exam_done()) {
                        //测试已做
                        holder.tvTitle.setText(codes[2] + "." + codes[3] + ".Test");
                        holder.tvTestState.setText(R.string.Please_check_the_report);
                    } else {
                        //测试没做
                        holder.tvTitle.setText(codes[2] + "." + codes[3] + ".Test");
                        holder.tvTestState.setText(R.string.please_complete_exam);
                    }
                }
            } else {
                //当天没有测试
                holder.ivMore.setImageResource(R.drawable.more_mip);
                holder.tvTitle.setText(context.getResources().getString(R.string.no_test));
                holder.tvTestState.setVisibility(View.GONE);
            }
        } else {
            // Lesson days reset the visibility that an exam-day binding of this holder may have
            // changed.
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.ll_course.setVisibility(View.VISIBLE);
            holder.tvTestState.setVisibility(View.GONE);
            holder.ivMore.setImageResource(R.drawable.more_mip);
            // The title comes from parts 2 to 4 of the chapter code after "Chapter" is replaced by
            // "Lesson", so the code needs at least five hyphen parts. For example "a-b-c-d-e"
            // gives "c.d.e".
            String[] split = lesses.get(i).getChapter().getCode().replace("Chapter", "Lesson").split("-");
            holder.tvTitle.setText(split[2] + "." + split[3] + "." + split[4]);
            // A locked lesson greys out its colors, hides the progress block and shows the lock
            // icon.
            if (lesses.get(i).isLocked()) {
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_will_do_title_color));
                holder.month.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                holder.day.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.schedule_text_will_do_color));
                holder.ll_course.setVisibility(View.GONE);
                holder.ivMore.setImageResource(R.drawable.schedule_lock);

            } else { //课程没锁

                // && binds tighter than ||, so this reads (code matches progressChapterId and pos
                // is -1) or i equals pos. With pos -1, only the progress chapter's row is
                // highlighted. After setPosition(4), only row 4 is, whatever progressChapterId
                // holds.
                if (lesses.get(i).getChapter().getCode().equals(progressChapterId) && pos==-1||i==pos) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_text_doing_color));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.schedule_title_color));
                    holder.month.setTextColor(context.getResources().getColor(R.color.schedule_text_doing_color));
                    holder.day.setTextColor(context.getResources().getColor(R.color.schedule_text_doing_color));
                    holder.ivCoreProgress.setImageResource(R.drawable.schedule_doing_progress);
                    holder.ivImprovementProgress.setImageResource(R.drawable.schedule_doing_progress);
                    holder.ivMore.setImageResource(R.drawable.more_mip);
                    // Integer percent that rounds down, for example 3 * 100 / 7 = 42%. A total of
                    // zero shows 0%.
                    holder.tvCoreProgress.setText((lesses.get(i).getCoreLessTotal() == 0 ? 0 : lesses.get(i).getCoreLessProgress() * 100 / lesses.get(i).getCoreLessTotal()) + "%");
                    holder.tvImprovementProgress.setText((lesses.get(i).getImprovementLessTotal() == 0 ? 0 : lesses.get(i).getImprovementLessProgress() * 100 / lesses.get(i).getImprovementLessTotal()) + "%");
                } else {
                    // Unlocked rows that are not current show done colors and the plain progress
                    // images, with percentages computed the same way.
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.schedule_title_color));
                    holder.month.setTextColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.day.setTextColor(context.getResources().getColor(R.color.schedule_text_has_done_color));
                    holder.ivMore.setImageResource(R.drawable.more_mip);
                    holder.tvCoreProgress.setText((lesses.get(i).getCoreLessTotal() == 0 ? 0 : lesses.get(i).getCoreLessProgress() * 100 / lesses.get(i).getCoreLessTotal()) + "%");
                    holder.tvImprovementProgress.setText((lesses.get(i).getImprovementLessTotal() == 0 ? 0 : lesses.get(i).getImprovementLessProgress() * 100 / lesses.get(i).getImprovementLessTotal()) + "%");
                    holder.ivCoreProgress.setImageResource(R.drawable.progress);
                    holder.ivImprovementProgress.setImageResource(R.drawable.progress);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return lesses.size();
    }

    /**
     * The holder is an inner class, so its click handler can reach the adapter's
     * itemClickListener.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View view;
        public TextView month;
        public TextView day;
        public TextView tvTitle;
        public ImageView ivCoreProgress;
        public TextView tvCoreProgress;
        public ImageView ivImprovementProgress;
        public TextView tvImprovementProgress;
        public ImageView ivMore;
        public TextView tvTestState;
        public LinearLayout ll_course;
        public CardView cardView;

        public MyHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.left_view);
            month = (TextView) itemView.findViewById(R.id.tv_month);
            day = (TextView) itemView.findViewById(R.id.tv_day);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivCoreProgress = (ImageView) itemView.findViewById(R.id.iv_corelesson_progress);
            tvCoreProgress = (TextView) itemView.findViewById(R.id.tv_corelesson_progress);
            ivImprovementProgress = (ImageView) itemView.findViewById(R.id.iv_improvement_progress);
            tvImprovementProgress = (TextView) itemView.findViewById(R.id.tv_improvement_progress);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
            tvTestState = (TextView) itemView.findViewById(R.id.tv_test_state);
            ll_course = (LinearLayout) itemView.findViewById(R.id.ll_course);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The listener gets the holder's left_view rather than the clicked view, along
                // with the layout position at click time.
                itemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Implemented by the screen that owns the schedule, to react to row clicks.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

}
