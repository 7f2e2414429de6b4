/*
 * Runs one listen-and-spell exercise for a single Form. The factory packs course type, course code
 * and the Form into the arguments, and onCreate unpacks them into inherited fields. onCreateView
 * then wires three parts: a speaker player with the form's audio, a spelling layout that gets the
 * sentence and this fragment as its controller, and a check button. formRight and formWrong record
 * the result, play a sound and show a tip after 300 ms on the shared handler. doDestroy clears
 * anything still queued on that handler.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.spell.SpellWordLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.SplitTextView;

/**
 * 听音写词
 */
public class SpellWordFragment extends BaseFormFragment {

    private SpellWordLayout spellWordLayout;

    //工厂模式创建碎片
    public static SpellWordFragment newInstance(int courseType, String courseCode, Form form) {
        SpellWordFragment fragment = new SpellWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode",courseCode);
        bundle.putSerializable("form", form);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LearnActivity, or this cast throws ClassCastException on attach.
        activity = (LearnActivity) context;
        this.mContext = context;

        // The 600 ms wait is used by onFragmentFirstVisible before the audio plays automatically.
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        // onCreate dereferences form at once, so a fragment built without newInstance, with no
        // arguments, fails with a NullPointerException.
        form = (Form) bundle.getSerializable("form");

        text = form.getSentence();
        // Wraps a non-empty translation in the study_system_form_translation resource string; when
        // there is no translation the field becomes an empty string instead.
        translation = !TextUtils.isEmpty(form.getTranslation()) ? String.format(getString(R.string.study_system_form_translation), form.getTranslation()) : "";
        type = form.getFormType();

        defaultCommand = getString(R.string.listen_and_spell);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spell_word, container, false);
        initView(view);

        // Runs after initView so that every view it might touch already exists.
        checkHeartWhenEnters();

        return view;
    }

    public void initView(View view) {
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        formTypeLayout = (FormTypeLayout) view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        tvSentence = (SplitTextView) view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);

        // Unlike the field set in onCreate, the text view gets the raw translation without the
        // resource wrapper, or an empty string when none exists.
        String translation = !TextUtils.isEmpty(form.getTranslation()) ? form.getTranslation() : "";
        tvSentence.setText(translation, TextView.BufferType.SPANNABLE);

        formSpeakerPlayer = (FormSpeakerPlayer) view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        // Registered as a lifecycle observer so the player can react to the fragment's lifecycle
        // without explicit calls here.
        getLifecycle().addObserver(formSpeakerPlayer);

        spellWordLayout = (SpellWordLayout) view.findViewById(R.id.spellWordLayout);
        spellWordLayout.setData(form.getSentence(), form);
        spellWordLayout.setEnableCheck(enableCheck);
        spellWordLayout.setController(this);

        tvCheck = (TextView) view.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();//设置检查按钮是否显示
        tvCheck.setOnClickListener(v -> check());
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void check() {
        // Ignores the tap when checking is switched off or ClickCheckUtils flags it as a repeat
        // within 500; otherwise the layout judges the answer.
        if (!checkButtonEnabled || ClickCheckUtils.isFastClick(500)) {
            return;
        }
        spellWordLayout.checkResult();
    }

    @Override
    public void formRight() {
        // Records the result first, then gives sound and progress feedback, and only after 300 ms
        // shows the tip, so the feedback is heard before the tip covers the screen.
        addCorrectData(form.getFormCode());

        successSound();

        updateProgress();

        handler.postDelayed(() -> {
            showCorrectTip();
        }, 300);
    }

    @Override
    public void formWrong() {
        // The mirror of formRight: it records the wrong answer and takes a heart before the tip
        // appears.
        addWrongData(form.getFormCode());

        failedSound();

        reduceRedHeart();

        handler.postDelayed(() -> {
            showWrongTip();
        }, 300);

    }

    @Override
    public void preNextForm() {
        nextForm();
    }

    @Override
    public void onNextClicked() {
        // Advances only when checkHeartForTipFragment returns false; when it returns true, moving
        // on is left to whatever that check set up.
        if(!checkHeartForTipFragment()){
            preNextForm();
        }
    }

    @Override
    public void onFragmentFirstVisible(){
        super.onFragmentFirstVisible();

        // Waits delayTimeMills (600 ms, from onAttach) before auto-playing, and only on the first
        // time the fragment becomes visible.
        handler.postDelayed(() -> {
            playFromSpeaker();
        }, delayTimeMills);
    }
}
