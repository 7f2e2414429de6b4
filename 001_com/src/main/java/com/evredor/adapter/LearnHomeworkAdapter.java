/*
 * Backs a ListView of a chapter's homework tasks, one row per HomeworkStatus from
 * item_learn_homewrok, with a Holder stored in each row's tag. The constructor turns the chapter
 * code into a level index once, by which LevelN text the code contains. That index picks the
 * pressed and released row colours from ORDI and DOWN. On every bind, setBackgroundColor tests the
 * same code again to colour the row background, divider, arrow and title. Finished tasks get their
 * own frame background, an untinted icon and a completed title colour. Unfinished tasks get a grey
 * frame and a white-tinted icon. Row taps are passed to LearnHomeworkActivity.ItemClick with the
 * row index.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.ColorInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.homework.LearnHomeworkActivity;
import com.evredor.bean.HomeworkStatus;
import com.evredor.view.TYTextView;

import java.util.List;

public class LearnHomeworkAdapter extends BaseAdapter {
    private Context context;
    private List<HomeworkStatus> datas;
    private LearnHomeworkActivity activity;
    private String chapterCode;
    private int level;//0,1,2,3,4,5 -> a1,a2,b1,b2,c1,c2
    /**
     * Row colours at rest, one per level index, applied on release or cancel. getLevel only
     * returns 0 to 5, which matches the six entries here and in DOWN.
     */
    @ColorInt
    private int[] ORDI = {-919300, -263442, -1508617, -396567, -1180685, -264716};
    /**
     * Row colours while pressed, in the same level order as ORDI.
     */
    @ColorInt
    private int[] DOWN = {-2299150, -724000, -2362641, -725797, -2296345, -331537};


    public LearnHomeworkAdapter(Context context, List<HomeworkStatus> datas, LearnHomeworkActivity activity, String chapterCode) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        this.chapterCode = chapterCode;
        // chapterCode is only assigned in this constructor, so the level computed here stays in
        // step with the colours setBackgroundColor picks from the same code.
        this.level = getLevel();
    }

    /**
     * Tests Level1 through Level6 in that order and returns the index of the first match. For
     * example, Course-Level3-Unit2 gives 2. A null, empty or unmatched code gives 0.
     */
    private int getLevel() {
        int level = 0;
        if (!TextUtils.isEmpty(chapterCode)) {
            if (chapterCode.contains("Level1")) {
                level = 0;
            } else if (chapterCode.contains("Level2")) {
                level = 1;
            } else if (chapterCode.contains("Level3")) {
                level = 2;
            } else if (chapterCode.contains("Level4")) {
                level = 3;
            } else if (chapterCode.contains("Level5")) {
                level = 4;
            } else if (chapterCode.contains("Level6")) {
                level = 5;
            }
        }
        return level;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A fresh row is inflated and its views looked up only when ListView has no view to
        // recycle. Otherwise the Holder saved in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_learn_homewrok, viewGroup, false);
            holder = new Holder();
            holder.fl = (FrameLayout) view.findViewById(R.id.fl);
            holder.tvTitle = (TYTextView) view.findViewById(R.id.tv_content);
            holder.ivStatus = (ImageView) view.findViewById(R.id.iv_status);
            holder.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            holder.divider = view.findViewById(R.id.divider);
            holder.enter = (ImageView) view.findViewById(R.id.iv_left);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        HomeworkStatus homeworkStatus = datas.get(i);
        // The frame background is set in both cases, so a recycled row never keeps the other
        // state's shape.
        if (homeworkStatus.is_finish()) {
            holder.fl.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_homework));
        } else {
            holder.fl.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_gray));
        }
        // Speaking tasks show their sentence with the speaking icon, and all other types show the
        // word sentence with the writing icon. Clearing the filter on finished rows removes any
        // white tint a recycled icon still carries.
        if ("repeatSpeakH".equals(homeworkStatus.getForm_show_type())) {
            holder.tvTitle.setText(homeworkStatus.getSentence());
            holder.ivStatus.setImageResource(R.drawable.chapter_speaking);
            if (homeworkStatus.is_finish()) {
                holder.ivStatus.setColorFilter(null);
            } else {
                holder.ivStatus.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.tvTitle.setText(homeworkStatus.getWord_sentence());
            holder.ivStatus.setImageResource(R.drawable.chapter_writing);
            if (homeworkStatus.is_finish()) {
                holder.ivStatus.setColorFilter(null);
            } else {
                holder.ivStatus.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        }
        // Runs after the icon setup and overwrites the row background, divider colour, arrow and
        // title colour for the chapter's level.
        setBackgroundColor(holder.rlContent, holder.divider, holder.enter, homeworkStatus.is_finish(), holder.tvTitle);
        // The first row has no divider above it.
        holder.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        // Passes the part of the task code before its first dash, so X-12 passes X. A code without
        // a dash is passed whole, and a null code throws.
        holder.tvTitle.setTypeface(homeworkStatus.getCode().split("-")[0]);
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index captured at bind time is handed to the activity.
                activity.ItemClick(i);
            }
        });
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and the click listener above still fires. Returning true would stop row taps from
        // reaching ItemClick.
        holder.rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:/*按下*/
                        try {
                            v.setBackgroundColor(DOWN[level]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:/*抬起*/
                        try {
                            // On release or cancel the row takes the ORDI colour, replacing the
                            // resource colour that setBackgroundColor set.
                            v.setBackgroundColor(ORDI[level]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }

        });

        return view;
    }

    /**
     * Chooses a branch with the same LevelN tests as getLevel and sets the row background, divider
     * colour and arrow tint for that level. Finished titles get a level-specific completed colour,
     * while every unfinished title uses homework_a1_title_normal. An empty chapter code skips
     * everything, and a code with no LevelN only sets the arrow image.
     */
    private void setBackgroundColor(RelativeLayout item, View line, ImageView enter, boolean isFinish, TextView title) {

        if (!TextUtils.isEmpty(chapterCode)) {
            // The arrow image is set before the level checks, so any non-empty code gets it even
            // when no level matches.
            enter.setImageResource(R.drawable.img_white_enter);
            if (chapterCode.contains("Level1")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.a1_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.a1_line));
                enter.setColorFilter(Color.parseColor("#a0d5f9"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            } else if (chapterCode.contains("Level2")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.a2_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.a2_line));
                enter.setColorFilter(Color.parseColor("#a99f28"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a2_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            } else if (chapterCode.contains("Level3")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.b1_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.b1_line));
                enter.setColorFilter(Color.parseColor("#05b29f"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_b1_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            } else if (chapterCode.contains("Level4")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.b2_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.b2_line));
                enter.setColorFilter(Color.parseColor("#ce9f37"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_b2_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            } else if (chapterCode.contains("Level5")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.c1_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.c1_line));
                enter.setColorFilter(Color.parseColor("#33aa72"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_c1_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            } else if (chapterCode.contains("Level6")) {
                item.setBackgroundColor(activity.getResources().getColor(R.color.c2_bg));
                line.setBackgroundColor(activity.getResources().getColor(R.color.c2_line));
                enter.setColorFilter(Color.parseColor("#ee7065"), PorterDuff.Mode.SRC_IN);
                if (isFinish) {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_c2_title_complete));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.homework_a1_title_normal));
                }
            }
        }
    }

    /**
     * The views of one row, created with the row and kept in its tag so later binds skip
     * findViewById.
     */
    class Holder {
        FrameLayout fl;
        TYTextView tvTitle;
        ImageView ivStatus;
        RelativeLayout rlContent;
        View divider;
        ImageView enter;
    }
}
