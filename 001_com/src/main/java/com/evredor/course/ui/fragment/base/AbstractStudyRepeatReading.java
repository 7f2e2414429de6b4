/*
 * Abstract fragment for a repeat-reading exercise: it reads the form and course code from its
 * arguments, inflates a recording panel into llContainer, and handles the record, score, play and
 * animation callbacks from AudioLayout. The callbacks fill the shared audioPath, duration and
 * iatResult fields, and onNext uses them to mark the form learned, store the score and upload the
 * recording before moving to the next slide. Other users' recordings for the form are fetched from
 * the API into soundList and shown as an avatar strip in praiseLayout. Subclasses supply the
 * layout, the view setup, the continue button, the entry for the user's own new record and the
 * avatar limit. The host must be a LearnActivity, and loadRecordView must run before any callback
 * that touches audioLayout.
 */
package com.evredor.course.ui.fragment.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Engine.course.FormIatEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.Rest.Model.Course.FormSoundsWrapper;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.SoundMateModel;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.audio.record.AudioRecordLayout;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.component.upload.UploadRecordModel;
import com.evredor.component.upload.UploadRecordService;
import com.evredor.course.enums.CourseName;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.ImageVoiceView;
import com.evredor.view.PraiseLayout;
import com.evredor.view.TYTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractStudyRepeatReading extends BaseFormFragment implements IRecordListener, IScoreListener, View.OnClickListener, IAnimListener, IPlayListener {

    /**
     * Set in initData when the configured kid-course list contains courseCode; uploadClickAction
     * uses it to pick the analytics page name.
     */
    protected boolean isKidCourse;
    protected String courseCode;
    /**
     * True only when the lowercased courseCode equals the CHI or JPN type name.
     */
    protected boolean showPinyin;

    /**
     * Assigned only for courses that support IAT scoring and stays null otherwise; onNext still
     * passes it to getDefaultIatResult for members who skip recording.
     */
    protected String iflyLanguage;
    protected boolean hasRequestSoundData = false;
    /**
     * Set by the membership-changed event and consumed once in onResume, so the bonus toast
     * appears on the next resume rather than inside the event handler.
     */
    protected boolean shouldShowVipBonus;
    /**
     * True from the first visible callback until onFragmentInvisible; it gates onFinish, the VIP
     * bonus and the handling of the sound-mate response.
     */
    protected boolean isFragmentVisible;

    protected FrameLayout frImgContainer;
    protected LinearLayout llContainer;
    protected TextView tvContinue;
    protected View imgVoice;
    protected View imgAvatar;

    protected ImageVoiceView imageVoiceView;
    protected AudioRecordLayout audioLayout;
    protected TYTextView tvSentence;
    protected List<String> avatarUrls = new ArrayList<>();
    /**
     * Holds the same entries that are appended to srcSounds, but this is the list shown as avatars
     * and handed to clickSoundMate, and updateMyNewRecord edits its entries in place.
     */
    protected List<SoundMateModel> soundList = new ArrayList<>();
    protected List<SoundMateModel> srcSounds = new ArrayList<>();//录音数据源
    /**
     * Score from the last successful recognition; null when nothing has been scored or after
     * onDelete, which also makes onNext skip storing a score.
     */
    protected IatResult iatResult;
    protected PraiseLayout praiseLayout;
    /**
     * audioPath is the latest own recording; a non-empty value is how onNext decides that the user
     * recorded.
     */
    protected String soundUrl, audioPath;
    protected ImageView imgRecord;
    /**
     * Cast from the long time reported by onFinish and sent with the upload.
     */
    protected int duration;

    public abstract int getLayout();

    public abstract void initView(View view);

    public abstract void updateView();

    /**
     * Called by updateMyNewRecord when soundList holds no entry for the current user.
     */
    public abstract void addMyNewRecord();

    /**
     * Called after scoring succeeds or fails, and after playback starts when no scoring will
     * happen.
     */
    public abstract void showContinue();

    //other's record show limit
    public abstract int getShowSoundMateLimit();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a LearnActivity; every later call on
        // activity depends on this cast.
        this.activity = (LearnActivity) context;
        this.mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTip = activity.showFormTypeTip();
        Bundle bundle = getArguments();
        // getArguments must be non-null, and courseCode must be present because initData calls
        // toLowerCase on it.
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        // Paired with the unregister in doDestroy.
        EventBus.getDefault().register(this);// 注册事件
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // initData runs before initView, so subclasses can read showPinyin and isKidCourse while
        // building their views.
        initData();
        initView(view);
        updateView();
        return view;
    }

    protected void initData() {
        if (!CourseName.CHI.getTypeName().equals(courseCode.toLowerCase())
                && !CourseName.JPN.getTypeName().equals(courseCode.toLowerCase())) {
            showPinyin = false;
        } else {
            showPinyin = true;
        }
        // This check uses courseCode as given, while the pinyin check above lowercases it.
        isKidCourse = CourseStudyConfig.getInstance().getKidCourses().contains(courseCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the toast, so one membership event produces at most one bonus
        // toast.
        if (isFragmentVisible && shouldShowVipBonus) {//购买VIP之后显示bonus
            shouldShowVipBonus = false;
            showVipBonus();
        }
    }

    protected void loadRecordView() {
        // Inflated without a parent, so the layout params are set explicitly to fill llContainer
        // in both directions.
        View view = LayoutInflater.from(mContext).inflate(getRecordLayoutId(), null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        llContainer.addView(view);
        audioLayout = view.findViewById(R.id.audio_layout);
        // The fragment is registered for all four listener types, so AudioLayout's callbacks
        // arrive in the methods below.
        audioLayout.setScoreListener(this);
        audioLayout.setRecordListener(this);
        audioLayout.setPlayListener(this);
        audioLayout.setAnimListener(this);
        imgRecord = view.findViewById(R.id.btn_record);
        imgVoice = view.findViewById(R.id.line_voice_view);
        imgAvatar = view.findViewById(R.id.ball_view);
        // Only IAT-capable courses get a language, course code and illegal-score tip; other
        // courses record without scoring.
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            iflyLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
            audioLayout.setLanguage(iflyLanguage);
            audioLayout.setCourseCode(courseCode);
            audioLayout.setShowIllegalScoreTip(true);
        }
    }

    protected void updateCollectView() {
        // Keeps the collect icon hidden for this question type; subclasses may override it.
        imgCollect.setVisibility(View.GONE);
    }

    private int getRecordLayoutId() {
        return LanguageEvaluatingUtil.isIat(courseCode) ? R.layout.layout_pro_iat_audio_record : R.layout.layout_pro_normal_audio_record;
    }

    protected void showGuide() {
        GuideUtils.showListeningGuide(imgPic, imgRecord, this);
    }

    protected void getSoundUrl() {
        if (activity != null && form != null) {
            soundUrl = activity.getTranslationAudio(form);
        }
    }

    protected void resetMatesSound() {
        if (activity != null) {
            activity.resetMatesSound();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @Override
    public void doDestroy() {
        // Unregistering here matches the register in onCreate, and removing pending handler
        // messages keeps queued work from running after destruction.
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // Assumes loadRecordView has already created audioLayout.
        audioLayout.hideVipTip();
        shouldShowVipBonus = true;
    }

    private void showVipBonus() {
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_vip_bought));
        }
    }


    /**
     * *************************************** AudioLayout IRecordListener Start ************************************************
     */
    @Override
    public void onStartRecord() {
        // Playback stops before recording begins, and the continue button is hidden until scoring
        // or playback shows it again.
        stopPlayAudio();
        hideContinue();
    }

    @Override
    public void onFinish(long time, String url) {
        if (isFragmentVisible) {
            // Because time is a long, only values of 0 or below are dropped; in that case
            // audioPath keeps its earlier value.
            if (time < 1) {
                return;
            }
            duration = (int) time;
            audioPath = url;
            // Either points the user's existing entry at the new file or asks the subclass to add
            // one.
            updateMyNewRecord();
        }
    }

    @Override
    public void onDelete() {
        // Restores the plain sentence, removing the score-coloured spans, and clears the score and
        // recording path so onNext will not save or upload them.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        iatResult = null;
        audioPath = null;
    }

    @Override
    public void playRecord() {
        // Turns the wave animation on; stopPlay turns it off again when playback of audioPath
        // ends.
        audioLayout.updateLineWaveVoiceView(true);
        play(audioPath);
    }

    @Override
    public void stopPlayRecord() {
        audioLayout.updateLineWaveVoiceView(false);
        stopPlayAudio();
    }

    /**
     * *************************************** AudioLayout IRecordListener End ************************************************
     */


    /**
     * *************************************** AudioLayout IScoreListener Start ************************************************
     */
    @Override
    public void onAvatarViewClick() {
        // Checks run in order: network, IAT support, membership, then score. A non-member opens
        // the evaluation guide, a member without a score gets the record-again toast, and a member
        // with a score gets no response here.
        if (!NetUtil.isNetworkOk(mContext)) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_network_error));
            return;
        }
        if (!LanguageEvaluatingUtil.isIat(courseCode)) {
            return;
        }
        if (!isMember()) {
            EvaluationGuideActivity.newInstance(getActivity(), "跟读题VIP专属智能评分");
            return;
        }
        if (iatResult == null) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_tip_record_again));
        }
    }

    @Override
    public void onIatSuccess(IatResult result) {
        // The form's code and sound references are copied onto the result so the stored and
        // uploaded score identifies its form.
        iatResult = result;
        iatResult.setFormCode(form.getFormCode());
        iatResult.setLocalSound(form.getLocalSound());
        iatResult.setUrlSound(form.getUrlSound());
        showContinue();
        // When the state is 0, the continue button still shows, but the sentence is not recoloured
        // and no success sound plays.
        if (result.getState() == 0) {
            return;
        }
        iflySuccessSound();
        final SpannableString spannableString = LanguageEvaluatingUtil.getIatSpanString(iatResult);
        // The scored span string replaces the sentence, and LinkMovementMethod is needed for the
        // click spans added by setClickSpan to receive taps.
        tvSentence.setText(spannableString, TextView.BufferType.SPANNABLE);
        LanguageEvaluatingUtil.setClickSpan(activity, tvSentence, courseCode, 0);
        tvSentence.setMovementMethod(LinkMovementMethod.getInstance());
        showGuidePage(spannableString);
    }

    //展示结果页引导
    protected void showGuidePage(SpannableString spannableString) {
        GuideUtils.showEvaluationResultGuide(tvSentence, imgVoice, imgAvatar, spannableString, this);
    }


    @Override
    public void onError(SpeechError error) {
        // A null error is ignored and leaves the continue button hidden.
        if (error != null) {//语音识别失败
            showContinue();
        }
    }

    @Override
    public void onIatExpandAnimEnd() {
        // Offline, the recording plays unscored, the network toast shows only while the activity's
        // auto-show flag is set, and that flag is cleared after use.
        if (!NetUtil.isNetworkOk(mContext)) {
            if (activity.isAutoShowNetworkError()) {
                activity.setAutoShowNetworkError(false);
                ImageToast.showSingleToast(getString(R.string.study_system_scoring_network_error));
            }
            audioLayout.play();
            showContinue();
            return;
        }
        int iatExperienceLimit = PreferenceUtil.getInt("IatExperienceLimit", 0);
        // A non-member whose stored counter is 3 or more gets playback and a VIP tip instead of
        // scoring, while a counter of 2 still reaches startIat. The counter is not changed here.
        if (!isMember() && iatExperienceLimit >= 3) {
            audioLayout.play();
            audioLayout.showVipTip();
            showContinue();
            return;
        }
        // Recognition ends in onIatSuccess or onError, and both of them show the continue button.
        audioLayout.startIat();
    }

    @Override
    public void onNormalExpandAnimEnd() {
        // Non-IAT path: the recording plays back directly with no scoring.
        audioLayout.play();
        showContinue();
    }

    /**
     * *************************************** AudioLayout IScoreListener End ************************************************
     */


    @Override
    public void onClick(View v) {
        // Clicks that isFastClick(500) reports as repeated are ignored before any dispatch.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_collect:
                clickCollect();
                break;
            case R.id.tv_skip:
                // The skip button goes through the same onNext path as a normal advance before
                // logging the action.
                onNext();
                uploadClickAction("跳过");
                break;
            case R.id.tv_switch:
                switchText();
                break;
            case R.id.custom_praise_layout:
                // Passes soundList itself, including any entry edited or added for the user.
                activity.clickSoundMate(soundList);
                uploadClickAction("其他人发音");
                break;
            default:
                break;
        }
    }

    @Override
    protected void formChoseRight() {

    }

    @Override
    protected void formChoseWrong() {

    }

    private void clickCollect() {
        // Toggles the collection: if the form is already collected, the icon reverts and the
        // collection is cancelled; otherwise it is marked and collected with a tip.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())) {
            imgCollect.setImageResource(R.drawable.icon_repeat_reading_collect);
            AnimUtils.startCollectionAnim(imgCollect);
            cancelCollection(form);
        } else {
            imgCollect.setImageResource(R.drawable.icon_repeat_reading_collected);
            AnimUtils.startCollectionAnim(imgCollect);
            collectionForm(form, activity.getResources().getString(R.string.daily_reading_collected_tip));
        }
    }

    private void switchText() {
        // XOR with 1 flips wordMode between 0 and 1: 0 becomes 1 and shows the phonetic text, 1
        // becomes 0 and shows the plain sentence. Either way any score colouring is replaced.
        wordMode = wordMode ^ 1;
        if (wordMode == 1) {
            tvSentence.setText(form.getSentencePhoneticize(), TextView.BufferType.SPANNABLE);
        } else {
            tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        }
        AnimUtils.startShakeAnim(tvSentence);
    }

    public void onNext() {
        String formCode = form.getFormCode();
        // learnedForms makes onNext act once per form code: a second call does nothing, and it
        // does not advance again.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addUnCheckableForm(formCode);//不可回顾
            activity.addRepeatReadingForm(formCode);//跟读题免费看答案
            // With a recording, the form is counted as spoken, the score is stored when one
            // exists, and the upload carries the duration and the possibly null iatResult.
            if (!TextUtils.isEmpty(audioPath)) {//录音了
                activity.addSpeakingForm(formCode);
                if (iatResult != null) {
                    activity.addIatScore(form.getFormCode(), iatResult.getScore());
                    FormIatEngine.addFormIatRecord(form.getFormCode(), user.getUserId(), courseCode, form.getPartId(), iatResult);
                }
                UploadRecordModel uploadRecordModel = new UploadRecordModel(audioPath, form.getUuid(), form.getFormCode(), duration, iatResult);
                UploadRecordService.uploadRecord(user, uploadRecordModel);
            } else {//未录音且为会员时，记录默认评分结果
                // Without a recording, only members get a default result built from iflyLanguage
                // and the sentence; nothing is stored for non-members.
                if (user.isMemberValid()) {
                    IatResult iatResult = LanguageEvaluatingUtil.getDefaultIatResult(iflyLanguage, form.getSentence());
                    FormIatEngine.addFormIatRecord(form.getFormCode(), user.getUserId(), courseCode, form.getPartId(), iatResult);
                }
            }
            // The recorder is reset and progress updated before the slide advances.
            audioLayout.reset(false);
            updateProgress();
            formNext();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        isFragmentVisible = true;
        playMedia(false);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        isFragmentVisible = false;
    }

    @Override
    protected void stopPlay(String url) {
        // url must be non-null; only the end of the user's own recording stops the wave animation.
        if (url.equals(audioPath)) {
            audioLayout.stopLineWaveAnim();
            audioLayout.updateLineWaveVoiceView(false);
        }
    }

    @Override
    protected void formNext() {
        activity.nextSlide();
    }

    private void generateAvatarUrls() {
        // An empty or invalid soundList leaves the previous avatarUrls untouched.
        if (!CommonUtils.isListValid(soundList)) {
            return;
        }
        avatarUrls.clear();
        // Reads at most getShowSoundMateLimit() entries, fewer if soundList is shorter.
        int len = Math.min(getShowSoundMateLimit(), soundList.size());
        for (int i = 0; i < len; i++) {
            SoundMateModel model = soundList.get(i);
            // Assumes every listed entry has user info.
            avatarUrls.add(model.getUserInfo().getPhoto());
        }
    }

    private void constructRecordTipView() {
        // Each avatar item is cast to CircleImageView and uses the default avatar both while
        // loading and on error.
        if (praiseLayout != null) {
            praiseLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view;
            ImageView imageView;
            for (String s : avatarUrls) {
                view = inflater.inflate(R.layout.item_other_record_tip, praiseLayout, false);
                imageView = (CircleImageView) view;
                ImageLoader.show(mContext, s, R.drawable.default_avatar, R.drawable.default_avatar, imageView, false);
                praiseLayout.addView(view);
            }
        }
    }

    private void updateSoundsData(List<SoundMateModel> soundMateModels) {
        // The new entries are appended to both lists rather than replacing their contents.
        srcSounds.addAll(soundMateModels);
        soundList.addAll(soundMateModels);
        updatePraiseView();
    }

    protected void updatePraiseView() {
        generateAvatarUrls();
        constructRecordTipView();
        // The strip becomes visible after its avatars have been rebuilt.
        praiseLayout.setVisibility(View.VISIBLE);
    }

    // 请求录音数据
    protected void getSoundMateData() {
        // Recordings are requested only when the activity allows showing them.
        if (!activity.isShowSoundRecord()) {
            return;
        }
        getSoundDatas();
    }

    //获取用户录音
    private void getSoundDatas() {
        ApiManager.getFormSoundMates(user.getDeviceid(), user.getUserId(), user.getVerify(), form.getFormCode(), new HttpCallback<FormSoundsWrapper>() {
            @Override
            public void onSuccess(FormSoundsWrapper obj) {
                // The response is dropped when the host is gone or finishing, or the fragment is
                // no longer visible; onFailure does nothing.
                if (getActivity() == null || getActivity().isFinishing() || !isFragmentVisible) {
                    return;
                }
                List<SoundMateModel> model = obj.getData();
                if (CommonUtils.isListValid(model)) {
                    updateSoundsData(model);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private boolean isMember() {
        return user.isMemberValid();
    }

    private int findMyRecordIndex() {
        if (CommonUtils.isListValid(soundList)) {
            int len = soundList.size();
            SoundMateModel soundMateModel;
            for (int i = 0; i < len; i++) {
                soundMateModel = soundList.get(i);
                // Returns the first entry whose user id equals the current user's id, or -1 when
                // the list is empty or nothing matches.
                if (soundMateModel != null && user != null && !TextUtils.isEmpty(user.getUserId()) &&
                        user.getUserId().equals(soundMateModel.getUserInfo().getUserId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void updateMyNewRecord() {
        int index = findMyRecordIndex();
        if (index != -1) {
            SoundMateModel soundMateModel = soundList.get(index);
            // The user's entry keeps its position; only its sound URL switches to the new local
            // path.
            soundMateModel.setSoundUrl(audioPath);
        } else {
            addMyNewRecord();
        }
    }

    private void hideContinue() {
        if (tvContinue.getVisibility() == View.VISIBLE) {
            // Only when the button is visible does it slide down by margin_54 over 300 ms, and it
            // is set to GONE once the animation ends.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY", 0, getResources().getDimension(R.dimen.margin_54));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tvContinue.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    public void uploadClickAction(String action) {
        // The same action name is logged under a kid or pro page name, depending on isKidCourse.
        if (isKidCourse) {
            ZhugeUtils.uploadPageAction(activity, "Kid-跟读题型", "功能", action);
        } else {
            ZhugeUtils.uploadPageAction(activity, "Pro-跟读题型", "功能", action);
        }
    }

}
