/*
 * Single picture-choice question in a revision session: the learner hears and reads a sentence,
 * then picks its picture from the images of the forms in the supplied list. onCreate unpacks the
 * arguments, works out the correct image URI and shuffles the choices. initView wires up the
 * speaker, the instruction bar, the sentence text and the choice layout. formRight and formWrong
 * record the first answer per form with the host activity and play a sound, and a right answer
 * also moves progress forward.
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
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.review.ui.view.ReviseSelectImageLayout;
import com.evredor.view.SplitTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description: 图+text单题<br/>
 */
public class ReviseSelectImageFragment extends BaseRevisionFragment {

    // 选项布局
    private ReviseSelectImageLayout selectImageLayout;
    // 学过的context--uuid
    private Set<String> learnedForms = new HashSet<>();
    // 图片列表
    private List<String> imageList = new ArrayList<>();

    public ReviseSelectImageFragment() {
    }

    /**
     * Packs the question form, its slide and the list of forms whose images become the choices;
     * onCreate reads them back under the same keys.
     */
    public static ReviseSelectImageFragment newInstance(int courseType, String courseCode, RevisionForm form, ArrayList<RevisionForm> formList, RevisionSlide slide) {
        ReviseSelectImageFragment fragment = new ReviseSelectImageFragment();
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

        // The prompt audio waits 600 ms after the page first shows; isShowTipForm is switched off
        // for this question type.
        delayTimeMills = 600;
        isShowTipForm = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        courseType = b.getInt("courseType", 0);
        courseCode = b.getString("courseCode");
        form = (RevisionForm) b.getSerializable("form");
        slide = (RevisionSlide) b.getSerializable("slide");
        // answer holds the correct form's image URI and is handed to selectImageLayout along with
        // the choices.
        answer = getFormImageUri(form);
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_choose_image);

        // 初始化图片列表数据
        List<RevisionForm> formList = (List<RevisionForm>) b.getSerializable("formList");
        // Adds one image per form in list order, then shuffles, so the correct picture's position
        // changes from one showing to the next.
        for (RevisionForm revisionForm : formList) {
            imageList.add(getFormImageUri(revisionForm));
        }
        Collections.shuffle(imageList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revise_select_image, null);
        initView(view);
        return view;
    }

    public void initView(View view) {
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        selectImageLayout = view.findViewById(R.id.selectImageLayout);
        // The layout gets the correct URI and the shuffled images, and this fragment is registered
        // as its controller.
        selectImageLayout.setData(answer, imageList);
        selectImageLayout.setController(this);
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Records the answer, plays the success sound and moves progress on; formWrong does not call
     * updateProgress.
     */
    @Override
    public void formRight() {
        addCorrectData(form.getUuid());
        successSound();
        updateProgress();
    }

    @Override
    public void formWrong() {
        addWrongData(form.getUuid());
        failedSound();
    }

    @Override
    public void addCorrectData(String formUuid) {
        // Only the first answer for a form counts: if the learner picks wrong and then right, only
        // addWrongForm is counted and uploadWrongData is not called.
        if (!learnedForms.contains(formUuid)) {
            learnedForms.add(formUuid);
            activity.addCorrectForm();
            uploadWrongData(slide);
        }
    }

    @Override
    public void addWrongData(String formUuid) {
        // Shares learnedForms with addCorrectData, so a form is never counted as both wrong and
        // right.
        if (!learnedForms.contains(formUuid)) {
            learnedForms.add(formUuid);
            activity.addWrongForm();
        }
    }

    @Override
    public void preNextForm() {
        // Goes straight to the next form with no extra step.
        nextForm();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Plays the prompt audio after delayTimeMills; doDestroy removes this post if the fragment
        // goes away first.
        handler.postDelayed(this::playFromSpeaker, delayTimeMills);
    }
}
