/*
 * Runs one timed word-ordering question. Each option word becomes a tappable CheckedTextView in a
 * flow layout, and a hidden look-alike TextView is added to the root layout. Tapping a word
 * appends it to or cuts it from the answer string s_topcontent, and its offset is recorded in
 * maps. A look-alike then slides between the word's option slot and its place on the answer line.
 * Once every option is placed, the joined words are compared with the question's sentence, the
 * result goes to the hosting activity, and the next slide follows a second later; a countdown
 * sized by the option count scores the question wrong if it runs out first.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.CountDownProgressBar;
import com.evredor.view.MyFlowLayout;
import com.evredor.view.UnderLineTextView;
import com.evredor.view.ViewTools;

import java.util.HashMap;
import java.util.Map;

public class WordToSentenceFragment extends BaseUnitEvaluationFragment implements View.OnClickListener {

    private  ImageView imgBack; //返回
    private MyFlowLayout optionsLayout;//答案选项容器
    private int padding;//选项之间的距离
    private int paddingRight;//选项的内边距
    private int paddingTop;//选项的内边距
    private UnderLineTextView tvContent;// 放答案的容器
    private CountDownProgressBar pbProgress;//计时器
    private UnitEvaluationActivity activity;
    private RelativeLayout rootView;//根view
    private TextView tvTmp;//用于取得临时选项的父容器
    private boolean isSelected = true;//标志计时期
    /**
     * Maps each placed option view to its 1-based start offset in s_topcontent, which is the
     * string length before the word was appended, plus one. The offset is used to cut the word
     * back out and to find where it sits on the answer line, and the entry count tells checkRight
     * when every option is placed.
     */
    private HashMap<View, Integer> maps = new HashMap<>();
    private String s_topcontent = ""; //当前选中的答案
    private int[] position1 = new int[2];//选择前的坐标
    private int [] position2 = new int[2];//选择后点击后的坐标点
    private Handler handler = new Handler();

    private View view;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a UnitEvaluationActivity, and any other
        // host throws ClassCastException here. The stored activity is also the Context for the
        // sizes and views built in onCreateView.
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which reads options and preExam to build the option views and
        // size the timer.
        getArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_word_to_sentence,null);
        // initData must come before initView because the option views built there use the padding
        // values it computes.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        //选项的外边距和内边距
        padding = DensityUtils.dip2px(activity,10);
        paddingRight = DensityUtils.dip2px(activity,20);
        paddingTop = DensityUtils.dip2px(activity,10);
    }

    private void initView(View view) {
        rootView = view.findViewById(R.id.rl_root);
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        optionsLayout = view.findViewById(R.id.pre_test_sentence_question);
        tvContent = view.findViewById(R.id.tv_content);
        tvTmp = view.findViewById(R.id.tv_tmp);
        pbProgress = view.findViewById(R.id.pb_progress);

        tvContent.setText("");
        // Option i becomes child i of optionsLayout, and its look-alike is appended to rootView in
        // the same order, which showBottom relies on when it looks the look-alike up by index.
        for(String s : options){
            createCheckedTextView(s,optionsLayout);
            rootView.addView(createTextView(s));
        }

        showBottom(optionsLayout,tvContent,tvTmp);
        tvContent.setText("");

        int duration;//倒计时的时间
        // Timer length grows with the number of words: up to 5 options gives 15 s, 6 to 10 gives
        // 25 s, and more gives 35 s. For example, 7 words set 25000 ms.
        if (options.size() <= 5) {
            duration = 15 * 1000;
        } else if (options.size() > 5 && options.size() <= 10) {
            duration = 25 * 1000;
        } else {
            duration = 35 * 1000;
        }
        pbProgress.setDuration(duration);
        pbProgress.setCountDownTimerListener(new CountDownProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                // isSelected keeps the timeout from scoring the question; it is cleared here and when
                // the answer is graded, so the question is scored once and moves on.
                if (isSelected){
                    isSelected = false;
                    activity.addCorrect(false,preExam.getCode());
                    activity.nextSlide();
                }
            }
        });
        AnimUtils.startCountDownViewAnim(pbProgress);
    }


    //创建选项
    private void createCheckedTextView(String s ,ViewGroup ll_bottom){
        CheckedTextView tv = new CheckedTextView(activity);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = padding;
        params2.topMargin = padding;
        params2.bottomMargin = padding;
        params2.rightMargin = padding;
        // Options start hidden, and showBottom makes each one visible when it attaches its click
        // listener.
        tv.setVisibility(View.INVISIBLE);
        tv.setClickable(true);
        tv.setText(s);
        tv.setTextSize(16);

        tv.setBackgroundResource(R.drawable.shape_make_sentence_option);
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
        ll_bottom.addView(tv, params2);
    }


    //创建tmp
    private View createTextView(String s) {
        // Matches the option's background, padding, text size and color so the look-alike passes
        // for the option while it moves; it is invisible except while an animation runs.
        TextView tv_tmp = new TextView(activity);
        tv_tmp.setBackgroundResource(R.drawable.shape_make_sentence_option);
        tv_tmp.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
        tv_tmp.setText(s);
        tv_tmp.setTextSize(16);
        tv_tmp.setTextColor(activity.getResources().getColor(R.color.white));
        tv_tmp.setVisibility(View.INVISIBLE);
        return tv_tmp;
    }

    //选项
    private void showBottom(final ViewGroup ll_bottom, final TextView tv_topcontent, final TextView tvTmp) {
        // i is the option's index, which is also used to fetch its look-alike from tvTmp's parent.
        for (int i = 0; i < ll_bottom.getChildCount(); i++) {
            //根容器
            final ViewGroup viewGoup = (ViewGroup) tvTmp.getParent();
            final int pos = i;
            //单个选项
            final CheckedTextView mTextView = (CheckedTextView) ll_bottom.getChildAt(i);
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 500 ms of the previous one, as judged by
                    // ClickCheckUtils.isFastClick, are ignored.
                    if (ClickCheckUtils.isFastClick(500)) return;

                    if (!mTextView.isChecked()) {
                        mTextView.setChecked(true);
                        mTextView.setAlpha(0.3f);
                        mTextView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                        maps.put(mTextView,new Integer(s_topcontent.length() + 1));
                        s_topcontent += mTextView.getText().toString() + " ";
                    }else {
                        // Unchecking needs an offset in maps. position2 gets the option's screen
                        // spot as the end of the move. position1 gets the answer line's spot, plus
                        // the width ViewTools.getViewWidth gives for the text up to this word's
                        // offset, less paddingRight, as the start.
                        if (maps!=null&&maps.size()>0){
                            try {
                                mTextView.getLocationOnScreen(position2);
                                tv_topcontent.getLocationOnScreen(position1);
                                position1[0]+=ViewTools.getViewWidth(tv_topcontent,maps.get(mTextView), s_topcontent)- paddingRight;
                                mTextView.setChecked(false);
                                mTextView.setAlpha(1.0f);
                                mTextView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                                // Removes this option's word and its trailing space at the offset
                                // recorded for it, leaving other words with the same text intact.
                                int start = maps.get(mTextView) - 1;
                                s_topcontent = s_topcontent.substring(0, start) + s_topcontent.substring(start + mTextView.getText().length() + 1);
                                tv_topcontent.setText(s_topcontent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //动画
                    final TextView tv_tmp = (TextView) viewGoup.getChildAt(pos + 2);
                    final int [] tmp = new int[2];
                    tv_tmp.getLocationOnScreen(tmp);
                    // The animation starts 100 ms after the tap; the view that moves is the
                    // look-alike, while the option itself stays in place with only its alpha
                    // changed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (maps!=null&&maps.size()>0){
                                try {
                                    // For a checked word, the move runs from the option's screen
                                    // spot (position1) to its place on the answer line
                                    // (position2). For an unchecked word, the positions set at tap
                                    // time in the shared fields are used unchanged.
                                    if (mTextView.isChecked()){
                                        mTextView.getLocationOnScreen(position1);
                                        tv_topcontent.getLocationOnScreen(position2);
                                        position2[0]+=ViewTools.getViewWidth(tv_topcontent,maps.get(mTextView), s_topcontent)- paddingRight;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Screen y grows downward, so this is true when the move goes
                                // upward. Only then is a fade added, starting 200 ms into the 500
                                // ms slide and lasting 200 ms.
                                boolean alphaAnim = position1[1] - tmp[1] > position2[1] - tmp[1];
                                AnimationSet set = new AnimationSet(true);
                                // Coordinates are taken relative to the look-alike's own screen
                                // position tmp, since TranslateAnimation deltas are measured from
                                // where the view is laid out.
                                TranslateAnimation translateAnimation = new TranslateAnimation(position1[0] - tmp[0],
                                        position2[0] - tmp[0],
                                        position1[1] - tmp[1],
                                        position2[1] - tmp[1]);
                                translateAnimation.setDuration(500);
                                translateAnimation.setZAdjustment(Animation.ZORDER_TOP);
                                translateAnimation.setInterpolator(new DecelerateInterpolator());
                                set.addAnimation(translateAnimation);
                                if (alphaAnim) {
                                    AlphaAnimation alphaAnimation = new AlphaAnimation(1,
                                            0);
                                    alphaAnimation.setStartOffset(200);
                                    alphaAnimation.setDuration(200);
                                    alphaAnimation.setInterpolator(new DecelerateInterpolator());
                                    set.addAnimation(alphaAnimation);
                                }
                                set.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        tv_tmp.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            // A placed word is shown on the answer line only after
                                            // it has landed, and it may complete the answer. A
                                            // removed word has its later neighbours' offsets
                                            // shifted before its own entry is dropped, since
                                            // checkMap reads that entry's offset.
                                            if (mTextView.isChecked()) {
                                                tv_topcontent.setText(s_topcontent);
                                                checkRight(ll_bottom);
                                            } else {
                                                checkMap(mTextView,maps.get(mTextView));
                                                maps.remove(mTextView);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mTextView.setClickable(true);
                                        tv_tmp.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                tv_tmp.startAnimation(set);
                            }

                        }
                    },100);
                }

            });

        }

    }

    /*答案正确性检测*/
    private void checkRight(ViewGroup ll_bottom) {
        if (maps.size() == ll_bottom.getChildCount()) {
            String answer = preExam.getSentence().replace(" ","");
            if (s_topcontent.replace(" ", "").equals(answer)) {
                s_topcontent = "";
                maps.clear();
                isSelected = false;
                activity.addCorrect(true,preExam.getCode());
            }else {
                s_topcontent = "";
                maps.clear();
                isSelected = false;
                activity.addCorrect(false,preExam.getCode());
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.nextSlide();
                }
            },1000);
        }
    }

    /*跟新map*/
    private void checkMap(CheckedTextView mTextView, int pos) {
        // Shifts every offset after the removed word back by its length plus its trailing space:
        // removing "I" at 1 moves "am" from 3 to 1. Entries at or before pos are left alone,
        // including the removed word's own.
        for (Map.Entry<View, Integer> entry : maps.entrySet()) {
            int i = entry.getValue();
            if (i>pos) entry.setValue(new Integer(i - mTextView.getText().length() - 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed runnables so neither a tap animation nor nextSlide runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.img_back){
            // Back is forwarded to the activity only while it is neither finishing nor destroyed.
            if (activity!=null&&!activity.isFinishing()&&!activity.isDestroyed()){
                activity.onBackPressed();
            }
        }
    }
}
