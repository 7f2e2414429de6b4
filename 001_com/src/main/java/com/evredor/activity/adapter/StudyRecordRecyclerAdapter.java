/*
 * Binds each CourseRecord of a study-history list to an expandable card showing cover image, study
 * time, word count, lesson progress, correct rate, completion percentage and a five-axis grade
 * chart. The adapter keeps the caller's list and reads it on every bind. Per-card UI state lives
 * on the CourseRecord itself, so it survives view recycling: whether the chart panel is open, and
 * whether the progress animation is still pending. Click listeners change that state and update
 * the visible views directly. Tapping the correct-rate row opens CorrectRateActivity, and
 * getDescription turns a chapter code into a level and lesson label.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseRecord;
import com.evredor.activity.mine.CorrectRateActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NumAnimUtils;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.PentagoneView;

import java.util.List;

public class StudyRecordRecyclerAdapter extends RecyclerView.Adapter<StudyRecordRecyclerAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * bind; getItemCount treats null as empty.
     */
    private List<CourseRecord> list;

    public StudyRecordRecyclerAdapter(Context ctx, List<CourseRecord> data_list) {
        context = ctx;
        list = data_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_group, null);

        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CourseRecord course = list.get(position);
        // A null entry skips all binding, so the holder keeps whatever its previous binding set.
        if (course != null) {
            String string = course.getCourse_flag();
            // default_course is passed for both fallback images, so a missing or failed flag image
            // still shows the default cover.
            ImageLoader.show(context, string, R.drawable.default_course, R.drawable.default_course, holder.imgCourse,false);
            holder.tvCourseName.setText(context.getString(R.string.talkmate_name));

            //学习时间
            if (course.getLearn_time() != 0) {
                // A learn_time of zero shows the empty-view hint instead of a duration; any other
                // value is formatted by TimeUtils.formatSecond2.
                holder.tvTime.setText(TimeUtils.formatSecond2(course.getLearn_time(), context));
            } else {
                holder.tvTime.setText(context.getResources().getString(R.string.empty_view_hint));
            }

            //单词量
            if (course.getWord_num() != 0) {
                // Same zero-means-no-data rule as the study time: a word count of 0 shows the
                // hint, not "0".
                holder.tvWordRate.setText(course.getWord_num() + "");
            } else {
                holder.tvWordRate.setText(context.getResources().getString(R.string.empty_view_hint));
            }

            //上课进度
            holder.tvCurrectSchedule.setText(getDescription(course.getCurrent_chapter_code()));

            //课程的正确率
            if (course.getCorrect_rate() == 0.00f) {
                // An exact 0 correct rate counts as no data: the hint replaces the number, and the
                // icon is hidden but keeps its space (INVISIBLE, not GONE). The row's click
                // listener also ignores zero rates.
                holder.tvCorrect.setText(context.getResources().getString(R.string.empty_view_hint));
                holder.imgCorrect.setVisibility(View.INVISIBLE);
            } else {
                holder.tvCorrect.setText(MathUtil.formatWithoutDecimal(course.getCorrect_rate()) + context.getResources().getString(R.string.right_rate));  //课程的正确率
                holder.imgCorrect.setVisibility(View.VISIBLE);
            }

            //课程进度动画
            if (course.isStart()) {
                // The animation runs once per record: clearing isStart straight after means any
                // later bind of the same record, such as after scrolling back, shows the static
                // text instead. complete_rate is scaled by 100, so 0.45 animates to 45.
                NumAnimUtils.startAnim(holder.tvProgress, course.getComplete_rate() * 100);
                course.setStart(false);
            } else {
                // The static text uses complete_rate times 100, the same scale as the animation
                // target, so both paths show the same value for the same record.
                holder.tvProgress.setText(MathUtil.formatWithoutDecimal(course.getComplete_rate() * 100));
            }

            //课程名称
            holder.tvSchedule.setText(course.getCourse_name());
            // Each model score is mapped by score*5-1 before it reaches the chart: 0.6 becomes
            // 2.0, 1.0 becomes 4.0 and 0 becomes -1. The order of the five entries sets which
            // chart axis gets which score.
            float[] grades = new float[5];
            grades[0] = course.getModel_mother_tongue() * 5 - 1;
            grades[1] = course.getModel_language_expression() * 5 - 1;
            grades[2] = course.getModel_statement_comprehensive() * 5 - 1;
            grades[3] = course.getModel_comprehensive_app() * 5 - 1;
            grades[4] = course.getModel_language_logic() * 5 - 1;

            holder.pentagoneView.setGrades(grades);
            // This listener captures this bind's course and is replaced on every bind, so a
            // recycled holder acts on its current record.
            holder.rlCorrect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course.getCorrect_rate() != 0) {
                        goToCorrectPage(course.getCourse_code(), course.getCourse_name());
                    }
                }
            });

            // Visibility is restored from course.isOpen, so a recycled holder shows this record's
            // panel state rather than the previous record's.
            if (course.isOpen()) {
                holder.pentagoneView.setVisibility(View.VISIBLE);
            } else {
                holder.pentagoneView.setVisibility(View.GONE);
            }

            // rvEnglish appears only when the panel is open and SysUtils.isSysLangZh() is false;
            // both listeners below re-evaluate this same condition after changing the open flag.
            if (!SysUtils.isSysLangZh() && course.isOpen())  {
                holder.rvEnglish.setVisibility(View.VISIBLE);
            } else {
                holder.rvEnglish.setVisibility(View.GONE);
            }

            holder.rlLangMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored flag and the chart visibility together, so the record and
                    // the view stay in step for later binds.
                    if (course.isOpen()) {
                        course.setOpen(false);
                        holder.pentagoneView.setVisibility(View.GONE);
                    } else {
                        course.setOpen(true);
                        holder.pentagoneView.setVisibility(View.VISIBLE);
                    }
                    if (!SysUtils.isSysLangZh() && course.isOpen())  {
                        holder.rvEnglish.setVisibility(View.VISIBLE);
                    } else {
                        holder.rvEnglish.setVisibility(View.GONE);
                    }
                }
            });

            holder.pentagoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chart can only close the panel; if it is already closed, only
                    // the rvEnglish check runs.
                    if (course.isOpen()) {
                        course.setOpen(false);
                        holder.pentagoneView.setVisibility(View.GONE);
                    }

                    if (!SysUtils.isSysLangZh() && course.isOpen())  {
                        holder.rvEnglish.setVisibility(View.VISIBLE);
                    } else {
                        holder.rvEnglish.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Builds a label from a chapter code that contains Unit, Chapter and Level: level resource,
     * ".", the Lesson resource, then a lesson number. Only the single character after "Unit" and
     * after "Chapter" is parsed, and lesson = (unit-1)*6 + chapter, so Unit2 with Chapter3 gives
     * 6+3 = 9. A code missing any of the three markers, or with no matching Level, yields an empty
     * string.
     */
    private String getDescription(String code) {
        String desc = "";
        // A null code, a non-digit after Unit or Chapter, or a marker at the very end of the
        // string throws inside this block; the catch leaves desc at its empty default.
        try {
            if (code.contains("Unit") && code.contains("Chapter") && code.contains("Level")) {
                String uint_s = code.substring(code.indexOf("Unit") + 4, code.indexOf("Unit") + 5);
                int uint = Integer.parseInt(uint_s);

                String chap_s = code.substring(code.indexOf("Chapter") + 7, code.indexOf("Chapter") + 8);
                int chap = Integer.parseInt(chap_s);

                String lesson = String.valueOf((uint - 1) * 6 + chap);
                // a1.lesson:課
                if (code.contains("Level1")) {
                    // The first matching Level wins: Level1 and Level2 use the a1 resource, and
                    // Level3 to Level6 use b1, b2, c1 and c2 in turn.
                    desc = context.getResources().getString(R.string.a1) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                } else if (code.contains("Level2")) {
                    desc = context.getResources().getString(R.string.a1) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                } else if (code.contains("Level3")) {
                    desc = context.getResources().getString(R.string.b1) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                } else if (code.contains("Level4")) {
                    desc = context.getResources().getString(R.string.b2) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                } else if (code.contains("Level5")) {
                    desc = context.getResources().getString(R.string.c1) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                } else if (code.contains("Level6")) {
                    desc = context.getResources().getString(R.string.c2) + "." + context.getResources().getString(R.string.Lesson) + lesson;
                }   else {
                    desc = "";
                }

            } else {
                desc = "";
            }

        } catch (Exception e) {
        }
        return desc;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Go to correct activity.
     *
     * @param course_code 课程code
     * @param course_name 课程的名称
     */
    private void goToCorrectPage(String course_code, String course_name) {
        // Starts the activity from the adapter's context and passes the course code and name under
        // the keys courseCode and courseName.
        Intent intent = new Intent(context, CorrectRateActivity.class);
        intent.putExtra("courseCode", course_code);
        intent.putExtra("courseName", course_name);
        context.startActivity(intent);
    }


    /**
     * Looks up the card's child views once per inflation, so binding does no findViewById calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCourse;
        private TextView tvCourseName;
        private TextView tvSchedule;
        private TextView tvProgress;
        private RelativeLayout rlCorrect;
        private TextView tvCorrect;
        private RelativeLayout rlWord;
        private TextView tvWordRate;
        private RelativeLayout rlTime;
        private TextView tvTime;
        private RelativeLayout rlHistory;
        private RelativeLayout rlLangMode;                  // 语言能力模型
        private PentagoneView pentagoneView;
        private TextView tvCurrectSchedule;                 // 上课进度
        private RelativeLayout rvEnglish;
        private ImageView imgCorrect;                       // 课程正确右边显示的图片

        public MyViewHolder(final View convertView) {
            super(convertView);

            imgCourse = (ImageView) convertView.findViewById(R.id.img_cover);
            tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            tvSchedule = (TextView) convertView.findViewById(R.id.tv_level);
            tvProgress = (TextView) convertView.findViewById(R.id.tv_progress);

            rlCorrect = (RelativeLayout) convertView.findViewById(R.id.rl_course_correct);
            tvCorrect = (TextView) convertView.findViewById(R.id.tv_correct_rate);

            rlWord = (RelativeLayout) convertView.findViewById(R.id.rl_word_size);
            tvWordRate = (TextView) convertView.findViewById(R.id.tv_word_num);

            rlTime = (RelativeLayout) convertView.findViewById(R.id.rl_study_time);
            tvTime = (TextView) convertView.findViewById(R.id.tv_study_num);

            rlHistory = (RelativeLayout) convertView.findViewById(R.id.rl_study_history);

            rlLangMode = (RelativeLayout) convertView.findViewById(R.id.rl_lang_mode);
            pentagoneView = (PentagoneView) convertView.findViewById(R.id.pentagoneView);

            tvCurrectSchedule = (TextView) convertView.findViewById(R.id.tv_course_correct);
            rvEnglish = (RelativeLayout) convertView.findViewById(R.id.ms_english);

            imgCorrect = (ImageView) convertView.findViewById(R.id.img_correct);
        }
    }
}
