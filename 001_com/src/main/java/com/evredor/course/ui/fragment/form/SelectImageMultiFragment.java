/*
 * Shows several forms as image choices and steps through them one at a time: position picks the
 * current form, whose sentence and audio are shown, and the learner picks its image.
 * createDataList builds one ChoiceItemModel for each form and puts the same objects into
 * originalDataList, in form order, and into choiceList, which is then shuffled; both lists and the
 * forms go to the multi-image layout. A caller moves on with updatePosition and then
 * updateTopView, and every method that needs the current form first re-reads it from position.
 * Each form code is scored only once, and any wrong answer makes processRedHeart take a heart.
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
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.ui.view.formType.selectMultiImage.SelectMultiImageLayout;
import com.evredor.utils.GuideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多选图
 */

public class SelectImageMultiFragment extends BaseFormFragment {

    /**
     * Index into formList of the current form; it starts at 0 and changes only through
     * updatePosition. It is not range-checked, so it must stay between 0 and formNum - 1.
     */
    private int position = 0;
    private SelectMultiImageLayout selectMultiImageLayout;
    /**
     * Codes of all forms scored so far in this fragment, so each form is recorded at most once.
     */
    private Set<String> learnedForms = new HashSet<>();
    /**
     * Set by the first wrong answer on any form and never cleared, so one miss among several forms
     * still costs a heart in processRedHeart.
     */
    private boolean isWrong;
    /**
     * Size of formList, taken once in onCreate; createDataList loops this many times.
     */
    private int formNum;
    private ArrayList<Form> formList = new ArrayList<>();
    /**
     * Holds the same item objects as choiceList, so a change to an item's selected state shows in
     * both lists.
     */
    private List<ChoiceItemModel> originalDataList = new ArrayList<>();
    private List<ChoiceItemModel> choiceList = new ArrayList<>();

    /**
     * There is no separate form argument; the current form always comes from formList at position.
     */
    public static SelectImageMultiFragment newInstance(int courseType,
                                                       String courseCode,
                                                       ArrayList<Form> formList) {
        SelectImageMultiFragment selectImageMultiFragment = new SelectImageMultiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("formList", formList);
        selectImageMultiFragment.setArguments(bundle);

        return selectImageMultiFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (LearnActivity) context;
        mContext = activity;

        delayTimeMills = 600;
        isShowTipForm = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");

        formList = (ArrayList<Form>)bundle.getSerializable("formList");
        formNum = formList.size();

        // The question type comes from the first form, so an empty list throws
        // IndexOutOfBoundsException here.
        type = formList.get(0).getFormType();
        defaultCommand = getString(R.string.form_type_tip_choose_image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image_multi, null);
        // Must run before initView, because initView hands the lists filled here to the layout.
        initData();
        initView(view);
        checkHeartWhenEnters();

        return view;
    }

    public void initData() {
        createDataList();

        // Only choiceList is shuffled; originalDataList keeps formList order, so its item i
        // belongs to formList.get(i).
        Collections.shuffle(choiceList);
    }

    /**
     * 创建数据集
     */
    private void createDataList() {
        // Clearing first means a repeated call rebuilds the lists instead of adding a second copy
        // of every item.
        choiceList.clear();
        originalDataList.clear();
        for (int i = 0; i < formNum; i++) {
            Form mForm = formList.get(i);

            ChoiceItemModel choiceItemModelOriginal = new ChoiceItemModel();
            choiceItemModelOriginal.setImageUri(getFormImageUri(mForm));
            choiceItemModelOriginal.setFormCode(mForm.getFormCode());
            // Every choice starts unselected.
            choiceItemModelOriginal.setSelected(false);

            // The same object goes into both lists; for three forms both lists hold those three
            // items, only in a different order.
            choiceList.add(choiceItemModelOriginal);
            originalDataList.add(choiceItemModelOriginal);
        }
    }

    public void initView(View view) {
        //播放器
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        // No audio URL is set here; playAudio sets it for the current form before each play.
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        //题型
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        //文字框
        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);

        // Loads the form at position, since form is still unset before this point.
        getCurrentForm();
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        //选图控件
        selectMultiImageLayout = view.findViewById(R.id.selectMultiImageLayout);
        //设置数据
        selectMultiImageLayout.setData(formNum, formList, originalDataList, choiceList);
        selectMultiImageLayout.setController(this);
    }

    /**
     * 更新UI
     */
    public void updateTopView() {
        // Re-reads form from position; for example, after updatePosition(2) the sentence and audio
        // come from formList.get(2).
        getCurrentForm();
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        //播放音频
        playAudio();
    }

    /**
     * 刷新音频
     */
    private void playAudio() {
        getCurrentForm();
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        // Starts playback right after the URL is switched, so the new form's audio is what plays.
        formSpeakerPlayer.playRecord();
    }

    @Override
    public void formRight() {
        // The form that gets scored is the one at position at the moment the result arrives.
        getCurrentForm();
        //添加对的状态
        addCorrectData(form.getFormCode());
        //声音
        successSound();
    }

    @Override
    public void formWrong() {
        getCurrentForm();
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
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);

            activity.addCheckableForm(formCode, 0);

            judgeCorrectness(false);

            // Uses the field form, which formWrong has just set to the current form.
            collectionWrongForm(form);

            isWrong = true;
        }
    }

    //#region 错误答案处理逻辑

    /**
     * 下一题 提示页前处理
     */
    @Override
    public void preNextForm() {
        nextForm();
    }

    /**
     * 处理错误答案的逻辑
     */
    public void processRedHeart() {
        // If no form was answered wrongly, go on without touching hearts.
        if (!isWrong) {
            preNextForm();

            return;
        }

        reduceRedHeart();
        // Runs postReduceHeart after 500 ms unless doDestroy removes it first.
        handler.postDelayed(()-> postReduceHeart(), 500);
    }

    /**
     * 减完心后续的逻辑
     */
    private void postReduceHeart() {
        boolean isShowAgain = checkHeartForNoTipFragment();
        // When the check returns true, stop here and do not move on.
        if (isShowAgain) {
            return;
        }

        preNextForm();
    }

    //#endregion

    /**
     * 第一次可见方法
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> {
            // Runs delayTimeMills (600 ms) after the fragment first becomes visible.
            delayTask();
        }, delayTimeMills);
    }

    /**
     * 延时任务
     */
    private void delayTask() {
        // Enables clicks on the layout at the same time as the first playback.
        selectMultiImageLayout.setClickable(true);
        playAudio();
    }

    private void getCurrentForm() {
        // formList.get throws if position is out of range.
        form = formList.get(position);
    }

    /**
     * 更新题目位置
     * @param position 题目位置
     */
    public void updatePosition(int position) {
        // Only stores the index; call updateTopView afterwards to refresh the sentence and audio.
        this.position = position;
    }

    @Override
    public void doDestroy() {
        // Also cancels a delayTask or postReduceHeart that is still waiting.
        handler.removeCallbacksAndMessages(null);
    }
}
