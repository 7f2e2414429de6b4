/*
 * Base for auto-speak forms, which are never graded. onAttach sets a 600 ms delay and the tip
 * flag. onCreate reads the course type, course code and Form from the arguments and derives the
 * text, translation, type and command. onCreateView inflates the subclass layout, then runs
 * initView, updateView and the heart check in that order. When the form's own audio finishes, the
 * tip layout appears once. Moving on records the form as uncheckable, updates progress and
 * advances.
 */
package com.evredor.course.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;

public abstract class BaseAutoSpeakFragment extends BaseFormFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (LearnActivity) context;
        mContext = activity;
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a "form" entry: a null bundle or form throws
        // NullPointerException in the lines that follow. courseType falls back to 0.
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType",
                0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        text = form.getSentence();
        // An empty or null translation yields "", not a formatted string with an empty value
        // inside.
        translation = !TextUtils.isEmpty(form.getTranslation())
                ? String.format(getString(R.string.study_system_form_translation), form.getTranslation())
                : "";
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_auto_speak);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        updateView();
        checkHeartWhenEnters();
        return view;
    }

    public abstract int getLayout();

    public abstract void initView(View view);

    public abstract void updateView();

    @Override
    public void preNextForm() {
        // The form code goes into the uncheckable list, never the correct or wrong list, before
        // progress updates and the next form loads.
        addUnCheckableForm(form.getFormCode());
        updateProgress();
        nextForm();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Passing null removes every pending runnable, such as the delayed tip, so none runs after
        // teardown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void playEnded(String uri) {
        // Only the end of this form's own audio counts. tipLayoutShowed makes later replays skip
        // the tip, which shows 300 ms after the first end.
        if (uri.equals(getFormAudioUri(form))) {
            if (!tipLayoutShowed) {
                tipLayoutShowed = true;
                setSplitWordClick();
                handler.postDelayed(() -> showAutoSpeakTipLayout(), 300);
            }
        }
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }
}
