/*
 * Runs one repeat-after-me form: it shows a sentence, records the learner through
 * FormAudioRecorder, and when scoring is supported it shows a score tip. onAttach and onCreate
 * read the guide flag and the form arguments, and onCreateView then lets the subclass build the
 * views. After that the recorder drives the flow through its callbacks. prepareIat picks the
 * scoring, VIP-only or non-scoring path, and onIatSuccess stores the result and shows a tip chosen
 * by score. Skip and Next both end in preNextForm, which saves or uploads what recorderFinished
 * and onIatSuccess left in audioPath, duration and iatResult, then advances.
 */
package com.evredor.course.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.evredor.DB.Engine.course.FormIatEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.Rest.Model.Course.FormRecordWrapper;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.FormRecord;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.recorder.architecture.IatController;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.recorder.architecture.RecorderListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.component.upload.UploadRecordModel;
import com.evredor.component.upload.UploadRecordService;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.course.ui.view.tip.score.BaseScoreTipLayout;
import com.evredor.course.ui.view.tip.score.TipLayoutData;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppSwitchConfig;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 跟读练习
 */
 public abstract class BaseRepeatReadingFragment extends BaseFormFragment implements RecorderListener, IatController, PermissionListener,
        EasyPermissions.PermissionCallbacks {

    protected TextView tvSkip;
    /**
     * getFormRecordList fills this list only when the server returns a valid list. Being non-empty
     * decides whether the low-score tip shows its record list.
     */
    protected List<FormRecord> formRecordList = new ArrayList<>();
    /**
     * Read once in onAttach and cleared by showRecordGuide, so the guide shows at most once per
     * fragment instance.
     */
    protected boolean needShowRecordGuide; // 是否需要显示录音引导

    protected BaseScoreTipLayout scoreTipLayout; // 评分tip布局
    protected View tipLayout;
    /**
     * Set by recorderStart and cleared by recorderFinished. stopRecorder aborts only while this is
     * true.
     */
    protected boolean isRecording; // 是否正在录音
    /**
     * Cleared in onFragmentInvisible. onResume shows the VIP toast only while this is true.
     */
    protected boolean isFragmentVisible; // fragment是否可见
    protected FormAudioRecorder audioRecorder; // 录音控件
    /**
     * Set by onIatSuccess and nulled by recordDelete. When it is null, saveIatRecord stores
     * nothing and the upload carries no score.
     */
    protected IatResult iatResult; // 语音评测结果
    protected AppSwitchConfig config;
    // 评测结果需要保存
    protected String iatLanguage;
    /**
     * Decided from the course code in onCreate. It selects the scoring or non-scoring path in
     * prepareIat and whether the recorder gets a language code.
     */
    protected boolean iatSupport;
    protected int duration;
    /**
     * Filled by recorderFinished. An empty path tells processRecord that nothing was recorded.
     */
    protected String audioPath;
    /**
     * Set by the membership event and consumed once in onResume.
     */
    protected boolean shouldShowVipBonus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a LearnActivity; any other host throws
        // ClassCastException here.
        activity = (LearnActivity) context;
        mContext = activity;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide7.1.0", Context.MODE_PRIVATE);
        // A missing key also reads as 0, so a fresh install shows the record guide.
        needShowRecordGuide = sp.getInt("studySystemRecordGuide", 0) == 0;
        delayTimeMills = 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Serializable "form", otherwise the calls on form below throw.
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form)bundle.getSerializable("form");
        iatSupport = LanguageEvaluatingUtil.isIat(courseCode);

        text = form.getSentence();
        // translation becomes an empty string when the form has none; otherwise it is the
        // formatted resource text.
        translation = !TextUtils.isEmpty(form.getTranslation()) ? String.format(getString(R.string.study_system_form_translation), form.getTranslation()) : "";
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_repeat_speak);
        // Paired with the unregister in doDestroy. Registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView comes first so the views exist, and config is loaded before updateView and
        // before any later prepareIat reads it.
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        initSwitchConfig();
        updateView();
        checkHeartWhenEnters();
        return view;
    }

    private void initSwitchConfig() {
        config = AppSwitchConfig.getInstance();
    }

    /**
     * audioRecorder must already be assigned by the subclass. Without iatSupport no language is
     * set, so iatLanguage stays null for saveDefaultIatRecord.
     */
    protected void initFormAudioRecorder() {
        audioRecorder.setRecorderListener(this);
        audioRecorder.setIatController(this);
        audioRecorder.setPermissionListener(this);
        if (iatSupport) {
            iatLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
            audioRecorder.setIatLanguageCode(iatLanguage, form.getSentence(), courseCode);
            audioRecorder.enableIat();
        }
    }

    protected void skip(){
        // Taps within 500 ms of the previous one are ignored, so a double tap cannot advance two
        // forms.
        if(!ClickCheckUtils.isFastClick(500)){
            preNextForm();
            AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_Skip");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the toast, so one membership change gives one toast.
        if (isFragmentVisible && shouldShowVipBonus && iatSupport) {
            shouldShowVipBonus = false;
            showVipBonus();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        isFragmentVisible = false;
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
        // Passing null drops every pending callback and message, so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // Only records the change here; the toast waits for onResume, when the fragment is in
        // front.
        shouldShowVipBonus = true;
    }

    private void showVipBonus() {
        CustomToast.showBlackToast(getString(R.string.study_system_scoring_vip_bought));
    }

    public abstract int getLayout();

    public abstract void initView(View view);

    public abstract void updateView();

    @Override
    public void prepareIat() {
        if (iatSupport) {
            handlePrepareIat();
        } else {
            handleNonIat();
        }
    }

    /**
     * With no network, scoring is aborted and Skip is shown again. Otherwise scoring runs for
     * members, while fewer than 3 free scorings are used, or when the global switch allows it. For
     * example, a non-member with a stored count of 2 is scored, the count rises to 3, and the next
     * attempt gets the VIP tip.
     */
    private void handlePrepareIat() {
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showNetworkFailed(getContext());
            audioRecorder.abortIatProcess();
            tvSkip.setVisibility(View.VISIBLE); //显示跳过
        } else {
            int experienceLimit = PreferenceUtil.getInt("IatExperienceLimit", 0);
            if (isMember() || experienceLimit < 3 || config.isEnableSoundScoreAll()) {
                audioRecorder.runIatProcess();
            } else {
                audioRecorder.setIatJustForVip();
                showNonVipTipLayout();
            }
        }
    }

    private void handleNonIat() {
        audioRecorder.setNonIat();
        showNonIatTipLayout();
    }

    @Override
    public void onError(SpeechError error) {

    }

    @Override
    public void onIatSuccess(IatResult iatResult) {
        // The free-scoring counter grows before anything else, and only for non-members.
        commitExperienceLimit();
        this.iatResult = iatResult;
        // Tags the result with this form's code and audio URI so the saved and uploaded record
        // points to this form.
        this.iatResult.setFormCode(form.getFormCode());
        this.iatResult.setUrlSound(getFormAudioUri(form));
        iatSuccessSound();
        SpannableString spannableString = LanguageEvaluatingUtil.getIatSpanString(this.iatResult);
        // The highlighted sentence replaces the plain text until recordDelete restores it.
        tvSentence.setText(spannableString, TextView.BufferType.SPANNABLE);
        showScoreTipLayout(iatResult.getScore());
    }

    @Override
    public void recorderStart() {
        isRecording = true;
        // Skip stays hidden while recording and returns through stopRecorder or a network failure.
        tvSkip.setVisibility(View.INVISIBLE);
        // Stops any playing audio before recording starts.
        stopPlayer();
    }

    @Override
    public void recorderFinished(long duration, String path) {
        isRecording = false;
        this.duration = (int) duration;
        audioPath = path;
    }

    @Override
    public void recordDelete() {
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        iatResult = null;
    }

    @Override
    public void stopRecorder() {
        if (isRecording) {
            audioRecorder.abortRecord();
            tvSkip.setVisibility(View.VISIBLE); //显示跳过
        }
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }

    @Override
    public void onRedoClicked() {
        // The old record is deleted when the hide animation starts. The tip view is removed and
        // the recorder re-armed only when it ends, so the tip disappears before a new attempt
        // begins.
        Animation hideTipLayoutAnimation = getHideTipLayoutAnimation();
        hideTipLayoutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                audioRecorder.deleteRecord();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlRoot.removeView(tipLayout);
                audioRecorder.recordAgain();
            }
        });
        scoreTipLayout.startAnimation(hideTipLayoutAnimation);
    }

    @Override
    public void prePlay() {
        // Recording is stopped before playback so the two never run together.
        stopRecorder();
    }


    
    private boolean isMember() {
        return user.isMemberValid();
    }

    private void commitExperienceLimit() {
        if (!isMember()) {
            PreferenceUtil.commitInt("IatExperienceLimit", PreferenceUtil.getInt("IatExperienceLimit", 0) + 1);
        }
    }

    /**
     * The record is processed before nextForm, while form, audioPath and iatResult still describe
     * the current form.
     */
    public void preNextForm() {
        String formCode = form.getFormCode();
        addUnCheckableForm(formCode);
        addAllSpeakForm(formCode);
        processRecord(formCode);
        updateProgress();
        nextForm();
    }

    private void processRecord(String formCode){
        // No audio means a default record is saved (for members only). Otherwise the score is
        // saved and the audio uploaded. The form is marked as followed in both cases.
        if (TextUtils.isEmpty(audioPath)) {
            saveDefaultIatRecord();
        } else {
            saveIatRecord();
            asyncUploadRecord();
        }
        addFollowedSpeakForm(formCode);
    }

    private void saveIatRecord() {
        // Without a score, for example on the non-scoring or VIP-only path, nothing is stored
        // locally.
        if (iatResult != null) {
            addIatScore(form.getFormCode(), iatResult.getScore());
            FormIatEngine.addFormIatRecord(form.getFormCode(), user.getUserId(), courseCode, form.getPartId(), iatResult);
        }
    }

    private void asyncUploadRecord() {
        // iatResult may be null here when the recording was not scored.
        UploadRecordModel model = new UploadRecordModel(audioPath, form.getUuid(),
                form.getFormCode(), duration, iatResult);
        UploadRecordService.uploadRecord(user, model);
    }

    private void saveDefaultIatRecord() {
        // Only valid members get a default record.
        if (user.isMemberValid()) {
            IatResult iatResult = LanguageEvaluatingUtil.getDefaultIatResult(iatLanguage, form.getSentence(), form.getFormCode(), getFormAudioUri(form));
            FormIatEngine.addFormIatRecord(form.getFormCode(), user.getUserId(), courseCode, form.getPartId(), iatResult);
        }
    }

    private void showRecordGuide() {
        if (needShowRecordGuide) {
            needShowRecordGuide = false;
            GuideUtils.showRecordGuide(scoreTipLayout.getCircleImagePlayer(), this);
        }
    }

    /**
     * Tip for courses without scoring; it has no score and no record list.
     */
    private void showNonIatTipLayout() {
        addScoreTipView(SCORE_TIP_TYPE_NON_IAT);
        tip = getString(R.string.study_system_finish_tip_follow_read);
        TipLayoutData tipLayoutData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        scoreTipLayout.setData(tipLayoutData);
        Animation showTipLayoutAnimation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(showTipLayoutAnimation);
        showTipLayoutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    /**
     * Tip shown when scoring is reserved for members; the recording is kept but not scored.
     */
    private void showNonVipTipLayout() {
        addScoreTipView(SCORE_TIP_TYPE_NON_VIP);
        tip = getString(R.string.study_system_form_follow_read_vip_tip);
        TipLayoutData tipLayoutData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        scoreTipLayout.setData(tipLayoutData);
        Animation showTipLayoutAnimation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(showTipLayoutAnimation);
        showTipLayoutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    private void showScoreTipLayout(int score) {
        // The tip type picks both the layout to inflate and the tip text.
        int tipType = calculateTipType(score);
        // 添加动态布局
        addScoreTipView(tipType);
        tip = getTip(tipType);
        TipLayoutData tipLayoutData = new TipLayoutData(tip, translation, user.getPhoto(), audioPath, this);
        tipLayoutData.setScore(score);
        tipLayoutData.setRecordList(formRecordList);
        scoreTipLayout.setData(tipLayoutData);
        Animation showTipLayoutAnimation = getShowTipLayoutAnimation();
        scoreTipLayout.startAnimation(showTipLayoutAnimation);
        showTipLayoutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showRecordGuide();
            }
        });
    }

    private void addScoreTipView(int tipType) {
        // Each call inflates and adds a new tip view at the bottom of rlRoot. onRedoClicked
        // removes it again before the next attempt.
        tipLayout = LayoutInflater.from(mContext).inflate(getScoreTipLayout(tipType), null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tipLayout, lp);
        scoreTipLayout = (BaseScoreTipLayout) tipLayout.findViewById(R.id.scoreTipLayout);
        scoreTipLayout.setController(this);
        // Only the low-score tip toggles the record list, and only when records were fetched.
        if (tipType == SCORE_TIP_TYPE_LOW_SCORE) {
            scoreTipLayout.setRecordListVisibility(showRecordList());
        }
    }

    /**
     * For example, 85 gives excellent and 70 gives good. A score of 45 gives bad when the recorder
     * has counted more than one low score, otherwise low score.
     */
    private int calculateTipType(int score){
        if (score >= 80) {
            return SCORE_TIP_TYPE_EXCELLENT;
        } else if (score >= 60 && score < 80) {
            return SCORE_TIP_TYPE_GOOD;
        } else {
            if (audioRecorder.getLowScoreTimes() > 1) {
                return SCORE_TIP_TYPE_BAD;
            } else {
                return SCORE_TIP_TYPE_LOW_SCORE;
            }
        }
    }

    /**
     * Any other type falls back to the plain follow-read tip.
     */
    private String getTip(int tipType){
        switch (tipType){
            case SCORE_TIP_TYPE_EXCELLENT:
                return tipTextManager.getExcellentScoreTip();
            case SCORE_TIP_TYPE_GOOD:
                return tipTextManager.getGoodScoreTip();
            case SCORE_TIP_TYPE_BAD:
                return tipTextManager.getBadScoreTip();
            case SCORE_TIP_TYPE_LOW_SCORE:
                return tipTextManager.getLowScoreTip();
            default:
                return getString(R.string.study_system_finish_tip_follow_read);
        }
    }

    /**
     * Asynchronous. The result is dropped when the activity is gone or finishing; an invalid or
     * empty list keeps the previous contents; failures are ignored.
     */
    protected void getFormRecordList() {
        ApiManager.getFormSounds(user.getDeviceid(), user.getUserId(), user.getVerify(), form.getFormCode(), new HttpCallback<FormRecordWrapper>() {

            @Override
            public void onSuccess(FormRecordWrapper data) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                if (CommonUtils.isListValid(data.getData())) {
                    formRecordList.clear();
                    formRecordList.addAll(data.getData());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    private boolean showRecordList() {
        return CommonUtils.isListValid(formRecordList);
    }

    /**
     * 录音相关权限
     */
    @Override
    public void requestPermission() {
        // Requests microphone and storage together and shows an explanatory dialog at the same
        // time; onRequestPermissionsResult dismisses it.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone),
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        showCrouton(getResources().getString(R.string.audio_permission_title), getResources().getString(R.string.audio_permission_content));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and to
        // the method annotated for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this );
        dismissCrouton();
    }

    /**
     * Invoked through the annotation once the microphone and storage request is granted, and from
     * onActivityResult.
     */
    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        audioRecorder.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16061 continues, and only when storage permission is now held.
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)) {
                clickRecorder();
            }
        }
    }


    /**
     * Created lazily on the first showCrouton and then reused for later requests.
     */
    private PermissionTipDialog permissionTipDialog;

    public void showCrouton(String title, String msg) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(getLifecycleActivity()).builder();
        }
        permissionTipDialog.setTitle(title).setMsg(msg);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
