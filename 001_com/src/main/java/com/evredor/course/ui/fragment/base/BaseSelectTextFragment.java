/*
 * An abstract fragment for a select-text exercise. onCreate reads the course type, course code and
 * a serialized Form from the arguments, and onCreateView parses the form's JSON options into a
 * shuffled choice list. It then wires the header, the audio player, the selection layout and the
 * check button. Subclasses supply the layout resource and initCommand. Checking goes through the
 * selection layout, which gets this fragment as its controller, and formRight and formWrong record
 * the result and post the tip 300 ms later.
 */
package com.evredor.course.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.selectText.SelectTextLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseSelectTextFragment extends BaseFormFragment {

    private List<String> choiceList = new ArrayList<>();
    private SelectTextLayout selectTextLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must be a LearnActivity, or this cast throws ClassCastException.
        activity = (LearnActivity) context;
        mContext = activity;

        // Used by onFragmentFirstVisible as the delay in milliseconds before the form audio plays.
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments and the "form" entry must be present, because form is dereferenced right away.
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (Form) args.getSerializable("form");
        text = form.getSentence();
        // With no translation the field holds an empty string rather than a formatted resource
        // string.
        if (!TextUtils.isEmpty(form.getTranslation())){
            translation = String.format(getString(R.string.study_system_form_translation), form.getTranslation());
        }else {
            translation = "";
        }
        // Runs after form, text and translation are set, so an implementation can read them.
        initCommand();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayout(), container, false);
        // Must run before initView, which hands answer and choiceList to the selection layout.
        initData();
        initView(v);
        checkHeartWhenEnters();
        return v;
    }

    public abstract int getLayout();

    public abstract void initCommand();

    private void initData() {
        // The first option is the correct answer and is read before the shuffle, so shuffling does
        // not change it. An empty list makes get(0) throw.
        List<String> optionsList = GsonUtils.jsonToList(String.class, form.getOptions());
        answer = optionsList.get(0);
        // Clearing first keeps choices from doubling when the view is created again for the same
        // fragment.
        choiceList.clear();
        choiceList.addAll(optionsList);
        Collections.shuffle(choiceList);
    }

    public void initView(View v) {
        MySimpleGestureListener simpleGestureListener = new MySimpleGestureListener();
        simpleGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, simpleGestureListener);
        rlRoot = (RelativeLayout) v.findViewById(R.id.rlRoot);

        formTypeLayout = (FormTypeLayout) v.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        formSpeakerPlayer = (FormSpeakerPlayer) v.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        // Registering the player lets it follow this fragment's lifecycle events.
        getLifecycle().addObserver(formSpeakerPlayer);

        selectTextLayout = (SelectTextLayout) v.findViewById(R.id.selectTextLayout);
        selectTextLayout.setData(courseCode, answer, choiceList);
        selectTextLayout.setEnableCheck(enableCheck);
        selectTextLayout.setController(this);

        tvCheck = (TextView) v.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();
        tvCheck.setOnClickListener(view -> check());
    }

    @Override
    public void check() {
        // Clicks are ignored while the check button is disabled, or when a click comes within 500
        // ms of the previous one.
        if (checkButtonEnabled && !ClickCheckUtils.isFastClick(500)) {
            selectTextLayout.checkResult();
        }
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Drops pending posts, such as the delayed audio and the tip display, so they cannot run
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void formRight() {
        addCorrectData(form.getFormCode());
        successSound();
        updateProgress();
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        addWrongData(form.getFormCode());
        failedSound();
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
        // Advances only when checkHeartForTipFragment returns false.
        if (!checkHeartForTipFragment()){
            preNextForm();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> playFromSpeaker(), delayTimeMills);
    }

}
