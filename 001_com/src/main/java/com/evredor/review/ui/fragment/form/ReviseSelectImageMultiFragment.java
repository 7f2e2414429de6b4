/*
 * Picture-choice question for one sentence, wrongForm, whose choices are built from the forms in
 * the supplied list: one unselected ChoiceItemModel each, in shuffled order. onCreate unpacks the
 * arguments, and onCreateView builds the choices before it sets up the views. 600 ms after the
 * page first shows, delayTask enables clicks and plays the sentence audio. formRight and formWrong
 * record only the first answer per form with the host activity and play a sound, and preNextForm
 * moves straight on.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.review.ui.view.ReviseSelectMultiImageLayout;
import com.evredor.view.SplitTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description : 图片多题<br/>
 */
public class ReviseSelectImageMultiFragment extends BaseRevisionFragment {

    // 选项布局
    private ReviseSelectMultiImageLayout selectMultiImageLayout;
    // 错句
    private RevisionForm wrongForm;
    // 题目个数
    private int formNum;
    // 学过的context--uuid
    private Set<String> learnedForms = new HashSet<>();
    // 题目列表
    private ArrayList<RevisionForm> formList = new ArrayList<>();
    // 选项列表
    private List<ChoiceItemModel> choiceList = new ArrayList<>();

    public ReviseSelectImageMultiFragment() {
    }

    /**
     * form is the sentence being reviewed, stored as wrongForm, and formList supplies one image
     * choice per form.
     */
    public static ReviseSelectImageMultiFragment newInstance(int courseType, String courseCode, RevisionForm form, ArrayList<RevisionForm> formList, RevisionSlide slide) {
        ReviseSelectImageMultiFragment fragment = new ReviseSelectImageMultiFragment();
        Bundle b = new Bundle();
        b.putInt("courseType", courseType);
        b.putString("courseCode", courseCode);
        b.putSerializable("form", form);
        b.putSerializable("slide", slide);
        b.putSerializable("formList", formList);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseRevisionActivity) context;
        mContext = activity;

        delayTimeMills = 600;
        isShowTipForm = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        courseType = b.getInt("courseType", 0);
        courseCode = b.getString("courseCode");
        wrongForm = (RevisionForm) b.getSerializable("form");
        slide = (RevisionSlide) b.getSerializable("slide");
        // formNum is read once from this list, and createDataList loops up to it over formList.
        formList = (ArrayList<RevisionForm>) b.getSerializable("formList");

        formNum = formList.size();
        type = wrongForm.getType();
        defaultCommand = getString(R.string.form_type_tip_choose_image);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revise_select_image_multi, null);
        // initData must run before initView, because initView hands choiceList to the layout.
        initData();
        initView(view);
        return view;
    }

    public void initData() {
        createDataList();
        Collections.shuffle(choiceList);
    }

    /**
     * 图片资源列表
     */
    private void createDataList() {
        // Each form becomes an unselected choice keyed by its uuid; for example, 4 forms give 4
        // choices, which initData then shuffles.
        for (int i = 0; i < formNum; i++) {
            RevisionForm form = formList.get(i);
            ChoiceItemModel choiceItemModel = new ChoiceItemModel();
            choiceItemModel.setImageUri(getFormImageUri(form));
            choiceItemModel.setFormCode(form.getUuid());
            choiceItemModel.setSelected(false);
            choiceList.add(choiceItemModel);
        }
    }

    public void initView(View view) {
        // No audio URL is set here; playAudio sets it just before playing.
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);
        tvSentence.setText(wrongForm.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        selectMultiImageLayout = view.findViewById(R.id.selectMultiImageLayout);
        // The layout receives the full form list, the target form and the shuffled choices.
        selectMultiImageLayout.setData(formList, wrongForm, choiceList);
        selectMultiImageLayout.setController(this);
    }

    private void playAudio() {
        // The URL is set each time before playRecord, so the speaker plays wrongForm's audio.
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(wrongForm));
        formSpeakerPlayer.playRecord();
    }

    @Override
    public void formRight() {
        // Records the result under wrongForm's uuid and plays the success sound.
        addCorrectData(wrongForm.getUuid());
        successSound();
    }

    @Override
    public void formWrong() {
        addWrongData(wrongForm.getUuid());
        failedSound();
    }

    @Override
    public void addCorrectData(String formUuid) {
        // The first answer for a form decides: a correct pick after a wrong one is neither counted
        // nor followed by uploadWrongData.
        if (!learnedForms.contains(formUuid)) {
            learnedForms.add(formUuid);
            activity.addCorrectForm();
            uploadWrongData(slide);
        }
    }

    @Override
    public void addWrongData(String formUuid) {
        if (!learnedForms.contains(formUuid)) {
            learnedForms.add(formUuid);
            activity.addWrongForm();
        }
    }

    @Override
    public void preNextForm() {
        nextForm();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // After delayTimeMills, which is 600 ms here, delayTask enables the choices and starts the
        // audio.
        handler.postDelayed(this::delayTask, delayTimeMills);
    }

    private void delayTask() {
        // Clicks on the choice layout are enabled here, at the same moment the audio starts.
        selectMultiImageLayout.setClickable(true);
        playAudio();
    }

    @Override
    public void doDestroy() {
        // Removes the pending delayTask if the fragment is destroyed before it fires.
        handler.removeCallbacksAndMessages(null);
    }
}
