/*
 * Base fragment for a revision exercise that plays a sentence's audio and asks the learner to pick
 * the right text from shuffled choices. onAttach and onCreate store the host activity and read the
 * form, slide and course from the arguments, then let the subclass build its command. onCreateView
 * inflates the subclass layout, fills the choices, and connects the speaker, the selection layout
 * and the check button back to this fragment. After a right or wrong result it plays a sound,
 * advances progress, updates the activity's tally and shows a tip after a short delay.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.view.ReviseSelectTextLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRevisionSelectText extends BaseRevisionFragment {

    private ReviseSelectTextLayout selectTextLayout;

    /**
     * Holds the form's options in shuffled order, so the correct answer does not always appear in
     * the same position.
     */
    private List<String> choiceList = new ArrayList<>();//选择题项

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseRevisionActivity, or this cast throws ClassCastException.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        // The arguments must contain a form, because the form is used right below.
        form = (RevisionForm) args.getSerializable("form");
        slide = (RevisionSlide) args.getSerializable("slide");

        text = form.getSentence();
        // An empty or null translation gives an empty string instead of a formatted line with
        // nothing in it.
        translation = TextUtils.isEmpty(form.getTranslation()) ? "" : String.format(getString(R.string.study_system_form_translation), form.getTranslation());

        // Runs after form, slide and text are set, so the subclass command can use them.
        initCommand();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayout(), container, false);
        // initData must run before initView, because initView passes answer and choiceList to
        // selectTextLayout.
        initData();
        initView(layout);
        return layout;
    }

    public abstract int getLayout();

    public abstract void initCommand();

    private void initData() {
        List<String> options = form.getOptions();
        if (CommonUtils.isListValid(options)) {
            // The answer is taken before shuffling. For example, options [a, b, c] give answer a,
            // while choiceList may become [c, a, b].
            answer = options.get(0);

            // Clearing first keeps choiceList from holding duplicate options if this runs again.
            choiceList.clear();
            choiceList.addAll(options);
            Collections.shuffle(choiceList);
        }
    }

    public void initView(View layout) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, gestureListener);

        rlRoot = (RelativeLayout) layout.findViewById(R.id.rlRoot);
        formTypeLayout = (FormTypeLayout) layout.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        //音频播放控件
        formSpeakerPlayer = (FormSpeakerPlayer) layout.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        selectTextLayout = (ReviseSelectTextLayout) layout.findViewById(R.id.selectTextLayout);
        selectTextLayout.setData(courseCode, answer, choiceList);
        selectTextLayout.setEnableCheck(enableCheck);
        selectTextLayout.setController(this);

        tvCheck = (TextView) layout.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();
        tvCheck.setOnClickListener(view -> check());
    }

    @Override
    public void check() {
        if (checkButtonEnabled) {
            // A second tap within 500 ms is ignored, so the result is not checked twice.
            if (!ClickCheckUtils.isFastClick(500)) {
                selectTextLayout.checkResult();
            }
        }
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Cancels pending tip and auto-play runnables, so they cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void formRight() {
        successSound();
        updateProgress();//进度条向前走
        activity.addCorrectForm();
        uploadWrongData(slide);

        //延迟显示动画
        handler.postDelayed(
                () -> {
                    // The tip appears 300 ms after the sound and progress update.
                    showCorrectTip();
                }, 300);
    }

    @Override
    public void formWrong() {
        failedSound();
        updateProgress();
        activity.addWrongForm();

        //延迟显示动画
        handler.postDelayed(
                () -> {
                    showWrongTip();
                }, 300);
    }

    @Override
    public void preNextForm() {
        nextForm();//进入下一题
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Audio plays once, delayTimeMills after the fragment first becomes visible. onAttach sets
        // that delay to 600 ms.
        handler.postDelayed(() -> playFromSpeaker(), delayTimeMills);
    }
}
