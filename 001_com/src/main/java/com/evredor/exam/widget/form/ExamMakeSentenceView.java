/*
 * Builds a word-ordering question in which each sentence choice becomes a tappable chip in a flow
 * layout, working with the activity that owns the answer area. Tapping an unused chip records its
 * screen point by sequence, marks it selected and passes a clone to the activity. The activity
 * runs the fly-up and fly-down animations using the stored points, and calls resetItem or resetAll
 * to restore chips. The submit button appears only when the activity's visible count equals the
 * number of choices. Submitting disables the button before asking the activity to submit.
 */
package com.evredor.exam.widget.form;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.MyFlowLayout;
import com.evredor.view.TYCheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序组句
 */
public class ExamMakeSentenceView extends BaseExamCardView implements View.OnClickListener {

    /**
     * Pixel values set in init from 14, 8 and 10 dp; they have no initializers, so values assigned
     * during the super constructor are kept.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private int margin;

    private MyFlowLayout flowLayout;
    private TextView tvSubmit;
    private List<SentenceChoice> choices = new ArrayList<>();
    /**
     * Maps a choice's sequence to the screen point recorded when its chip was tapped.
     */
    private Map<Integer, Point> mapLocation = new HashMap<>();
    /**
     * Maps a choice's sequence to its chip's child index in flowLayout, which matches its index in
     * choices.
     */
    private Map<Integer, Integer> mapIndex = new HashMap<>();
    private BaseExamActivity activity;
    private int choiceCount;

    public ExamMakeSentenceView(Context context) {
        this(context, null);
    }

    public ExamMakeSentenceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExamMakeSentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after init, which the base constructor calls, so mContext is already set for
        // inflation.
        initView();
    }

    @Override
    public void init(Context context) {
        mContext = context;
        margin = DensityUtils.dip2px(mContext, 10);
        horizontalPadding = DensityUtils.dip2px(mContext, 14);
        verticalPadding = DensityUtils.dip2px(mContext, 8);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_exam_make_sentence_view, this);
        flowLayout = view.findViewById(R.id.flow_layout);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void setData(BaseExamActivity activity, GradeContentBean contentBean) {
        this.activity = activity;
        choices.addAll(contentBean.getSentenceChoice());
        choiceCount = choices.size();
        int i = 0;
        for (SentenceChoice choice : choices){
            createCheckedTextView(i, choice);
            i++;
        }
    }

    private void createCheckedTextView(int position, SentenceChoice choice) {
        TYCheckedTextView itemTextView = new TYCheckedTextView(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = margin;
        lp.topMargin = margin;

        itemTextView.setTypeface(KuyuApplication.normalTypeface);
        itemTextView.setClickable(true);
        itemTextView.setText(choice.getOption());
        itemTextView.setTextSize(16);
        itemTextView.setBackgroundResource(R.drawable.shape_exam_item_make_sentence);
        itemTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        itemTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        itemTextView.setOnClickListener(new MyOnItemClickListener(choice));

        flowLayout.addView(itemTextView, lp);
        // Relies on each chip being added at flowLayout child index position.
        mapIndex.put(choice.getSequence(), position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        tvSubmit.setBackgroundResource(R.drawable.shape_blue_20t_25dp);
        // Made unclickable so a second tap cannot submit again; resetAll does not make it
        // clickable.
        tvSubmit.setClickable(false);
        activity.submit();
    }

    /**
     * 存储每个词的位置
     * @param sequence
     * @param location
     */
    public void saveItemLocation(int sequence, Point location) {
        mapLocation.put(sequence, location);
    }

    /**
     * 飞动画
     * @param choice
     * @param fromLocation
     */
    public void obtainedItemLocation(SentenceChoice choice, Point fromLocation) {
        // Passes the chip's stored point, followed by fromLocation, to the activity's fly-up
        // animation.
        Point location = mapLocation.get(choice.getSequence());
        activity.flyUpAnim(choice, location, fromLocation);
    }

    /**
     * 移除已被选中的词
     * @param choice
     */
    public void removeWord(SentenceChoice choice, Point fromLocation) {
        // Here fromLocation comes first and the chip's stored point second, which is the reverse
        // of the fly-up call.
        activity.flyDownAnim(choice, fromLocation, mapLocation.get(choice.getSequence()));
    }

    /**
     * 被删除后，更新底部视图的状态
     */
    public void resetItem(int sequence) {
        SentenceChoice choice = findChoice(sequence);
        // sequence must belong to a choice added by setData, because findChoice returns null
        // otherwise.
        choice.setSelected(false);

        // Finds the chip through mapIndex and restores the unselected background and black text.
        int position = mapIndex.get(sequence);
        TextView itemTextView = (TextView) flowLayout.getChildAt(position);
        itemTextView.setBackgroundResource(R.drawable.shape_exam_item_make_sentence);
        itemTextView.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    /**
     * 当重置的时候，更新底部视图状态
     */
    public void resetAll(){
        // Clears selection on every choice, then restores every flowLayout child's style, so all
        // chips can be tapped again.
        for (SentenceChoice choice : choices)
            choice.setSelected(false);

        int appCount = flowLayout.getChildCount();
        for (int i = 0; i < appCount; i++) {
            TextView textView = (TextView) flowLayout.getChildAt(i);
            textView.setBackgroundResource(R.drawable.shape_exam_item_make_sentence);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Linear search that returns the first choice with this sequence, or null.
     */
    private SentenceChoice findChoice(int sequence) {
        SentenceChoice choice = null;
        for (SentenceChoice sentenceChoice : choices){
            if (sentenceChoice.getSequence() == sequence){
                choice = sentenceChoice;
                break;
            }
        }
        return choice;
    }

    private class MyOnItemClickListener implements View.OnClickListener {

        private SentenceChoice word;

        public MyOnItemClickListener(SentenceChoice word) {
            this.word = word;
        }

        @Override
        public void onClick(View v) {

            // A chip counts only once: taps on already-selected words, taps within 400 ms of the
            // previous one, and taps while the activity disallows answering are all ignored.
            if (activity.canAnswerQuestion() && !ClickCheckUtils.isFastClick(400) && !word.isSelected()){

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Offsets by the padding to reach the text start; for example, if the paddings
                // convert to 42 and 24 px, a chip at (100, 300) is stored as (142, 324).
                Point point = new Point(location[0] + horizontalPadding, location[1] + verticalPadding);
                saveItemLocation(word.getSequence(), point);

                TextView itemTextView = (TextView) v;
                word.setSelected(true);
                itemTextView.setBackgroundResource(R.drawable.shape_exam_item_make_sentence_checked);
                itemTextView.setTextColor(mContext.getResources().getColor(R.color.color_f4f4f5));
                // The activity receives the result of cloneSelf rather than word itself, and
                // nothing is added if that result is null.
                SentenceChoice choice = SentenceChoice.cloneSelf(word);
                if (choice != null)
                    activity.addWord(choice);
            }
        }
    }

    public void changeSubmitBtn(int visibleCount) {
        // For example, with 5 choices a count of 4 hides the button and a count of 5 shows it.
        tvSubmit.setVisibility(visibleCount == choiceCount ? VISIBLE : GONE);
    }

}
