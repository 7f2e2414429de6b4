/*
 * An abstract base fragment for one mini learning "form" page. It shows a picture sized to the
 * screen width, a sentence, and a recording panel whose layout each subclass supplies. Single and
 * double taps on the picture play the form's audio at normal and slow speed. A finished recording
 * stores its file path and length, and scores are shown with a one-shot GIF and a sound. The call
 * order matters: onAttach caches the host activity, onCreate registers for EventBus, and
 * onCreateView runs initView before updateView, because updateView needs the audio layout that
 * initView inflates; visibility callbacks then drive autoplay and reveal the panel.
 */
package com.evredor.kid.ui.fragment.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.component.audio.record.AudioRecordLayout;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.kid.ui.activity.BaseKidLearningActivity;
import com.evredor.speechScore.ui.dialog.KidTipsDialog;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class IflyBaseMiniFormFragment  extends AbstracMiniBaseFragment implements
        IRecordListener, MySimpleGestureListener.SingleDoubleClickListener, IPlayListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Height-to-width ratio of the picture; a 1000 px wide image is made 618 px tall.
     */
    public final static float FORM_IMAGE_RATIO = 0.618F;

    protected Context mContext;

    /**
     * Set by casting the context in onAttach, so a host that is not a BaseKidLearningActivity
     * throws ClassCastException there.
     */
    protected BaseKidLearningActivity activity;

    protected LinearLayout llContainer;

    protected AudioRecordLayout audioLayout;
    protected LinearLayout llImgContainer;
    protected RoundAngleImageView imgPic;
    protected TYTextView tvSentence;
    protected LinearLayout textLayout;

    protected View flEvaluation;
    protected GifImageView imgEvaluation;
    protected TextView tvScore;

    /**
     * Toggled by onFragmentVisible and onFragmentInvisible; onFinish ignores recordings while
     * false, and onResume shows the VIP bonus only while true.
     */
    protected boolean isFragmentVisible;

    /**
     * Computed in initView from the screen width and the horizontal margin; height follows from
     * width times FORM_IMAGE_RATIO.
     */
    protected int width;
    protected int height;

    /**
     * Only assigned in loadRecordView, and only for courses where LanguageEvaluatingUtil.isIat is
     * true.
     */
    protected String iflyLanguage;
    protected String partId;
    protected int index;

    /**
     * Set together with duration by onFinish, for recordings of at least one second; playRecord
     * plays it and stopPlay compares against it.
     */
    protected String audioPath;
    protected IatResult iatResult;
    protected int duration;

    protected String courseCode;

    private ImageView imgRecord;
    private View imgVoice;
    private View imgAvatar;

    /**
     * Set by the membership event and cleared by onResume once the bonus dialog is scheduled, so
     * each event shows at most one dialog.
     */
    protected boolean shouldShowVipBonus;

    @Override
    public abstract void setListener();
    /**
     * The inflated layout must contain the ids audio_layout, btn_record, line_voice_view and
     * ball_view, because loadRecordView looks each of them up.
     */
    public abstract int getRecordLayoutId();
    /**
     * Invoked from onFragmentInvisible every time the page is hidden.
     */
    public abstract void onNext();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = (BaseKidLearningActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the subscriber method is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mini_form, container, false);
        initView(view);
        updateView();
        return view;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(View view) {
        int padding = (int) getContext().getResources().getDimension(R.dimen.study_system_form_horizontal_margin);
        // Example: a 1080 px screen with a 30 px margin gives width 1020 and height (int)(1020 ×
        // 0.618) = 630.
        width = DensityUtils.getScreenWidth() - padding * 2;
        height = (int) (width * FORM_IMAGE_RATIO);
        MySimpleGestureListener listener = new MySimpleGestureListener();
        listener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, listener);

        llImgContainer = (LinearLayout) view.findViewById(R.id.ll_img_container);

        llContainer = (LinearLayout) view.findViewById(R.id.ll_record_layout_container);
        // Must run after llContainer is found, since the panel is added to it, and before
        // updateView uses audioLayout.
        loadRecordView();

        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        textLayout = (LinearLayout) view.findViewById(R.id.ll_text);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_word);

        textLayout.getLayoutParams().width = width;
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;
        // Returns the detector's result, so a touch is consumed only when the detector handles it;
        // single and double taps reach onSingleTapClicked and onDoubleTapClicked.
        llImgContainer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        flEvaluation = view.findViewById(R.id.fl_evaluation);
        imgEvaluation = (GifImageView) view.findViewById(R.id.img_evaluation);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
    }

    protected void loadRecordView() {
        // Inflated without a parent, so its layout params are set explicitly to fill the container
        // before adding it.
        View view = LayoutInflater.from(getContext()).inflate(getRecordLayoutId(), null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(params);
        llContainer.addView(view);

        audioLayout = (AudioRecordLayout) view.findViewById(R.id.audio_layout);

        imgRecord = (ImageView) view.findViewById(R.id.btn_record);
        imgVoice = view.findViewById(R.id.line_voice_view);
        imgAvatar = view.findViewById(R.id.ball_view);

        // For these courses the panel gets the language code and course code, and its
        // illegal-score tip is turned off.
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            iflyLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
            audioLayout.setLanguage(iflyLanguage);
            audioLayout.setCourseCode(courseCode);
            audioLayout.setShowIllegalScoreTip(false);
        }
    }

    protected void updateView() {
        // Uses the locally cached copy of the image when getImageUrl finds one, otherwise the
        // remote URL.
        ImageLoader.showPathoutMemCache(activity, getImageUrl(form.getImage()), imgPic);
        tvSentence.setText(sentence);
        audioLayout.setData(form.getFormCode(), sentence);
        audioLayout.setRecordListener(this);
        audioLayout.setPlayListener(this);
        audioLayout.setPermissionListener(this);
        // The subclass hook runs last, after the panel has its data and all three listeners.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: a membership change that arrives while the page is hidden
        // keeps the flag set until a later resume while visible.
        if (isFragmentVisible && shouldShowVipBonus) {
            shouldShowVipBonus = false;
            showVipBonus();
        }
    }

    private void showRecordView() {
        audioLayout.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(true);
        // The panel starts one full panel height below its place and slides up to it while fading
        // from transparent to opaque.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        animationSet.setDuration(400);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // Fill-after keeps the panel at its final position and opacity once the 400 ms animation
        // ends.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listening guide is anchored to views of the activity, so it is skipped if
                // the activity is gone or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                GuideUtils.showListeningGuide(imgPic, imgRecord, IflyBaseMiniFormFragment.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        audioLayout.startAnimation(animationSet);
    }

    /**
     * 播放形式图片音频
     */
    public void playMedia(boolean isSlowSpeed) {
        // Does nothing when form is null or the resolved sound path is empty; otherwise
        // isSlowSpeed selects mediaPlayerSlowSpeed over mediaPlayer.
        if (form != null) {
            String path = getSoundUrl(form.getSound());
            if (TextUtils.isEmpty(path))
                return;
            if (isSlowSpeed)
                mediaPlayerSlowSpeed(path);
            else
                mediaPlayer(path);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event){
        // Hides the panel's VIP tip at once, but defers the bonus dialog to onResume through the
        // flag.
        audioLayout.hideVipTip();
        shouldShowVipBonus = true;
    }

    private void showVipBonus() {
        // The dialog opens 500 ms after posting, and only for iat-scored courses.
        audioLayout.postDelayed(() -> {
            if (LanguageEvaluatingUtil.isIat(courseCode)) {
                KidTipsDialog kidTipsDialog = new KidTipsDialog(activity).builder();
                kidTipsDialog.setTitle(getString(R.string.study_system_scoring_vip_bought_kid));
                kidTipsDialog.show();
            }
        }, 500);
    }

    /********************  IRecordListener Implements  **********************/

    @Override
    public void onStartRecord() {
        // Stops any audio the page is playing so it does not overlap the new recording.
        stopPlayAudio();
    }

    @Override
    public void onFinish(long second, String audioPath) {
        if (!isFragmentVisible)
            return;
        // Recordings under one second, for example a second value of 0, are dropped and the
        // previous path and duration are kept.
        if (second < 1) {
            return;
        }
        this.audioPath = audioPath;
        this.duration = (int) second;
    }

    @Override
    public void onDelete() {
        // Puts the plain sentence back in the text view and clears iatResult when the recording is
        // deleted.
        tvSentence.setText(sentence, TextView.BufferType.SPANNABLE);
        iatResult = null;
    }

    private void clickImg() {
        // Any recording playback is stopped before the form audio starts.
        stopPlayRecord();
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(false);
    }

    private void doubleClickImg() {
        stopPlayRecord();
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(true);
    }

    @Override
    public void onSingleTapClicked() {
        clickImg();
        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_PlaySound");
    }
    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_PlaySound");
    }

    /********************  IPlayListener Implements  **********************/

    @Override
    public void playRecord() {
        play(audioPath);
    }

    @Override
    public void stopPlayRecord() {
        stopPlayAudio();
    }

    protected void setResultAnim(int score, SpannableString ss) {
        tvScore.setVisibility(View.VISIBLE);
        tvScore.setText(String.valueOf(score));
        int resId;
        int rawId;
        if (score >= 80) {
            resId = R.drawable.img_evaluation_perfect;
            // Score bands: 80 and above is perfect in green, 60–79 is good in black, and below 60
            // is try again in red; for example 75 gives the good GIF and sound.
            rawId = R.raw.evaluation_perfect;
            tvScore.setTextColor(ContextCompat.getColor(activity, R.color.color_20c03b));
        } else if (score >= 60) {
            resId = R.drawable.img_evaluation_good;
            rawId = R.raw.evaluation_good;
            tvScore.setTextColor(ContextCompat.getColor(activity, R.color.black));
        } else {
            resId = R.drawable.img_evaluation_try_again;
            rawId = R.raw.evaluation_try_again;
            tvScore.setTextColor(ContextCompat.getColor(activity, R.color.color_fd3d30));
        }
        playResultAnim(resId, ss);
        playRawRes(rawId);
    }

    /**
     * The GIF plays once; when its loop ends the evaluation overlay is hidden and, when ss is
     * non-null, the result guide is shown.
     */
    protected void playResultAnim(int resId, SpannableString ss) {
        try {
            flEvaluation.setVisibility(View.VISIBLE);
            GifDrawable gifDrawable = new GifDrawable(getResources(), resId);
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(loopNumber -> {
                flEvaluation.setVisibility(View.GONE);
                if (ss != null) {
                    showGuidePage(ss);
                }
            });
            imgEvaluation.setImageDrawable(gifDrawable);
        } catch (Exception e) {
        }
    }

    protected void showGuidePage(SpannableString ss) {
        GuideUtils.showEvaluationResultGuide(tvSentence, imgVoice, imgAvatar, ss, this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        isFragmentVisible = true;
        playMedia(false);
        // The panel is revealed with the animation only while it is INVISIBLE; a panel already
        // shown is left as it is.
        if (audioLayout.getVisibility() == View.INVISIBLE) {
            showRecordView();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        isFragmentVisible = false;
        // Each time the page is hidden, visibility is cleared and the subclass's onNext runs.
        onNext();
    }

    @Override
    protected void stopPlay(String audioPath) {
        // Only the stop of this page's own recording ends the wave animation; the audioPath
        // argument must be non-null, since equals is called on it.
        if(audioPath.equals(this.audioPath)){
            audioLayout.stopLineWaveAnim();
        }
    }

    protected boolean isMember() {
        // Reads membership validity from the inherited user object.
        return user.isMemberValid();
    }

    private String getImageUrl(String url) {
        // Cache lookup: cacheDir/exam/<MD5 of the URL>.webp is returned if the file exists,
        // otherwise the original URL.
        String fileName = MD5.md5Encode(url);
        String filePath = AppConfiguration.cacheDir + File.separator + "exam" + File.separator + fileName + ".webp";
        File file = new File(filePath);
        if (file.exists())
            return filePath;
        return url;
    }

    protected String getSoundUrl(String url) {
        // Same lookup as getImageUrl but with an .mp3 extension, used for the form's sound.
        String fileName = MD5.md5Encode(url);
        String filePath = AppConfiguration.cacheDir + File.separator + "exam" + File.separator + fileName + ".mp3";
        File file = new File(filePath);
        if (file.exists())
            return filePath;
        return url;
    }

    /**
     * 请求麦克风和存储权限
     */
    @Override
    public void requestPermission() {
        // Request code 105 matches @AfterPermissionGranted(105) on clickRecorder, so the
        // permission library can start recording once both permissions are granted.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone),
                105, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is offered only when a permission was denied permanently; an
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                        getResources().getString(R.string.permission_micro_and_storage)))
                .build()
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Simulates a tap on the record button; called by the permission library after request 105
     * succeeds, and directly from onActivityResult.
     */
    @AfterPermissionGranted(105)
    private void clickRecorder() {
        audioLayout.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 16061) {
            //从设置页返回后有存储权限则点击录音
            if(PermissionManager.hasStoragePermission(activity)) {
                clickRecorder();
            }
        }
    }
}
