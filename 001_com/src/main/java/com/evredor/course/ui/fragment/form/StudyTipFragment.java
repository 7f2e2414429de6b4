/*
 * Shows an encouragement or warning page between exercises: a streak of five or ten correct
 * answers, a wrong answer, or a pile of difficult sentences. Each static factory picks a page
 * type, and onCreate reads that type back from the arguments. initData uses the type to fetch a
 * matching title and Lottie animation from tipTextManager, and initView puts the title on screen.
 * The animation and sound wait for delayTimeMills after the page first becomes visible. The
 * continue button stops the animation and advances with nextForm, and onDestroyView stops the
 * player and animation.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.utils.umeng.AppTrackUtils;

/**
 * @description: 答对五句/十句，答错，累计难句显示
 * @fileName: StudyTipFragment
 */
public class StudyTipFragment extends BaseFormFragment {

    private TextView tvTitle;

    private TextView tvContinue;

    private LottieAnimationView lavRobot;

    private String title;

    private String animLocation;

    private final static int DELAY_TIME_START_ANIM = 500;

    /**
     * The four page types are just distinct values compared in the switch statements; their bit
     * patterns carry no meaning.
     */
    private static final int TYPE_CORRECT_FIVE = 0x1010;
    private static final int TYPE_CORRECT_TEN = 0x1011;
    private static final int TYPE_WRONG = 0x1101;
    private static final int TYPE_DIFFICULT = 0x1111;

    private int type;
    private int correctNum;

    public static StudyTipFragment getCorrectFragment(int correctTotal) {
        // Any multiple of ten gets the ten-streak page: 10 or 20 gives TYPE_CORRECT_TEN and 5 or
        // 15 gives TYPE_CORRECT_FIVE. A total of 0 also lands on TYPE_CORRECT_TEN.
        int pageType = correctTotal % 10 == 0 ? TYPE_CORRECT_TEN : TYPE_CORRECT_FIVE;

        return newInstance(pageType, correctTotal);
    }

    public static StudyTipFragment getWrongFragment() {
        // Passes -1 as the count because only the correct-answer pages put correctNum into their
        // title.
        return newInstance(TYPE_WRONG, -1);
    }

    public static StudyTipFragment getDifficultFragment() {

        return newInstance(TYPE_DIFFICULT, -1);
    }

    private static StudyTipFragment newInstance(int pageType, int correctTotal) {
        StudyTipFragment fragment = new StudyTipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putInt("correctNum", correctTotal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        activity = (LearnActivity) mContext;
        this.mContext = mContext;

        // The 500 ms delay sets how long onFragmentFirstVisible waits before starting the
        // animation and sound.
        delayTimeMills = DELAY_TIME_START_ANIM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // A missing type reads as 0, which matches no case in initData, so title and animLocation
        // stay null.
        type = bundle.getInt("pageType", 0);
        correctNum = bundle.getInt("correctNum", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_study_tip, container, false);
        // initData must come before initView, because initView puts the title that initData
        // computes into the text view.
        initData();
        initView(rootView);

        return rootView;
    }

    private void updateView() {
        // animLocation comes from initData, and this method runs only from the delayed callback in
        // onFragmentFirstVisible, after the views exist.
        lavRobot.setAnimation(animLocation);
        lavRobot.playAnimation();

    }

    private void initView(View rootView) {

        tvTitle = (TextView) rootView.findViewById(R.id.tv_tips);
        tvTitle.setText(title);

        tvContinue = (TextView) rootView.findViewById(R.id.tv_continue);
        tvContinue.setOnClickListener( v -> {
            clickedContinue();
        });

        lavRobot = (LottieAnimationView) rootView.findViewById(R.id.lottie_robot);
    }

    private void playSound() {
        switch (type) {
            case TYPE_WRONG:
                continuousWrongSound();
                break;
            case TYPE_DIFFICULT:
                difficultSound();
                break;
            // Both correct-answer page types, and any unknown type, fall through to the
            // streak-correct sound.
            default:
                continuousCorrectSound();
                break;
        }
    }

    private void clickedContinue() {
        // Stops the animation before advancing so it does not keep running while the next form
        // loads.
        clearLottieAnim();
        nextForm();

        // Each tap on continue also sends the named page action to analytics.
        AppTrackUtils.uploadPageAction(mContext, "LearningSystem_MyLeson_Continue");
    }

    private void initData() {
        switch (type) {
            case TYPE_CORRECT_FIVE:
                // The same index reads both the text list and the image list, which keeps each
                // title paired with its animation; the lists must line up position by position.
                int fiveTipIndex = tipTextManager.getCorrectFiveTipIndex();
                // The chosen text acts as a format string with correctNum as its argument, so a
                // count of 10 is written into the template.
                title = String.format(tipTextManager.correctFiveTextList.get(fiveTipIndex), correctNum);
                animLocation = tipTextManager.correctFiveImageList.get(fiveTipIndex);
                break;
            case TYPE_CORRECT_TEN:
                int tenTipIndex = tipTextManager.getCorrectTenTipIndex();
                title = String.format(tipTextManager.correctTenTextList.get(tenTipIndex), correctNum);
                animLocation = tipTextManager.correctTenImageList.get(tenTipIndex);
                break;
            case TYPE_WRONG:
                int wrongTipIndex = tipTextManager.getWrongTipIndex();
                title = tipTextManager.wrongTextList.get(wrongTipIndex);
                animLocation = tipTextManager.wrongImageList.get(wrongTipIndex);
                break;
            case TYPE_DIFFICULT:
                int difficultTipIndex = tipTextManager.getDifficultTipIndex();
                title = tipTextManager.difficultTextList.get(difficultTipIndex);
                animLocation = tipTextManager.difficultImageList.get(difficultTipIndex);
                break;
        }
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * These three overrides do nothing here because this page advances only through
     * clickedContinue.
     */
    @Override
    public void onNextClicked() {

    }

    @Override
    public void preNextForm() {

    }

    @Override
    public void playEnded(String path) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player and the animation when the view goes, so no sound or frame outlives the
        // page.
        stopPlayer();
        clearLottieAnim();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        handler.postDelayed(() -> {
            updateView();
            playSound();
        }, delayTimeMills);
    }


    private void clearLottieAnim() {
        // lavRobot is null until initView runs, so the null check covers teardown before the view
        // exists; an animation that is not running is left alone.
        if (lavRobot != null && lavRobot.isAnimating()) {
            lavRobot.cancelAnimation();
            lavRobot.clearAnimation();
        }
    }

}
