/*
 * Base for repeat-reading revision exercises. The learner records a reading of the form's sentence
 * and plays it back, and courses that support it also get a speech score, shown by replacing the
 * sentence with a span-formatted result. onCreate reads the form and course from the arguments and
 * registers with EventBus. onCreateView runs initData, the subclass's initView and updateView, and
 * loadRecordView inflates the recording panel into llContainer and wires this fragment as all four
 * of its listeners. When a recording's expand animation ends, the fragment plays the recording
 * back, starts scoring or shows a membership tip depending on network, membership and a stored
 * trial count, and then shows the continue view. onNext advances each form at most once, and the
 * collect icon toggles a stored record per user, course and form.
 */
package com.evredor.review.ui.fragment.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.R;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.audio.record.AudioRecordLayout;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.ImageVoiceView;
import com.evredor.view.TYTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractRevisionRepeatReading extends BaseRevisionFragment
        implements IRecordListener, IScoreListener, View.OnClickListener
                   , IAnimListener, IPlayListener {

    protected TextView tvContinue;

    protected TYTextView tvSentence;
    protected LinearLayout llContainer;
    protected ImageView imgRecord;
    protected FrameLayout frImgContainer;
    protected AudioRecordLayout audioLayout;
    protected View imgVoice, imgAvatar;
    protected ImageVoiceView imageVoiceView;

    /**
     * Length of the last accepted recording, set in onFinish only while the fragment is visible
     * and the length is at least 1.
     */
    protected int duration;
    /**
     * Path of the last accepted recording; playRecord plays it and stopPlay compares against it.
     */
    protected String audioPath;
    protected String soundUrl;
    protected String courseCode;
    protected String iflyLanguage;

    /**
     * True when courseCode is in the configured kid course list; computed in initData.
     */
    protected boolean isKidCourse;
    /**
     * Set by the first-visible callback and cleared when the fragment becomes invisible; it gates
     * onFinish and the VIP bonus toast.
     */
    protected boolean isFragmentVisible;
    protected boolean reviewSingle;
    /**
     * Set by a membership-change event and consumed once in onResume, but only while the fragment
     * is visible.
     */
    protected boolean shouldShowVipBonus;

    /**
     * Latest scoring result. It is null until a result arrives and again after the recording is
     * deleted, and onAvatarViewClick uses that null to ask for a new recording.
     */
    protected IatResult iatResult;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseRevisionActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (RevisionForm) args.getSerializable("form");
        reviewSingle = args.getBoolean("reviewSingleCollect");
        // This registration is paired with the unregister in doDestroy, which onDestroy calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);

        initData();
        initView(rootView);
        updateView();

        return rootView;
    }

    public abstract int getLayout();
    public abstract void initView(View rootView);
    public abstract void updateView();

    protected void initData() {
        // courseCode is already set here, because onCreate reads it before onCreateView calls
        // initData.
        isKidCourse = CourseStudyConfig.getInstance().getKidCourses().contains(courseCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An event received while the fragment is hidden or paused keeps the flag until a resume
        // finds it visible; the flag is cleared first so the toast shows once.
        if (isFragmentVisible && shouldShowVipBonus) {
            shouldShowVipBonus = false;
            showVipBonus();
        }
    }

    protected void loadRecordView() {
        // Inflating with no parent drops the layout's root params, so MATCH_PARENT params are set
        // explicitly before the view joins llContainer.
        final View recordView = LayoutInflater.from(mContext).inflate(getRecordLayoutId(), null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recordView.setLayoutParams(params);
        llContainer.addView(recordView);

        audioLayout = recordView.findViewById(R.id.audio_layout);
        audioLayout.setScoreListener(this);
        audioLayout.setRecordListener(this);
        audioLayout.setPlayListener(this);
        audioLayout.setAnimListener(this);

        imgRecord = recordView.findViewById(R.id.btn_record);
        imgVoice = recordView.findViewById(R.id.line_voice_view);
        imgAvatar = recordView.findViewById(R.id.ball_view);

        // Only scoring-capable courses give the panel a language, the course code and the
        // illegal-score tip; other courses keep the panel's defaults.
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            iflyLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
            audioLayout.setLanguage(iflyLanguage);
            audioLayout.setCourseCode(courseCode);
            audioLayout.setShowIllegalScoreTip(true);
        }
    }

    protected void updateCollectView() {
        setCollectedState(courseCode, form.getUuid());

        if (NetUtil.isNetworkOk(mContext)) {
            // Offline, the icon becomes INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            imgCollect.setVisibility(View.VISIBLE);
        } else {
            imgCollect.setVisibility(View.INVISIBLE);
        }
    }

    private int getRecordLayoutId() {
        return LanguageEvaluatingUtil.isIat(courseCode) ?
                R.layout.layout_pro_iat_audio_record :
                R.layout.layout_pro_normal_audio_record;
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
    protected void doDestroy() {
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where the view call is allowed;
        // the bonus toast waits for onResume.
        audioLayout.hideVipTip();
        shouldShowVipBonus = true;
    }

    private void showVipBonus() {
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_vip_bought));
        }
    }

    @Override
    public void onStartRecord() {
        // Starting a recording stops any playback and slides the continue view away.
        stopPlayAudio();
        hideContinue();
    }

    @Override
    public void onFinish(long duration, String soundPath) {
        // A recording that finishes while the fragment is hidden, or whose length is below 1, is
        // dropped, and the previous path and duration stay in place.
        if (isFragmentVisible && duration >= 1) {
            this.duration = (int) duration;
            this.audioPath = soundPath;
        }
    }

    @Override
    public void onError(SpeechError error) {

    }

    @Override
    public void onDelete() {
        // Restores the plain sentence, dropping any score spans, and forgets the result so a later
        // avatar tap asks for a new recording.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        iatResult = null;
    }

    /**
     * 播放录音
     */
    @Override
    public void playRecord() {
        // The wave view is switched on before play starts; stopPlay switches it off when it is
        // called with this same path.
        audioLayout.updateLineWaveVoiceView(true);
        play(audioPath);
    }

    /**
     * 停止播放录音
     */
    @Override
    public void stopPlayRecord() {
        audioLayout.updateLineWaveVoiceView(false);
        stopPlayAudio();
    }

    /**
     * 语音评测点击事件
     */
    @Override
    public void onAvatarViewClick() {
        // Checks run in order: network, then scoring support, then membership. Only a member with
        // no result yet sees the record-again tip, and a member who already has a result gets
        // nothing here.
        if (!NetUtil.isNetworkOk(mContext)) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_network_error));
            return;
        }
        if (!LanguageEvaluatingUtil.isIat(courseCode))
            return;
        if (!isMember()) {
            //非会员直接跳转到智能评测付费页
            EvaluationGuideActivity.newInstance(getActivity(),
                    "\u8ddf\u8bfb\u9898VIP\u4e13\u5c5e\u667a\u80fd\u8bc4\u5206");
            return;
        }
        if (iatResult == null) {
            ImageToast.showSingleToast(getString(R.string.study_system_scoring_tip_record_again));
        }
    }

    @Override
    public void onIatSuccess(IatResult iat) {
        if (null == iat) return;
        iatResult = iat;
        // The result is tagged with this form's id and sound before the state check, so even a
        // result whose state is not 1 is kept in iatResult.
        iatResult.setFormCode(form.getUuid());
        iatResult.setLocalSound(form.getSound());
        iatResult.setUrlSound(form.getSound());

        int iatState = iatResult.getState();
        // Only state 1 plays the success sound and replaces the sentence with spans; any other
        // state leaves the text unchanged.
        if (iatState != 1) return;

        iflySuccessSound();

        SpannableString spannableString = LanguageEvaluatingUtil.getIatSpanString(iatResult);
        tvSentence.setText(spannableString, TextView.BufferType.SPANNABLE);
        LanguageEvaluatingUtil.setClickSpan(activity,tvSentence, courseCode, 0);
        // LinkMovementMethod is needed for the click spans set above to receive taps.
        tvSentence.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onIatExpandAnimEnd() {
        if (!NetUtil.isNetworkOk(mContext)) {
            audioLayout.play();//不开启智能评测，直接播放录音
        } else {
            // Example for a non-member who is online: a stored count of 2 starts scoring, while 3
            // plays back and shows the tip. The count defaults to 0 when never stored, and nothing
            // here changes it.
            int iatCount = PreferenceUtil.getInt("IatExperienceLimit", 0);
            if (!isMember() && iatCount >= 3) {//非会员&&智能评测体验已完成3次，直接播放录音&&显示vip提示框
                audioLayout.play();
                audioLayout.showVipTip();
            } else {//会员开启智能评测 || 非会员&&智能评测体验没完成3次
                audioLayout.startIat();
            }
        }
        // Runs after every branch, so the continue view appears whether or not scoring started.
        showContinue();
    }

    @Override
    public void onNormalExpandAnimEnd() {
        audioLayout.play();
        showContinue();
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps, as judged by isFastClick with 500, are dropped before any action runs.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_collect:
                changeCollectState();
                break;
            case R.id.tv_skip:
                onNext();
                break;
            default:
                break;
        }
    }

    private void changeCollectState() {
        // The stored state, not the icon, decides the toggle, and the icon is then set to match
        // the new state.
        boolean hasCollected = CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid());
        if (hasCollected) {
            // 取消收藏
            CollectResultEngine.cancelCollection(user.getUserId(), courseCode, form.getUuid());

            imgCollect.setImageResource(R.drawable.icon_repeat_reading_collect);
            AnimUtils.startCollectionAnim(imgCollect);
        } else {
            // 收藏
            CollectResult result = new CollectResult();
            result.setFormUuid(form.getUuid());
            result.setCourseCode(courseCode);
            result.setUserId(user.getUserId());
            CollectResultEngine.collect(result);

            imgCollect.setImageResource(R.drawable.icon_repeat_reading_collected);
            AnimUtils.startCollectionAnim(imgCollect);
        }
    }

    public void onNext() {
        String uuid = form.getUuid();
        // learnedForms guards against a double advance: a second skip on the same form returns
        // before progress or the slide changes.
        if (learnedForms.contains(uuid)) {
            return;
        }
        learnedForms.add(uuid);
        audioLayout.reset(false);
        updateProgress();
        formNext();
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
    protected void stopPlay(String path) {
        // Reacts only when the learner's own recording stops; other sounds leave the wave views
        // alone.
        if (path.equals(audioPath)) {
            audioLayout.stopLineWaveAnim();
            audioLayout.updateLineWaveVoiceView(false);
        }
    }

    @Override
    protected void formNext() {
        activity.nextSlide();
    }

    private boolean isMember() {
        return user.isMemberValid();
    }

    private void hideContinue() {
        if (tvContinue.getVisibility() == View.VISIBLE) {
            // The continue view slides down by margin_54 over 300 ms and is hidden only when the
            // slide ends, so it stays visible while it moves; a view that is not visible is left
            // as it is.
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

    public abstract void showContinue();

    @Override
    protected void formChoseRight() {

    }

    @Override
    protected void formChoseWrong() {

    }
}
