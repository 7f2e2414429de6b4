/*
 * Sets up auto-speak revision fragments, with subclasses supplying the layout and filling the
 * views. When attached, it stores the host activity, a 600 ms delay and the tip flag. When
 * created, it reads the course, form and slide from the arguments and derives the text,
 * translation, type and prompt. Once the form's own audio finishes, it shows the tip layout once,
 * 300 ms later. Moving on advances the progress, and in smart mode it also uploads the slide.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;

public abstract class BaseRevisionAutoSpeak extends BaseRevisionFragment {

    public abstract int getLayout();

    public abstract void initView(View view);

    public abstract void updateView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseRevisionActivity, otherwise this cast throws ClassCastException.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present and must contain "form", because they and the form are
        // dereferenced without a null check.
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (RevisionForm) args.getSerializable("form");
        slide = (RevisionSlide) args.getSerializable("slide");
        text = form.getSentence();
        // A null or empty translation becomes "", and any other translation is substituted into
        // the study_system_form_translation format.
        translation = TextUtils.isEmpty(form.getTranslation()) ? "" :
                String.format(getString(R.string.study_system_form_translation), form.getTranslation());
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_auto_speak);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getLayout(), container, false);
        // initView must run before updateView so that the views exist when they are filled.
        initView(mRootView);
        updateView();
        return mRootView;
    }

    @Override
    public void preNextForm() {
        updateProgress();
        nextForm();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Removing every pending callback stops the delayed tip from running after the fragment is
        // torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void playEnded(String audio) {
        // Only the end of this form's own audio counts, so any other clip finishing is ignored;
        // audio must not be null here.
        if (audio.equals(getFormAudioUri(form))) {
            if (!tipLayoutShowed) {
                // The flag is set before the post, so further playback ends while it stays true
                // post nothing more.
                tipLayoutShowed = true;
                handler.postDelayed(() -> showAutoSpeakTipLayout(), 300);
            }
        }
    }

    @Override
    public void onNextClicked() {
        preNextForm();
        // The revise type is compared with "smartType" and must not be null. The upload happens
        // after progress and navigation have already been triggered.
        if (activity.getReviseType().equals("smartType")) {
            uploadRevisionForm(slide);
        }
    }
}
