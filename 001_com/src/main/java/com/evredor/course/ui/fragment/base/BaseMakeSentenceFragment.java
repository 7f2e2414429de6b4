/*
 * Concrete make-sentence form fragment: the user builds the sentence in SimpleMakeSentenceLayout,
 * and this class wires that layout and reacts to its result. onAttach records the activity and its
 * right-to-left flag. onCreate reads the course and Form from the arguments. onCreateView picks
 * one of two layouts by enableCheck and binds the views. When the fragment first becomes visible,
 * the form audio plays after delayTimeMills. Right and wrong results are handled as in the
 * fill-blank base: the code is recorded, a sound plays and a tip follows 300 ms later. A wrong
 * result also costs a heart.
 */
package com.evredor.course.ui.fragment.base;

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

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.simpleMakeSentence.SimpleMakeSentenceLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;

public class BaseMakeSentenceFragment extends BaseFormFragment {
    //用户选择答案布局
    private SimpleMakeSentenceLayout makeSentenceLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (LearnActivity) context;
        mContext = activity;
        // rtl must be read here, before initView passes it to the sentence layout for
        // direction-aware placement.
        rtl = activity.isRtl();
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // courseType defaults to 0. A null bundle or a missing "form" entry throws
        // NullPointerException below.
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        text = form.getSentence();
        translation = !TextUtils.isEmpty(form.getTranslation())
                ? String.format(getString(R.string.study_system_form_translation), form.getTranslation())
                : "";
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_make_sentence);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayout reads enableCheck, so that flag must already hold its final value when the
        // view is created.
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        checkHeartWhenEnters();
        return view;
    }

    public void initView(View view) {
        rlRoot = (RelativeLayout) view.findViewById(R.id.rlRoot);
        formTypeLayout = (FormTypeLayout) view.findViewById(R.id.formTypeLayout);
        // The fragment acts as callback for the type header and as click listener and controller
        // for the player and sentence layout. Those views call back into this class.
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        formSpeakerPlayer = (FormSpeakerPlayer) view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        // Registering the player as a lifecycle observer lets it follow this fragment's lifecycle.
        getLifecycle().addObserver(formSpeakerPlayer);

        makeSentenceLayout = (SimpleMakeSentenceLayout) view.findViewById(R.id.makeSentenceLayout);
        // setData gets rtl together with courseCode and form. setRoot gives the layout the root
        // RelativeLayout.
        makeSentenceLayout.setData(courseCode, rtl, form);
        makeSentenceLayout.setRoot(rlRoot);
        makeSentenceLayout.setEnableCheck(enableCheck);
        makeSentenceLayout.setController(this);
        // Only the check layout has tvCheck, so the lookup and click wiring happen only when
        // enableCheck is true. Otherwise tvCheck is left unassigned.
        if (enableCheck) {
            tvCheck = (TextView) view.findViewById(R.id.tvCheck);
            tvCheck.setOnClickListener(v -> check());
        }
    }

    private int getLayout() {
        // Example: enableCheck true inflates fragment_simple_make_sentence_check, which adds the
        // check button. False inflates the plain layout.
        return enableCheck ? R.layout.fragment_simple_make_sentence_check
                : R.layout.fragment_simple_make_sentence;
    }

    @Override
    public void doDestroy() {
        // Only pending handler callbacks are cleared here. Unlike the other form bases, this
        // method leaves imgPic's drawables untouched.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void check() {
        // Disabled checks are ignored, and a tap within 500 ms of the previous one is dropped.
        // Otherwise the sentence layout evaluates the answer itself.
        if (checkButtonEnabled) {
            if (ClickCheckUtils.isFastClick(500))
                return;
            makeSentenceLayout.checkResult();
        }
    }

    @Override
    public void formRight() {
        // The form code is recorded before progress updates, and the correct tip is posted 300 ms
        // later.
        addCorrectData(form.getFormCode());
        successSound();
        updateProgress();
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        addWrongData(form.getFormCode());
        failedSound();
        // A wrong answer also costs a heart, stores the form as a wrong form and may trigger the
        // wrong-answer guide.
        reduceRedHeart();
        collectionWrongForm(form);
        handler.postDelayed(() -> showWrongTip(), 300);
        GuideUtils.showWrongFormGuide(this);
    }

    @Override
    public void preNextForm() {
        nextForm();
    }

    @Override
    public void onNextClicked() {
        // A visible heart tip dialog blocks advancing, so the form stays on screen.
        boolean isShowingHeartTipDialog = checkHeartForTipFragment();
        if (isShowingHeartTipDialog) {
            return;
        }
        preNextForm();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The form audio starts delayTimeMills (600 ms) after first visibility. doDestroy cancels
        // it if teardown comes first.
        handler.postDelayed(() -> playFromSpeaker(), delayTimeMills);
    }
}
