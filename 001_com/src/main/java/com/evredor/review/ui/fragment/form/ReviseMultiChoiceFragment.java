/*
 * Runs a text-choice revision form in which the form's sentence is the answer and choiceList holds
 * the options. onAttach must run before initView, because it sets mContext, the 600 ms media delay
 * and tip-form mode. onCreate restores the arguments, and onCreateView inflates the layout and
 * wires the views. check hands judging to selectTextLayout. formRight and formWrong play a sound,
 * update progress, record the outcome with the activity and post the matching tip on the shared
 * handler, which doDestroy clears.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.review.ui.view.ReviseSelectTextLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;

/**
 * 选择文本-文字选择
 */
public class ReviseMultiChoiceFragment extends BaseRevisionFragment {

    /**
     * This empty list is replaced in onCreate by whatever is stored under "answerList".
     */
    private ArrayList<String> choiceList = new ArrayList<>();
    private ReviseSelectTextLayout selectTextLayout;

    /**
     * The options are stored under "answerList", not "choiceList", and onCreate reads them back
     * with that same key.
     */
    public static ReviseMultiChoiceFragment newInstance(int courseType, String courseCode, RevisionForm form, ArrayList<String> choiceList, RevisionSlide slide) {
        ReviseMultiChoiceFragment fragment = new ReviseMultiChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("slide", slide);
        bundle.putSerializable("answerList", choiceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseRevisionActivity, or this cast throws ClassCastException;
        // formRight and formWrong rely on it for addCorrectForm and addWrongForm.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        // The first playMedia call waits 600 ms after the fragment first becomes visible.
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // If "courseType" is missing, the value falls back to 0.
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (RevisionForm) bundle.getSerializable("form");
        slide = (RevisionSlide) bundle.getSerializable("slide");
        choiceList = (ArrayList<String>) bundle.getSerializable("answerList");
        // answer and text both take the sentence; only answer is passed to selectTextLayout as the
        // value the choices are judged against.
        answer = form.getSentence();
        text = form.getSentence();
        // An empty or null translation yields "" instead of the format string filled with nothing,
        // so no bare translation label is shown.
        translation = (TextUtils.isEmpty(form.getTranslation()) ? "" : String.format(getString(R.string.study_system_form_translation), form.getTranslation()));
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_choose_sentence);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_revise_multi_choice, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * The gesture detector is created first because the card's touch listener, set at the end of
     * this method, forwards events to it.
     */
    public void initView(View rootView) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, gestureListener);
        rlRoot = rootView.findViewById(R.id.rlRoot);
        formTypeLayout = rootView.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());
        cardView = rootView.findViewById(R.id.cardView);
        imgPic = rootView.findViewById(R.id.imgPicture);
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        formAudioPlayer = rootView.findViewById(R.id.formAudioPlayer);
        formAudioPlayer.setAudioUrl(getFormAudioUri(form));
        formAudioPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formAudioPlayer);
        selectTextLayout = rootView.findViewById(R.id.selectTextLayout);
        selectTextLayout.setData(courseCode, answer, choiceList);
        selectTextLayout.setEnableCheck(enableCheck);
        selectTextLayout.setController(this);
        tvCheck = rootView.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();
        tvCheck.setOnClickListener((v) -> {
            check();
        });
        cardView.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
    }

    @Override
    public void check() {
        // A disabled check button makes taps do nothing.
        if (!checkButtonEnabled)
            return;
        // A tap that ClickCheckUtils.isFastClick(500) reports as fast is ignored, so a double tap
        // does not run checkResult twice.
        if (ClickCheckUtils.isFastClick(500))
            return;
        selectTextLayout.checkResult();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Removing every pending callback cancels delayed playMedia and tip posts, so none of them
        // runs after the views are torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void formRight() {
        // A right answer counts toward progress and the activity's correct total, sends the slide
        // to uploadWrongData, then shows the correct tip 300 ms later.
        successSound();
        updateProgress();
        activity.addCorrectForm();
        uploadWrongData(slide);
        // 显示答案
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        // A wrong answer plays the fail sound, updates progress and the activity's wrong total,
        // then shows the wrong tip 300 ms later.
        failedSound();
        updateProgress();
        activity.addWrongForm();
        // 显示答案
        handler.postDelayed(() -> showWrongTip(), 300);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> playMedia(false), delayTimeMills);
    }

    @Override
    public void preNextForm() {
        // preNextForm moves straight on; onNextClicked goes through it, so changing it changes the
        // Next button too.
        nextForm();
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }
}
