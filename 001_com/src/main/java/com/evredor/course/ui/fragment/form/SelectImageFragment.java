/*
 * Shows one form's sentence and audio together with a shuffled set of images, one for each form in
 * the passed list, and records whether the learner picks this form's own image. newInstance packs
 * the arguments into a Bundle, and onCreate reads them back, takes the form's image URI as the
 * answer and builds the image list. onCreateView wires the views and hands the answer and the
 * images to the selection layout, which has this fragment as its controller. A result is recorded
 * only once for each form code, and a recorded wrong answer makes processRedHeart take a heart
 * before it moves on.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.view.formType.selectImage.SelectImageLayout;
import com.evredor.utils.GuideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选图
 */

public class SelectImageFragment extends BaseFormFragment {

    /**
     * Found in initView, then given the answer and the shuffled image list.
     */
    private SelectImageLayout selectImageLayout;
    /**
     * Form codes already scored; addCorrectData and addWrongData skip any code in here, so a
     * second pick for the same form neither reports to the activity again nor is judged twice.
     */
    private Set<String> learnedForms = new HashSet<>();
    /**
     * Becomes true only when a wrong answer is recorded; processRedHeart reads it to decide
     * whether a heart is taken.
     */
    private boolean isWrong;
    /**
     * One image URI for each form in the formList argument; onCreate fills it and then shuffles
     * it.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Arguments are stored in a Bundle rather than passed to a constructor so the framework can
     * restore them when it re-creates the fragment; onCreate reads them back under the same keys.
     */
    public static SelectImageFragment newInstance(int courseType,
                                                  String courseCode,
                                                  Form form,
                                                  ArrayList<Form> formList) {
        SelectImageFragment selectImageFragment = new SelectImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("formList", formList);
        selectImageFragment.setArguments(bundle);

        return selectImageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host is not a LearnActivity; activity is later used for
        // addCheckableForm.
        activity = (LearnActivity) context;
        mContext = activity;

        // Wait in milliseconds before the first audio playback in onFragmentFirstVisible.
        delayTimeMills = 600;
        isShowTipForm = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");

        // Nothing here checks for null, so a missing "form" argument fails on the next line.
        form = (Form) bundle.getSerializable("form");
        //获取正确答案 答案
        answer = getFormImageUri(form);

        type = form.getFormType();

        defaultCommand = getString(R.string.form_type_tip_choose_image);

        // Unchecked cast; a missing list would throw a NullPointerException in the loop below.
        List<Form> formList = (ArrayList<Form>)bundle.getSerializable("formList");
        for(Form mForm : formList) {
            imageList.add(getFormImageUri(mForm));
        }
        // Shuffled, so the options do not show up in the order of formList.
        Collections.shuffle(imageList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root the view is not attached here; the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_select_image, null);
        initView(view);
        checkHeartWhenEnters();

        return view;
    }

    public void initView(View view) {
        //播放器
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        // As a lifecycle observer the player is told about this fragment's lifecycle events.
        getLifecycle().addObserver(formSpeakerPlayer);

        //题型
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        //文字框
        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);
        // A SPANNABLE buffer allows spans to be set on the text after it is shown.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        //选图控件
        selectImageLayout = view.findViewById(R.id.selectImageLayout);
        //设置数据
        selectImageLayout.setData(answer, imageList);
        selectImageLayout.setController(this);
    }

    @Override
    public void doDestroy() {
        // Removes every task still pending on handler, including the delayed playback and
        // postReduceHeart, so none of them runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Records the result, plays the success sound and then updates progress; no heart is touched
     * on this path.
     */
    @Override
    public void formRight() {
        //添加对的状态
        addCorrectData(form.getFormCode());

        //声音
        successSound();

        //更新进度 心 已学习 星星
        updateProgress();
    }

    /**
     * Hearts are not reduced here; that happens later in processRedHeart, which reads the flag
     * that addWrongData sets.
     */
    @Override
    public void formWrong() {
        //添加错的状态
        addWrongData(form.getFormCode());

        //声音
        failedSound();

        //导学图
        GuideUtils.showWrongFormGuide(this);
    }

    @Override
    public void addCorrectData(String formCode) {
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            judgeCorrectness(true);
        }
    }

    @Override
    public void addWrongData(String formCode) {
        // The code is marked as learned here too, so after a wrong answer a later right pick is
        // ignored by addCorrectData.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 0);
            judgeCorrectness(false);
            //加入错题
            collectionWrongForm(form);

            isWrong = true;
        }
    }

    //#region 错误答案处理逻辑

    /**
     * 处理错误答案的逻辑
     */
    public void processRedHeart() {
        // If no wrong answer was recorded, go straight on without touching hearts.
        if (!isWrong) {
            preNextForm();

            return;
        }

        reduceRedHeart();
        // postReduceHeart runs 500 ms after the heart is taken, unless doDestroy removes it first.
        handler.postDelayed(()-> postReduceHeart(), 500);
    }

    /**
     * 减完心后续的逻辑
     */
    private void postReduceHeart() {
        boolean isShowAgain = checkHeartForNoTipFragment();
        // When the check returns true the fragment stops here and does not move to the next form.
        if (isShowAgain) {
            return;
        }

        preNextForm();
    }

    //#endregion

    /**
     * 下一题、提示页前处理
     */
    @Override
    public void preNextForm() {
        nextForm();
    }

    /**
     * 第一次可见
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        //延时播放音频
        handler.postDelayed(()-> {
            // Plays the form's audio delayTimeMills (600 ms) after the fragment first becomes
            // visible.
            playFromSpeaker();
        }, delayTimeMills);
    }

}
