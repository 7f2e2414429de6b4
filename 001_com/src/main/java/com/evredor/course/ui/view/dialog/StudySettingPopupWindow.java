/*
 * A popup menu, anchored start-bottom to a view, that offers up to three study settings for a
 * LearnActivity: dictionary, sound role and error feedback. The constructor stores the activity,
 * uuid and course code, binds a click listener to each row, then hides rows according to the
 * CourseStudyConfig singleton. A click is debounced, closes the popup and checks the network
 * before it opens a dialog fragment and sends a tracking event. The dictionary and sound-role
 * fragments report the user's choice back to the activity through callbacks.
 */
package com.evredor.course.ui.view.dialog;

import android.view.Gravity;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

import razerdp.basepopup.BasePopupWindow;

public class StudySettingPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private LearnActivity activity;
    private String uuid;
    private String courseCode;

    private View llDictionary;
    private View llSound;
    private View llFeedback;

    public StudySettingPopupWindow(LearnActivity activity, String uuid, String courseCode) {
        super(activity);
        this.activity = activity;
        this.uuid = uuid;
        this.courseCode = courseCode;

        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.START | Gravity.BOTTOM);
        setOverlayStatusbar(true);
        // initView must run before updateView, because updateView sets visibility on the row views
        // that initView looks up.
        initView();
        updateView();
    }

    private void initView() {
        llDictionary = findViewById(R.id.ll_dictionary);
        llDictionary.setOnClickListener(this);
        llSound = findViewById(R.id.ll_sound);
        llSound.setOnClickListener(this);
        llFeedback = findViewById(R.id.ll_feedback);
        llFeedback.setOnClickListener(this);
    }

    /**
     * The dictionary row shows only when the config reports a dictionary, and the sound row hides
     * whenever CommonUtils.isListValid rejects the sound role list.
     */
    private void updateView() {
        CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
        llDictionary.setVisibility(courseStudyConfig.isHasDict() ? View.VISIBLE : View.GONE);
        llSound.setVisibility(!CommonUtils.isListValid(courseStudyConfig.getSoundRoleList())
                ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_study_setting);
    }

    @Override
    public void onClick(View v) {
        // A click that ClickCheckUtils flags as fast within a 500 ms window is dropped before the
        // popup is dismissed.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // The popup is dismissed before the network check, so it closes even when no dialog opens.
        dismiss();
        // The network check runs only while the activity is not finishing; a finishing activity
        // goes straight to the switch.
        if (!activity.isFinishing() && !NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_dictionary:
                showDictionaryDialog();
                AppTrackUtils.uploadPageAction(activity, "LearningSystemSettings_MyLeson_Dictionary");
             break;

            case R.id.ll_sound:
                showSoundRoleFragment();
                AppTrackUtils.uploadPageAction(activity, "LearningSystemSettings_MyLeson_Voice");
                break;
            case R.id.ll_feedback:
                showFeedbackDialog();
                AppTrackUtils.uploadPageAction(activity, "LearningSystemSettings_MyLeson_Error");
                break;
        }
    }

    /**
     * The callback is attached right after show and forwards each reported state to the activity's
     * setDictionaryState.
     */
    private void showDictionaryDialog() {
        DictionaryFragment dictionaryFragment = DictionaryFragment.newInstance(courseCode);
        dictionaryFragment.setSupportCancelFromBack(true);
        dictionaryFragment.setSupportCancelFormOutside(true);
        dictionaryFragment.show(activity.getSupportFragmentManager(), "StudyDictionaryFragment");
        dictionaryFragment.setCallBack(state -> {
            activity.setDictionaryState(state);
        });
    }

    /**
     * Each sound role picked in the fragment is passed straight to the activity's setSoundRole.
     */
    private void showSoundRoleFragment(){
        SoundRoleFragment soundRoleFragment = SoundRoleFragment.newInstance(courseCode);
        soundRoleFragment.setSupportCancelFromBack(true);
        soundRoleFragment.setSupportCancelFormOutside(true);
        soundRoleFragment.show(activity.getSupportFragmentManager(),"SoundRoleFragment");
        soundRoleFragment.setCallBack(new SoundRoleFragment.CallBack() {
            @Override
            public void onSoundRoleClick(String soundRole) {
               activity.setSoundRole(soundRole);
            }
        });
    }

    /**
     * Feedback is keyed by uuid rather than course code, and it takes no callback.
     */
    private void showFeedbackDialog() {
        FeedbackFragment feedbackFragment = FeedbackFragment.newInstance(uuid);
        feedbackFragment.setSupportCancelFromBack(true);
        feedbackFragment.setSupportCancelFormOutside(true);
        feedbackFragment.show(activity.getSupportFragmentManager(), "FeedbackFragment");
    }

}
