/*
 * A listen-and-choose question page: the learner hears the form's audio and picks the right
 * sentence from a list of choices. newInstance stores the choices under "answerList"; onCreate
 * reads them back and takes both the answer and the display text from the form's sentence.
 * initView wires a SelectTextLayout that has this fragment as its controller, and check asks that
 * layout to grade the pick. formRight and formWrong give feedback and show a tip after 300 ms, but
 * they do not advance. onNextClicked moves to the next form unless the heart check asks for a
 * restore.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.view.formType.selectText.SelectTextLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;

/**
 * 听后选择正确句子
 */

public class MultiChoiceFragment extends BaseFormFragment {

    private SelectTextLayout selectTextLayout;
    /**
     * The empty list is replaced in onCreate by whatever is stored under "answerList", which may
     * be null if that key is missing.
     */
    private ArrayList<String> choiceList = new ArrayList<>();

    public static MultiChoiceFragment newInstance(int courseType, String courseCode, Form form, ArrayList<String> choiceList) {
        MultiChoiceFragment fragment = new MultiChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("answerList", choiceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LearnActivity) context;
        mContext = activity;
        // The first playback of the audio starts 600 ms after the page first becomes visible.
        delayTimeMills = 600;
        // 是否显示题型对话框
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        choiceList = (ArrayList<String>) bundle.getSerializable("answerList");
        answer = form.getSentence();
        text = form.getSentence();
        // The translation is formatted into the study_system_form_translation string only when the
        // form has one; otherwise it is the empty string.
        translation = !TextUtils.isEmpty(form.getTranslation()) ?
                String.format(getString(R.string.study_system_form_translation), form.getTranslation())
                        : "";
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_choose_sentence);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_choice, container, false);
        initView(view);
        checkHeartWhenEnters();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener mySimpleGestureListener = new MySimpleGestureListener();
        mySimpleGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, mySimpleGestureListener);
        // init controls
        rlRoot = view.findViewById(R.id.rlRoot);
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());
        cardView = view.findViewById(R.id.cardView);
        imgPic = view.findViewById(R.id.imgPicture);
        ImageLoader.show(mContext, getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);
        formAudioPlayer = view.findViewById(R.id.formAudioPlayer);
        formAudioPlayer.setAudioUrl(getFormAudioUri(form));
        formAudioPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formAudioPlayer);
        selectTextLayout = view.findViewById(R.id.selectTextLayout);
        selectTextLayout.setData(courseCode, answer, choiceList);
        selectTextLayout.setEnableCheck(enableCheck);
        selectTextLayout.setController(this);
        tvCheck = view.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();
        tvCheck.setOnClickListener(v -> check());
        // The card's touches go to the gesture detector, which reports single and double taps back
        // to this fragment.
        cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> playMedia(false), delayTimeMills);
    }

    @Override
    public void check() {
        // Check does nothing while checkButtonEnabled is false. Once it is true, taps within 500
        // ms of the last one are still ignored.
        if (checkButtonEnabled) {
            if (ClickCheckUtils.isFastClick(500)) return;
            selectTextLayout.checkResult();
        }
    }

    @Override
    public void doDestroy() {
        // The picture's drawables are released and pending handler posts are dropped, so no
        // delayed tip can appear after the fragment is destroyed.
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void formRight() {
        addCorrectData(form.getFormCode());
        successSound();
        // 更新进度条
        updateProgress();
        // The correct tip appears 300 ms after the answer is recorded and progress is updated.
        // Moving on waits for the learner to tap Next.
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        // A wrong answer is recorded, a heart is removed and the form is collected as a wrong
        // question before the tip is scheduled. The guide is then shown straight away, without the
        // delay.
        addWrongData(form.getFormCode());
        failedSound();
        // 扣除红心
        reduceRedHeart();
        // 收藏错题
        collectionWrongForm(form);
        handler.postDelayed(()-> showWrongTip(), 300);
        // 辅导
        GuideUtils.showWrongFormGuide(this);
    }

    @Override
    public void preNextForm() {
        nextForm();
    }

    @Override
    public void onNextClicked() {
        // True means the hearts need restoring; in that case the fragment does not advance,
        // otherwise it goes to the next form.
        boolean needRestore = checkHeartForTipFragment();
        if (!needRestore) {
            preNextForm();
        }
    }

}
