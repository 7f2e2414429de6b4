/*
 * Fragment base for revision questions where the learner puts words in order. Setup takes three
 * steps: onAttach takes the host activity and its text direction, onCreate reads course, form and
 * slide from the arguments, and onCreateView picks a layout by enableCheck and wires the speaker
 * and the ordering view. Answers come back as formRight or formWrong, each of which plays a sound,
 * advances progress, updates the activity's count and shows a tip 300 ms later. Only a right
 * answer uploads the slide. The speaker plays by itself delayTimeMills after the page first shows.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.view.ReviseSimpleMakeSentenceLayout;
import com.evredor.utils.ClickCheckUtils;

/**
 * Base for revision forms where the learner orders words or phrases into the answer; the
 * ordering itself is done by ReviseSimpleMakeSentenceLayout, which reports back through
 * showCheckButton, formRight and formWrong.
 */
public class BaseRevisionMakeSentence extends BaseRevisionFragment {
    //用户选择答案布局
    private ReviseSimpleMakeSentenceLayout makeSentenceLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseRevisionActivity, otherwise this cast throws; the fragment uses
        // its counters and text direction.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        // Read before onCreateView, because initView passes it to makeSentenceLayout.
        rtl = activity.isRtl();
        // Sets a 600 ms wait before the speaker plays by itself on first view, as used in
        // onFragmentFirstVisible.
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set and must hold form, since the lines below dereference both
        // without a check.
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (RevisionForm) args.getSerializable("form");
        slide = (RevisionSlide) args.getSerializable("slide");
        text = form.getSentence();
        // A missing or empty translation gives an empty string; otherwise it is filled into the
        // localized translation template.
        translation = TextUtils.isEmpty(form.getTranslation()) ? "" :
                String.format(getString(R.string.study_system_form_translation), form.getTranslation());
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_make_sentence);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayout is read here, so enableCheck must be decided before the view is created.
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    public int getLayout() {
        return enableCheck ? R.layout.fragment_revise_simple_make_sentence_check
                : R.layout.fragment_revise_simple_make_sentence;
    }

    public void initView(View view) {
        rlRoot = (RelativeLayout) view.findViewById(R.id.rlRoot);
        formTypeLayout = (FormTypeLayout) view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        formSpeakerPlayer = (FormSpeakerPlayer) view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        makeSentenceLayout = (ReviseSimpleMakeSentenceLayout) view.findViewById(R.id.makeSentenceLayout);
        // rtl was read in onAttach, so the ordering view gets the activity's text direction.
        makeSentenceLayout.setData(courseCode, rtl, form);
        makeSentenceLayout.setRoot(rlRoot);
        makeSentenceLayout.setEnableCheck(enableCheck);
        // The ordering view calls back on this fragment when an answer is checked, reaching
        // formRight or formWrong.
        makeSentenceLayout.setController(this);
        // tvCheck exists only in the check layout.
        if (enableCheck) {
            tvCheck = (TextView) view.findViewById(R.id.tvCheck);
            tvCheck.setOnClickListener(v -> check());
        }
    }

    @Override
    public void doDestroy() {
        // Clears the delayed tip and speaker posts, so none of them runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void check() {
        // Taps do nothing while checkButtonEnabled is false, or when
        // ClickCheckUtils.isFastClick(500) reports a fast click, so one answer is not checked
        // twice.
        if (checkButtonEnabled) {
            if (!ClickCheckUtils.isFastClick(500)) {
                makeSentenceLayout.checkResult();
            }
        }
    }

    @Override
    public void formRight() {
        successSound();
        updateProgress();
        activity.addCorrectForm();
        // Only a right answer passes the slide to uploadWrongData; a wrong one is just counted.
        uploadWrongData(slide);
        // The tip appears 300 ms after the success sound starts.
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        failedSound();
        updateProgress();
        activity.addWrongForm();
        handler.postDelayed(() -> showWrongTip(), 300);
    }

    @Override
    public void preNextForm() {
        // Moving on goes straight to the next form with no extra step.
        nextForm();
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Automatic play waits delayTimeMills, which is 600 ms as set in onAttach; doDestroy
        // clears it if the page goes first.
        handler.postDelayed(() -> playFromSpeaker(), delayTimeMills);
    }
}
