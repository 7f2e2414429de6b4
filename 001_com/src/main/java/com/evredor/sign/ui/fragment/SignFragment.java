/*
 * Shows a daily read-along card in a dialog sized from the screen width, then asks the server
 * whether today's practice is already done. If it is done, the front face is hidden and the
 * returned content appears on the back. If it is not, the code chains sign records, then the
 * sentence list, picks one sentence by a persisted rotating index, fills the front and auto-plays
 * its audio. When the recorder reaches prepareIat, the practice state is posted, and on success
 * the card flips to the back and completion is stored. A separately fetched share profile fills an
 * off-screen view that is rendered to a bitmap for sharing. onDestroy reports whether the read
 * finished and whether a share succeeded.
 */
package com.evredor.sign.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechError;
import com.king.zxing.util.CodeUtils;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.clockin.bean.ClockInShareInfoBean;
import com.evredor.clockin.bean.ClockInShareInfoWrapper;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.recorder.architecture.IatController;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.recorder.architecture.RecorderListener;
import com.evredor.course.model.SignRecordBean;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.course.ui.view.SignCardPlayer;
import com.evredor.course.ui.view.recorder.SignCardAudioRecorder;
import com.evredor.course.ui.view.tip.ITipController;
import com.evredor.course.ui.view.tip.score.TipLayoutData;
import com.evredor.course.utils.AIContentManager;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.sign.model.DailyReadingInfo;
import com.evredor.sign.model.DailyReadingWrapper;
import com.evredor.sign.model.PracticeStateBean;
import com.evredor.sign.ui.view.SignReadingTipLayout;
import com.evredor.sign.utils.FlipManager;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.TYTextView;
import com.evredor.view.guide.util.ScreenUtils;
import com.evredor.view.share.SignShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 每日阅读，阅读跟读
 */
public class SignFragment extends DialogFragment implements RecorderListener, IatController, AudioPlayStateManager.Observer, IPlayerClickListener, ITipController, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Read from the application in onAttach; its user id keys every request, and its last official
     * course code selects the local course.
     */
    private User user;
    private Course course;
    /**
     * Today's sentence, set only in getTodayTask; updateView reads it without a null check, so
     * updateView must run only after a sentence has been picked.
     */
    private DailyReadingInfo item;
    private StudyActivity activity;
    /**
     * Formatted from the top-level timestamp of the practice-state response and shown on both card
     * faces; it stays null until that response arrives.
     */
    private String date;
    private String courseCode;
    // 评测提示文本
    private String tip;
    // 评测信息提示View
    private View tipLayout;
    private RelativeLayout rlRoot;
    private SignReadingTipLayout signReadingTipLayout;

    private TextView textSignDayNum;
    private int signDayNum;

    private TextView tvDate, tvDate2;
    private TYTextView tvSentence, tvContent;
    private ImageView imgPic;

    private ImageView imageClose;

    /**
     * Formatted translation line, or an empty string when the item has none; it is kept for the
     * tip layout data.
     */
    private String translation;

    /**
     * Queues the delayed auto-play; onDismiss removes all of its callbacks so a pending play
     * cannot fire after the dialog closes.
     */
    private Handler handler = new Handler();

    private SignCardPlayer formAudioPlayer;
    private SignCardAudioRecorder audioRecorder;

    /**
     * Stays true until the first delayed play has run, so clickPlayer sends the play-sound
     * tracking event for later plays and not for that first one.
     */
    private boolean isAutoPlay = true;
    // 记录音频是否正在录制
    private boolean isRecording;

    /**
     * Shared controller taken from AudioPlayController.getAudioPlayController() in onCreate;
     * clickPlayer, resetPlayer and stopPlayer all drive this one instance.
     */
    private AudioPlayController audioPlayController;
    private BasePlayerView currentPlayer;

    /**
     * Computed in onCreate and applied to the dialog window in onResume.
     */
    private int cardWidth, cardHeight;

    /**
     * The two card faces that FlipManager turns between; the back holds the completion content and
     * the share button.
     */
    private View frontView, backView;
    private ImageView imageCloseBack, shareButton;
    private CardView cardView;

    private CallBack callBack;

    private SignShareDialog shareDialog;
    /**
     * Inflated only when share info arrives, so it is null until then; shareToMedia refuses to
     * share while it is null.
     */
    private View shareView;

    // AI说流程(记录读取内容是否完成)
    private boolean if_aispeak_complete;
    // (记录是否有分享行为)
    private boolean if_aispeak_share;

    /**
     * Cancelable, so the back key closes the dialog and still runs onDismiss and onDestroy.
     */
    public static SignFragment newInstance() {
        SignFragment signFragment = new SignFragment();
        signFragment.setCancelable(true);
        return signFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StudyActivity; any other host makes this cast throw at attach time.
        activity = (StudyActivity) context;
        user = KuyuApplication.getUser_2();
        // Read here so that onCreateView can look up the course and getTodayTask can tag the
        // chosen item.
        courseCode = user.getLastOfficialCourse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses resources, which are available because the fragment is already attached.
        initData();
        // Set in onCreate so the custom style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        initPlayerController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_card, container, false);

        initView(rootView);
        // May be null when no local course matches; then getUserPracticeState skips the
        // sign-record chain and the front stays empty.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);

        // Both requests start at once and touch separate views, so the order in which they
        // complete does not matter.
        getUserPracticeState();
        // 获取分享信息(用于分享图)
        getShareInfo();
        return rootView;
    }

    private void initData() {
        // Removes a 20dp margin on each side. Example: a 1080px screen with dp20 at 60px gives
        // margin 120, cardWidth 960, and cardHeight 960*37/30 = 1184 after integer division.
        int margin = (int) getResources().getDimension(R.dimen.dp20) * 2;
        cardWidth = DensityUtils.getScreenWidth() - margin;
        cardHeight = cardWidth * 37 / 30;
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {

        ApiManager.getClockInShareInfo(user.getUserId(), new HttpCallback<ClockInShareInfoWrapper>() {
            @Override
            public void onSuccess(ClockInShareInfoWrapper wrapper) {
                // The response can arrive after the dialog has closed or while the host is
                // finishing; returning here keeps the code from touching views or resources of a
                // detached fragment.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }

                // A failure or a null payload both leave shareView null, which later makes sharing
                // show the failure toast.
                if(wrapper.getData()!=null){
                    initShareData(wrapper.getData());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void initShareData(ClockInShareInfoBean data) {
        shareView = View.inflate(activity, R.layout.layout_clock_in_share, null);
        CircleImageView imgAvatar = shareView.findViewById(R.id.imageAvatar);
        TextView tvUserName = shareView.findViewById(R.id.tvUserName);
        TextView tvCourseName = shareView.findViewById(R.id.tvCourseName);
        ImageView imgQrCode = shareView.findViewById(R.id.img_qrcode);
        ImageView imgBcg = shareView.findViewById(R.id.img_bg);
        TextView tvTotalSign = shareView.findViewById(R.id.tvTotalSign);
        TextView tvSign = shareView.findViewById(R.id.tvSign);


        // The text is the count, a space and the localized day word, for example "15 days"; the
        // helper receives the day word and 12 to style that part of the text.
        tvTotalSign.setText(SpannableStringUtils.getTextSizeSpan(activity, data.getAllDays() + " " +
                getResources().getString(R.string.day), getResources().getString(R.string.day), 12));


        tvSign.setText(SpannableStringUtils.getTextSizeSpan(activity, data.getContinusDays() + " " +
                getResources().getString(R.string.day), getResources().getString(R.string.day), 12));

        tvUserName.setText(data.getNickname());

        tvCourseName.setText(getResources().getString(R.string.i_am_studying_in_talkmate2, getResources().getString(StringUtil.getLanguage(data.getCode()))));

        // 获取二维码
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_clock_in_logo);

        // Encodes the app link as a 60dp QR code with the logo decoded above passed in at a ratio
        // of 0.3.
        Bitmap codeBitmap = CodeUtils.createQRCode(data.getAppConnect(),
                DensityUtils.dip2px(activity, 60), mBitmap, 0.3f);

        imgQrCode.setImageBitmap(codeBitmap);

        ImageLoader.show(activity, data.getPhoto(),R.drawable.icon_colorful_avatar,R.drawable.icon_colorful_avatar, imgAvatar,false);

        ViewGroup.LayoutParams params = imgBcg.getLayoutParams();

        params.width = ScreenUtils.getScreenWidth(activity);
        // Keeps a 1125:2001 width-to-height ratio. Example: width 1080 gives 1080*2001/1125 = 1920
        // after integer division, the same size getShareBitmap lays the view out at.
        params.height = params.width * 2001 / 1125;

        imgBcg.setLayoutParams(params);

        // 加载背景图
        Glide.with(this)
                .load(data.getBackground())
                .thumbnail(0.1f)
                .into(imgBcg);
    }

    /**
     * 获取每日一句
     */
    private void getSignTask(final String lanCode, final SignRecordBean signRecordBean) {
        // Needs the language code of the local course; the sign record is passed through so
        // getTodayTask can set the signed-day count.
        ApiManager.getSignTask(user.getDeviceid(), user.getUserId(),
                user.getVerify(), lanCode, new HttpCallback<DailyReadingWrapper>() {
                    @Override
                    public void onSuccess(DailyReadingWrapper model) {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        if (model.getData() != null) {
                            getTodayTask(model, signRecordBean);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 获取练习状态接口
     */
    private void getUserPracticeState() {
        ApiManager.getUserPracticeState(user.getUserId(), new HttpCallback<PracticeStateBean>() {
            @Override
            public void onSuccess(PracticeStateBean practiceStateBean) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }

                // Set before the state check, so the date is available for either face.
                date = DateUtils.getDateStr(new Date(practiceStateBean.getTimestamp()));

                PracticeStateBean data = practiceStateBean.getData();
                // Already done today: the front is hidden without a flip animation, and only the
                // back with the server content shows.
                if (data != null && data.isState()) {

                    frontView.setVisibility(View.GONE);
                    Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "AlibabaPuHuiTi_Black.ttf");
                    tvContent.setTypeface(mTypeface);
                    tvContent.setText(data.getContent(), TextView.BufferType.SPANNABLE);
                    tvDate2.setText(date);
                } else {
                    // 尚未完成练习，则需要获取每日阅读
                    if (course != null) {
                        // Only the front path loads further data: practice state, then sign
                        // records, then the sentence list, then getTodayTask and updateView.
                        getSignRecords();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取打卡记录
     */
    private void getSignRecords() {
        ApiManager.getSignRecords(user.getUserId(), new HttpCallback<SignRecordWrapper>() {
            @Override
            public void onSuccess(SignRecordWrapper model) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (model.getData() != null) {
                    getSignTask(course.getLan_code(), model.getData());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 提交用户练习状态
     */
    private void postUserPracticeState() {
        ApiManager.postUserPracticeState(user.getUserId(), new HttpCallback<PracticeStateBean>() {
            @Override
            public void onSuccess(PracticeStateBean practiceStateBean) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }

                // When content is empty, the back keeps whatever text it had, but the flip and the
                // completion flag still happen.
                PracticeStateBean data = practiceStateBean.getData();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getContent())) {
                        Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "AlibabaPuHuiTi_Black.ttf");
                        tvContent.setTypeface(mTypeface);
                        tvContent.setText(data.getContent(), TextView.BufferType.SPANNABLE);
                        tvDate2.setText(date);
                    }
                    // 翻转到背面
                    FlipManager.with(getLifecycleActivity(), frontView, backView).startFlipAnim();

                    // 标记AI说已经完成（用于埋点）
                    if_aispeak_complete = true;

                    // 保存每日一句完成状态
                    saveCompleteTask();

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 记录dailysign任务已完成朗读
     */
    private void saveCompleteTask() {
        AIContentManager.getInstance().setCompletedSpeak();
    }

    private void getTodayTask(DailyReadingWrapper model, SignRecordBean signRecordBean) {
        List<DailyReadingInfo> data = model.getData();

        if (CommonUtils.isListValid(data)) {
            int size = data.size();
            // Rotating index that persists across openings. Example: 7 sentences and a stored
            // index of 9 picks 9 % 7 = 2 and stores 10, so each loaded list advances the choice by
            // one.
            int signIndex = KuyuApplication.sp.getInt("SignIndex", 0);
            item = data.get(signIndex % size);
            item.setCourseCode(courseCode);
            // 签到天数；
            item.setSignedDayNum(signRecordBean.getAllDays());
            // commit() writes the new index synchronously before the view is updated.
            KuyuApplication.sp.edit().putInt("SignIndex", signIndex + 1).commit();
            updateView();
        }
    }

    /**
     * 初始化player
     */
    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    public void initView(View rootView) {

        frontView = rootView.findViewById(R.id.frontView);
        backView = rootView.findViewById(R.id.backView);

        rlRoot = (RelativeLayout) rootView.findViewById(R.id.rlRoot);

        tvDate = (TextView) rootView.findViewById(R.id.tvDate);
        tvDate2 = (TextView) rootView.findViewById(R.id.tvDate2);
        imageClose = (ImageView) rootView.findViewById(R.id.imageClose);
        // Both close buttons, on the front and on the back, simply dismiss, which runs the cleanup
        // in onDismiss.
        imageClose.setOnClickListener(v -> clickedClose());

        cardView = rootView.findViewById(R.id.cardView);
        // Tapping the card replays the sentence audio through the same path the auto-play uses.
        cardView.setOnClickListener(v -> playMedia());


        imgPic = rootView.findViewById(R.id.imgPicture);

        formAudioPlayer = rootView.findViewById(R.id.formAudioPlayer);
        // 使SignCardPlayer在生命周期内自动处理释放
        getLifecycle().addObserver(formAudioPlayer);

        tvSentence = rootView.findViewById(R.id.tvSentence);
        tvContent = rootView.findViewById(R.id.tvContent);

        audioRecorder = rootView.findViewById(R.id.formAudioRecorder);
        // This fragment receives the recorder's events, its IAT controller calls and its
        // permission requests.
        audioRecorder.setRecorderListener(this);
        audioRecorder.setIatController(this);
        audioRecorder.setPermissionListener(this);

        // 背面
        imageCloseBack = rootView.findViewById(R.id.imageCloseBack);
        shareButton = rootView.findViewById(R.id.shareButton);

        imageCloseBack.setOnClickListener(v -> clickedClose());

        shareButton.setOnClickListener(v -> showShareDialog());
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog() {
        // The network check comes first, so no dialog is built or shown while offline.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        // Built once and reused; its two callbacks map to the WEIXIN and WEIXIN_CIRCLE share
        // targets.
        if (shareDialog == null) {
            shareDialog = new SignShareDialog(activity);
            shareDialog.setCallback(new SignShareDialog.CallBack() {
                @Override
                public void onShareWechat() {
                    shareToMedia(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onShareWechatMoments() {
                    shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
        }
        // Guards against showing the same dialog twice on repeated taps.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void shareToMedia(SHARE_MEDIA platform) {
        if (shareView == null) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
            return;
        }
        // The bitmap is rendered at share time, so it reflects the current shareView; the image
        // also serves as its own thumbnail and is compressed by scaling.
        UMImage image = new UMImage(activity, getShareBitmap());
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(getLifecycleActivity()).setPlatform(platform).withMedia(image).setCallback(umShareListener).share();
    }

    private Bitmap getShareBitmap() {
        int width = ScreenUtils.getScreenWidth(activity);
        int height = ScreenUtils.getScreenWidth(activity) * 2001 / 1125;
        // The detached view is measured exactly at screen width by the 1125:2001 height, laid out
        // at its measured size, and its drawing cache is copied into a new Bitmap before the cache
        // is disabled, so the returned bitmap stays valid.
        shareView.layout(0, 0, width, height);
        shareView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());

        shareView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(shareView.getDrawingCache());
        shareView.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Only a successful result sets the share flag that onDestroy reports; cancel and start are
     * ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            CustomToast.showBlackToast(getString(R.string.share_success));

            // 标记用户执行分享行为
            if_aispeak_share = true;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Expects item to be set and the views bound; it fills the front face and ends by scheduling
     * auto-play.
     */
    public void updateView() {
        tvDate.setText(date);
        if (!TextUtils.isEmpty(item.getTranslation())) {
            // Wraps the item's translation in the form-translation format string.
            translation = String.format(getString(R.string.study_system_form_translation), item.getTranslation());
        } else {
            translation = "";
        }

        ImageLoader.show(activity, item.getImage(), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        tvSentence.setTypeface(mTypeface);
        tvSentence.setText(item.getSentence(), TextView.BufferType.SPANNABLE);
        formAudioPlayer.setAudioUrl(item.getSound());
        formAudioPlayer.setPlayerClickListener(this);
        playDelayed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized here rather than in onCreate, so the dimensions are applied to the window each
        // time the dialog resumes.
        getDialog().getWindow().setLayout(cardWidth, cardHeight);
    }

    public void playDelayed() {
        // Plays 500ms after the front is filled, then clears isAutoPlay so that every later play
        // is tracked.
        handler.postDelayed(() -> {
            playMedia();
            isAutoPlay = false;
        }, 500);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the flip, drops any pending auto-play and tells the host before the normal dismiss
        // handling runs.
        FlipManager.destroyFlip();

        handler.removeCallbacksAndMessages(null);
        if (callBack != null) {
            callBack.onDismiss();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // Releases the player, then uploads whether the read completed and whether a share
        // succeeded, as yes/no values in Chinese.
        AudioPlayUtils.releasePlayer();

        // 埋点
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("if_aispeak_complete", if_aispeak_complete ? "是" : "否");
        extraMap.put("if_aispeak_share", if_aispeak_share ? "是" : "否");
        AppTrackUtils.uploadPageAction(activity, AppTrackConstants.AISPEAK_CLOSE, extraMap);
        super.onDestroy();
    }

    private void clickedClose() {
        dismiss();
    }

    @Override
    public void prepareIat() {
        // Marks the recorder as non-IAT and submits completion at once; no recognition result is
        // needed, which is why onError and onIatSuccess are left empty.
        audioRecorder.setNonIat();
        onNextClicked();
    }

    @Override
    public void onError(SpeechError mError) {

    }

    @Override
    public void onIatSuccess(IatResult model) {

    }

    @Override
    public void recorderStart() {
        // Starting a recording stops playback so the two audio streams do not overlap.
        isRecording = true;
        stopPlayer();
        AppTrackUtils.uploadPageAction(activity, "ClockIn_ClockIn_Recording");
    }

    @Override
    public void recordDelete() {

    }

    @Override
    public void recorderFinished(long duration, String path) {
        // Clearing the flag keeps stopRecorder from aborting a recording that has already ended.
        isRecording = false;
    }

    @Override
    public void obtainedDuration(boolean success, String path, long duration, float volume) {

    }

    /**
     * Aborts only while a recording is in progress; playback start goes through this method via
     * prePlay.
     */
    public void stopRecorder() {
        if (isRecording) {
            audioRecorder.abortRecord();
        }
    }

    @Override
    public void onRedoClicked() {

    }

    @Override
    public void onNextClicked() {
        // Offline, completion is not posted, and the card stays on its front until the user
        // triggers it again.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }

        // 提交每日阅读完成状态
        postUserPracticeState();
    }

    @Override
    public void playEnded(String path) {

    }

    /**
     * Called before every playback so that an active recording is aborted first.
     */
    public void prePlay() {
        stopRecorder();
    }

    /**
     * 显示跟读提示语
     */
    private void showNonIatTipLayout() {
        // 需要显示跟读文本了
        addScoreTipView();
        tip = getString(R.string.study_system_finish_tip_follow_read);
        TipLayoutData tipData = new TipLayoutData(tip, translation, "", "", this);
        signReadingTipLayout.setData(tipData);
        Animation animation = getShowTipLayoutAnimation();
        signReadingTipLayout.startAnimation(animation);
    }

    /**
     * 添加评测提示View
     */
    private void addScoreTipView() {
        tipLayout = LayoutInflater.from(activity).inflate(R.layout.layout_sign_reading_tip, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tipLayout, params);

        signReadingTipLayout = (SignReadingTipLayout) tipLayout.findViewById(R.id.signReadingTipLayout);
        signReadingTipLayout.setController(this);
    }

    @Override
    public void clickPlayer(BasePlayerView player, String path, boolean play) {
        // Offline taps show a toast and start nothing.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }

        prePlay();
        // The clicked player is remembered and marked as current after the shared controller
        // starts its path.
        currentPlayer = player;
        audioPlayController.onPrepare(path, play);
        audioPlayController.start();
        currentPlayer.setCurrentPlayer(true);

        // The first automatic play is not tracked as a user play-sound action.
        if (!isAutoPlay) {
            AppTrackUtils.uploadPageAction(activity, "ClockIn_ClockIn_PlaySound");
        }
    }

    @Override
    public void resetPlayer(BasePlayerView player) {
        // Stops the shared controller whenever a player asks to be reset.
        if (audioPlayController != null) {
            audioPlayController.stop();
        }
    }

    public void playMedia() {
        // Plays the sentence audio that updateView gave to the player.
        formAudioPlayer.playRecord();
    }

    protected void stopPlayer() {
        audioPlayController.stop();
    }

    /**
     * 提示框展示动画
     *
     * @return 从底部滑入的动画
     */
    protected Animation getShowTipLayoutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        return animation;
    }

    @Override
    public void requestPermission() {
        // Requests the microphone and storage permissions and shows an explanatory tip dialog at
        // the same time; onRequestPermissionsResult closes that tip.
        EasyPermissions.requestPermissions(this,
                getResources().getString(R.string.permission_storage_and_microphone),
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);

        String title = activity.getResources().getString(R.string.audio_permission_title);
        String content = activity.getResources().getString(R.string.audio_permission_content);
        showCrouton(title, content);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; a plain denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    // 没有权限，提示用户打开权限设置。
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
        // Forwards the results to EasyPermissions so it can dispatch to the granted and denied
        // callbacks, then hides the tip dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        audioRecorder.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 从系统设置页返回
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)) {
                clickRecorder();
            }
        }
    }

    /**
     * Hook for the host, invoked from onDismiss before the dialog's own dismiss handling.
     */
    public interface CallBack {
        void onDismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Built lazily on the first request and reused for later ones.
     */
    private PermissionTipDialog permissionTipDialog;

    public void showCrouton(String title, String content) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(activity).builder();
        }
        permissionTipDialog.setTitle(title)
                .setMsg(content);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        // The tip dialog may never have been built when no request was made, hence the null check.
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }

    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns getActivity(), which is null once the fragment is detached; the flip and share
        // calls use this.
        return getActivity();
    }
}
