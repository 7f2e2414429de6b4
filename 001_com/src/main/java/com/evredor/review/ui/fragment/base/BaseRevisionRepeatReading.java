/*
 * Runs a repeat-after-me revision step: reads the course, form and slide from the arguments, wires
 * a FormAudioRecorder to this fragment as recorder, speech-recognition and permission listener,
 * and reacts to its callbacks. When a recording is to be judged, prepareIat takes one of three
 * paths: run recognition, show a members-only tip, or show a plain follow-read tip when the course
 * has no recognition. A successful result colours the sentence, picks a score tier and slides a
 * score tip layout in at the bottom of rlRoot; redo removes that layout and records again, while
 * next or skip moves on to the following form. audioRecorder and tvSkip are not assigned here, so
 * subclasses must set them in initView and call initFormAudioRecorder before recording starts.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.evredor.R;
import com.evredor.bean.FormRecord;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.recorder.architecture.IatController;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.recorder.architecture.RecorderListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.course.ui.view.tip.score.BaseScoreTipLayout;
import com.evredor.course.ui.view.tip.score.TipLayoutData;
import com.evredor.ifly.model.IatResult;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.utils.ReviseConstants;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the recorder, recognition and permission interfaces lets FormAudioRecorder and
 * EasyPermissions call straight back into this fragment.
 */
public abstract class BaseRevisionRepeatReading extends BaseRevisionFragment implements RecorderListener, IatController, PermissionListener, EasyPermissions.PermissionCallbacks {

    protected FormAudioRecorder audioRecorder;
    protected String audioPath;
    /**
     * Holds the value recorderFinished receives as startTime, narrowed to int.
     */
    protected int duration;
    protected boolean isRecording;
    /**
     * Set on a successful recognition and cleared by recordDelete, so null means the current
     * attempt has no scored result.
     */
    protected IatResult iatResult;

    protected BaseScoreTipLayout scoreTipLayout;
    protected View tipLayout;
    protected TextView tvSkip;
    /**
     * Passed into the score tip data; the record list is only made visible for tip type 15 and
     * only when it has entries.
     */
    protected List<FormRecord> formRecordList = new ArrayList<>();

    protected boolean iatSupport;
    protected String iatLanguage;

    /**
     * Read from preferences in onAttach and cleared once the guide is shown, so the guide appears
     * at most once per fragment.
     */
    protected boolean needShowRecordGuide;
    /**
     * Set by the membership event and consumed in onResume.
     */
    protected boolean shouldShowVipBonus;
    protected boolean isFragmentVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseRevisionActivity, otherwise this cast throws at attach
        // time.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        // A stored value of 0 means the record guide has not been shown yet; this class only reads
        // the value and never writes it.
        needShowRecordGuide = activity.getSharedPreferences("NewbieGuide7.1.0", Context.MODE_PRIVATE).getInt("studySystemRecordGuide", 0) == 0;
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present and must hold a form, or form.getSentence below throws.
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (RevisionForm) bundle.getSerializable("form");
        slide = (RevisionSlide) bundle.getSerializable("slide");

        iatSupport = LanguageEvaluatingUtil.isIat(courseCode);
        text = form.getSentence();
        // An empty translation becomes "" instead of the format string wrapped around nothing, so
        // the tip layouts show no translation line.
        translation = TextUtils.isEmpty(form.getTranslation()) ? "" : String.format(getString(R.string.study_system_form_translation), form.getTranslation());
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_repeat_speak);

        // Needed for onEventMainThread to receive events; paired with the unregister call in
        // doDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // initView runs before updateView so the views it assigns already exist when they are
        // filled.
        initView(view);
        updateView();
        return view;
    }

    public abstract int getLayout();

    public abstract void initView(View view);

    public abstract void updateView();

    protected void initFormAudioRecorder() {
        audioRecorder.setRecorderListener(this);
        audioRecorder.setIatController(this);
        audioRecorder.setPermissionListener(this);
        // Recognition is enabled only for supported courses; otherwise the recorder stays without
        // it and prepareIat takes the non-recognition path.
        if (iatSupport) {
            iatLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
            audioRecorder.setIatLanguageCode(iatLanguage, form.getSentence(), courseCode);
            audioRecorder.enableIat();
        }
    }

    protected void skip() {
        // A 500 ms debounce keeps a double tap from uploading twice and skipping two forms.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Only the smart revise type uploads the slide result; other types just advance.
        if (activity.getReviseType().equals(ReviseConstants.REVISE_TYPE_SMART)) {
            uploadRevisionForm(slide);
        }
        preNextForm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the toast so it shows once, but only when the course supports
        // recognition; otherwise the flag stays set.
        if (isFragmentVisible && shouldShowVipBonus) {
            if (iatSupport) {
                shouldShowVipBonus = false;
                showVipBonus();
            }
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // onResume shows the bonus toast only while this is true.
        isFragmentVisible = false;
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
        // Drops every pending handler message so delayed callbacks do not run after the fragment
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        shouldShowVipBonus = true;
    }

    private void showVipBonus() {
        CustomToast.showBlackToast(getString(R.string.study_system_scoring_vip_bought));
    }

    @Override
    public void prepareIat() {
        //判断是否支持Iat
        if (iatSupport) {
            handlePrepareIat();
        } else {
            handleNonIat();
        }
    }

    private void handlePrepareIat() {
        //是否有网络
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showNetworkFailed(getContext());    //无网络提示
            // Without a network the recognition is aborted and skip is shown again, so the user
            // can move on without a score.
            audioRecorder.abortIatProcess();
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            //判断是vip 或者 体验次数是否已经用完
            int IatExperienceLimit = PreferenceUtil.getInt("IatExperienceLimit", 0);
            if (isMember() || IatExperienceLimit < 3) {
                audioRecorder.runIatProcess();
            } else {
                audioRecorder.setIatJustForVip();
                showNonVipTipLayout();
            }
        }
    }

    private void handleNonIat() {
        // Tells the recorder there is no recognition, then shows the plain tip with layout type
        // 10.
        audioRecorder.setNonIat();
        showNonIatTipLayout();
    }

    @Override
    public void onIatSuccess(IatResult iatResult) {

        // The trial counter grows only on a successful result, so a failed recognition does not
        // use up a trial.
        commitExperienceLimit();

        this.iatResult = iatResult;
        iatSuccessSound();
        SpannableString iatSpanString = LanguageEvaluatingUtil.getIatSpanString(this.iatResult);
        // Replaces the plain sentence with spans built from the result; recordDelete puts the
        // plain text back.
        tvSentence.setText(iatSpanString, TextView.BufferType.SPANNABLE);
        showScoreTipLayout(iatResult.getScore());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public void recorderStart() {
        isRecording = true;
        // Skip is hidden while recording; stopRecorder shows it again when a recording is aborted.
        tvSkip.setVisibility(View.INVISIBLE);
        // Stops any playback so it does not overlap the new recording.
        stopPlayer();
    }

    @Override
    public void recorderFinished(long startTime, String filePath) {
        isRecording = false;
        duration = (int) startTime;
        audioPath = filePath;

    }

    @Override
    public void recordDelete() {
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        iatResult = null;
    }

    @Override
    public void stopRecorder() {

        // Aborts only while a recording is running, so prePlay does nothing when the recorder is
        // idle.
        if (isRecording) {
            audioRecorder.abortRecord();
            tvSkip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNextClicked() {
        if (activity.getReviseType().equals(ReviseConstants.REVISE_TYPE_SMART)) {
            uploadRevisionForm(slide);
        }

        preNextForm();
    }

    @Override
    public void onRedoClicked() {
        final Animation animation = getHideTipLayoutAnimation();
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The old recording is deleted as soon as the hide animation starts, and
                // recordAgain waits until the tip layout has been removed from rlRoot.
                audioRecorder.deleteRecord();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation runs on scoreTipLayout, but its container tipLayout is what gets
                // removed from the root.
                rlRoot.removeView(tipLayout);
                audioRecorder.recordAgain();
            }
        });
        scoreTipLayout.startAnimation(animation);
    }

    @Override
    public void prePlay() {
        stopRecorder();
    }


    private boolean isMember() {
        return this.user.isMemberValid();
    }

    private void commitExperienceLimit() {

        if (!isMember()) {
            // Read-modify-write that adds one per successful recognition, for non-members only.
            PreferenceUtil.commitInt("IatExperienceLimit", PreferenceUtil.getInt("IatExperienceLimit", 0) + 1);
        }
    }

    @Override
    public void preNextForm() {
        // Progress is updated before nextForm moves to the next form.
        updateProgress();
        nextForm();
    }

    private void showRecordGuide() {
        // Clearing the flag first stops later tip animations from showing the guide again.
        if (needShowRecordGuide) {
            needShowRecordGuide = false;
            GuideUtils.showRecordGuide(scoreTipLayout.getCircleImagePlayer(), this);
        }
    }

    private void showNonIatTipLayout() {
        // Layout type 10 has no entry in getTip, so the follow-read text is set here directly.
        addScoreTipView(10);
        tip = getString(R.string.study_system_finish_tip_follow_read);
        TipLayoutData tipData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        scoreTipLayout.setData(tipData);

        Animation animation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    private void showNonVipTipLayout() {
        // Same flow as the non-recognition tip, using layout type 11 and the members-only text.
        addScoreTipView(11);
        tip = getString(R.string.study_system_form_follow_read_vip_tip);
        TipLayoutData tipData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        scoreTipLayout.setData(tipData);

        Animation animation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    private void showScoreTipLayout(int score) {
        int tipType = calculateTipType(score);
        addScoreTipView(tipType);
        tip = getTip(tipType);
        TipLayoutData tipData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        // Only the scored layout receives the score and the record list.
        tipData.setScore(score);
        tipData.setRecordList(formRecordList);
        scoreTipLayout.setData(tipData);

        Animation animation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    private void addScoreTipView(int tipType) {
        // Inflated with no parent because the layout params are supplied in addView; every call
        // adds a new view at the bottom of rlRoot, and onRedoClicked removes it again.
        tipLayout = LayoutInflater.from(mContext).inflate(getScoreTipLayout(tipType), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tipLayout, params);
        scoreTipLayout = (BaseScoreTipLayout) tipLayout.findViewById(R.id.scoreTipLayout);
        scoreTipLayout.setController(this);
        // Only the type 15 layout toggles the record list, based on whether formRecordList has
        // entries.
        if (tipType == 15) {
            scoreTipLayout.setRecordListVisibility(showRecordList());
        }
    }

    // 12: excellent, 13: good, 14: bad after repeated low scores, 15: low
    private int calculateTipType(int score) {
        // For example, 85 gives 12, 60 gives 13, and 59 gives 14 when the recorder reports two low
        // scores or 15 when it reports one.
        if (score >= 80) {
            return 12;
        }

        // The upper bound always holds here, because scores of 80 or more have already returned.
        if (score >= 60 && score < 80) {
            return 13;
        }

        return audioRecorder.getLowScoreTimes() > 1 ? 14 : 15;
    }

    private String getTip(int tipType) {
        switch (tipType) {
            case 12:
                return tipTextManager.getExcellentScoreTip();
            case 13:
                return tipTextManager.getGoodScoreTip();
            case 15:
                return tipTextManager.getLowScoreTip();
            case 14:
                return tipTextManager.getBadScoreTip();
        }
        // Any other type falls back to the follow-read text.
        return getString(R.string.study_system_finish_tip_follow_read);
    }

    private boolean showRecordList() {
        return CommonUtils.isListValid(formRecordList);
    }

    @Override
    public void requestPermission() {
        // Asks for microphone and storage under one request code; the answer comes back through
        // onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial leaves the screen
        // as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }


    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied and any AfterPermissionGranted method for this code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called by EasyPermissions once microphone and storage are granted for this request code, so
     * recording resumes without another tap.
     */
    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        audioRecorder.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with this request code, recording is retried only if storage permission has
        // been granted in the meantime.
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)) {
                clickRecorder();
            }
        }
    }

}
