/*
 * Base for the revision form pages, supplying the services and shared behaviour their subclasses
 * build on. init copies the user, the shared audio controller, the language code and the tip text
 * manager from the host BaseRevisionActivity, so activity must be set before onCreate runs.
 * Playback goes through that one controller, and tip layouts are inflated onto the bottom of
 * rlRoot. Collect, uncollect and wrong-answer removal requests go through ApiManager, with
 * collection state mirrored in CollectResultEngine. Exit and heart dialogs are also handled here,
 * while most callbacks are empty hooks that subclasses override.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.course.ui.fragment.heart.ExitForHeartFragment;
import com.evredor.course.ui.fragment.heart.IExitForHeartController;
import com.evredor.course.ui.fragment.heart.IHeartController;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.tip.CommonTipLayout;
import com.evredor.course.ui.view.tip.ITipController;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.course.ui.view.type.TypeLayoutCallback;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.utils.RevisionTipTextManager;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.SplitTextView;
import com.evredor.view.guide.core.Controller;
import com.evredor.view.toast.CustomToast;

/**
 * 复习页面基类
 */
public class BaseRevisionFragment extends AbstractRevisionFragment implements
        AudioManager.OnAudioFocusChangeListener,
        AudioPlayStateManager.Observer,
        MySimpleGestureListener.SingleDoubleClickListener,
        IPlayerClickListener,
        ITipController,
        TypeLayoutCallback,
        IHeartController,
        IExitForHeartController {

    protected static final String KEY_ANSWER_LIST = "answerList";
    protected static final String KEY_FORM_LIST = "formList";
    protected static final String KEY_FORM = "form";
    protected static final String KEY_SLIDE = "slide";
    protected static final String KEY_COURSE_CODE = "courseCode";
    protected static final String KEY_COURSE_TYPE = "courseType";
    /**
     * DELAY_TIME_SWITCH_TO_NEXT (500 ms) is the delay used in this class before moving on to the
     * next form or opening the exit dialog.
     */
    protected final static int DELAY_TIME_SHOW_GUIDE = 800;
    //切换form的延时时间
    protected static final int DELAY_TIME_SWITCH_TO_NEXT = 500;
    protected static final int BOTTOM_DIALOG_CLOSE_DURATION = 500;
    protected static final int DELAY_TIME_PLAY_AUDIO = 600;
    protected static final int DELAY_TIME_SHOW_TIP = 300;
    protected static final int TIP_TYPE_NEUTRAL = 1;  //自动语音/中间搭配的提示信息
    protected static final int TIP_TYPE_CORRECT = 2;  //正确
    protected static final int TIP_TYPE_WRONG = 3;  //错误
    protected static final int SCORE_TIP_TYPE_NON_IAT = 10;  //未评测
    protected static final int SCORE_TIP_TYPE_NON_VIP = 11;  //非VIP
    protected static final int SCORE_TIP_TYPE_EXCELLENT = 12;
    protected static final int SCORE_TIP_TYPE_GOOD = 13;
    protected static final int SCORE_TIP_TYPE_BAD = 14;
    protected static final int SCORE_TIP_TYPE_LOW_SCORE = 15;

    protected Context mContext;
    /**
     * Host activity. init dereferences it at once and relays nextForm, updateProgress and exit to
     * it.
     */
    protected BaseRevisionActivity activity;
    protected KuyuApplication app;
    protected User user;

    protected boolean showGuidePage;

    protected AudioPlayController audioPlayController;
    /**
     * A Handler made with no looper argument is bound to the creating thread's looper. The delayed
     * tasks below rely on this to run on that thread.
     */
    protected Handler handler = new Handler();

    protected String courseCode;
    protected int courseType;
    protected String type;
    // 当前word 所用metador code 语言编码
    protected String lanCode;
    protected boolean rtl;

    /***** 声音按钮相关 ******/
    // 当前传入的form所对应的音频url
    // 用于 判断实际播放中的音频url
    protected String currentAudioUrl;
    // 当前的播放器controller
    protected BasePlayerView currentPlayer;

    //form相关
    protected String text;
    protected String answer;
    protected String translation;
    protected String tip;
    protected int delayTimeMills;

    protected RevisionForm form = null;
    protected RevisionSlide slide = null;

    /**
     * Decided once in initCheckFlag: false only for the "ENG" language code, and it controls
     * whether tvCheck is shown at all.
     */
    protected boolean enableCheck;
    /**
     * Turns true on the first showCheckButton call; nothing in this class sets it back to false.
     */
    protected boolean checkButtonEnabled;
    protected RevisionTipTextManager tipTextManager;

    protected String command;
    protected String defaultCommand = "";

    protected GestureDetector gestureDetector;
    protected boolean partLearned;

    protected boolean isShowTipForm;
    protected boolean tipLayoutShowed;
    protected View tipLayout;

    protected RelativeLayout rlRoot;
    protected CardView cardView;
    protected RecyclerView recyclerView;
    protected ImageView imgPic;
    protected ImageView imgCollect;
    protected TextView tvCheck;
    protected SplitTextView tvSentence;
    protected FormAudioPlayer formAudioPlayer;
    protected FormSpeakerPlayer formSpeakerPlayer;
    protected FormTypeLayout formTypeLayout;
    protected CommonTipLayout commonTipLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, so init touches only non-view state and
        // activity resources.
        init();
    }

    public void init() {
        user = KuyuApplication.getUser_2();
        audioPlayController = activity.getAudioPlayController();
        lanCode = activity.getLanCode();
        tipTextManager = RevisionTipTextManager.getInstance(activity);
        initCheckFlag();
        initSize();
        // Paired with removeObserver in onDestroy, so the AudioPlayStateManager singleton holds
        // this fragment only while it is alive.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    protected String getCommand() {
        // The command for this fragment's type is cached in the command field. The method falls
        // back to defaultCommand when the activity returns null or an empty string.
        command = activity.getCommand(type);
        if (!TextUtils.isEmpty(command)) {
            return command;
        } else {
            return defaultCommand;
        }
    }

    private void initCheckFlag() {
        // Calling equals on the literal keeps a null lanCode from throwing; a null code counts as
        // non-English, so the check stays enabled.
        boolean enCourse = "ENG".equals(lanCode);
        enableCheck = !enCourse;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayStateManager.getInstance().removeObserver(this);
        // The observer is removed before the doDestroy hook runs, so subclass teardown no longer
        // receives playback-state callbacks.
        doDestroy();
    }

    /**************** 音频焦点相关 *****************************/
    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    @Override
    protected void doDestroy() {

    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void clickSettings(View view) {
        // Both playback and recording are stopped before the settings open; stopRecorder is a hook
        // that does nothing here.
        stopPlayer();
        stopRecorder();
        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_Settings");
    }

    @Override
    public void stopRecorder() {

    }

    protected void stopPlayer() {
        audioPlayController.stop();
    }

    @Override
    public void moveOn(Controller controller) {
        removeGuide(controller);
        // isShowTipForm is read when the delayed task runs, not when it is posted. A tip form that
        // appears within the 500 ms therefore still blocks preNextForm.
        handler.postDelayed(() -> {
            if (!isShowTipForm) {
                preNextForm();
            }
        }, DELAY_TIME_SWITCH_TO_NEXT);

    }

    @Override
    public void preNextForm() {
        //do nothing
    }

    public void nextForm() {
        // Advancing is left to the activity. formNext in the older-form section also ends here.
        activity.nextSlide();
    }

    public void updateProgress() {
        activity.updateProgress();
    }

    /**
     * 单击语音按钮
     *
     * @param isDoubleClick
     */
    public void playMedia(boolean isDoubleClick) {
        // A double tap plays the slow-speed audio and a single tap the normal recording.
        // formAudioPlayer must have been bound by the subclass first.
        if (isDoubleClick) {
            formAudioPlayer.playSlowSpeed();
        } else {
            formAudioPlayer.playRecord();
        }
    }

    public void playFromSpeaker() {
        formSpeakerPlayer.playRecord();
    }

    protected String getFormAudioUri(RevisionForm form) {
        return form.getSound();
    }

    protected String getFormImageUri(RevisionForm form) {
        return form.getImage();
    }

    @Override
    public void formRight() {

    }

    @Override
    public void formWrong() {

    }

    @Override
    public void prePlay() {

    }

    @Override
    public void check() {

    }

    /**
     * Maps a tip type to its layout. Only CORRECT and WRONG have their own layouts; NEUTRAL and
     * any unknown value get the neutral layout.
     */
    protected int getCommonTipLayout(int tipType) {
        switch (tipType) {
            case TIP_TYPE_CORRECT:
                return R.layout.layout_form_tip_correct;
            case TIP_TYPE_WRONG:
                return R.layout.layout_form_tip_wrong;
            default:
                return R.layout.layout_form_tip_neutral;
        }
    }

    /**
     * Types 11 to 15 each map to their own layout. SCORE_TIP_TYPE_NON_IAT (10) and any unlisted
     * value fall through to the non-evaluated layout.
     */
    protected int getScoreTipLayout(int scoreTipType) {
        switch (scoreTipType) {
            case SCORE_TIP_TYPE_NON_VIP:
                return R.layout.layout_form_score_tip_non_vip;
            case SCORE_TIP_TYPE_EXCELLENT:
                return R.layout.layout_form_score_tip_excellent;
            case SCORE_TIP_TYPE_GOOD:
                return R.layout.layout_form_score_tip_good;
            case SCORE_TIP_TYPE_BAD:
                return R.layout.layout_form_score_tip_bad;
            case SCORE_TIP_TYPE_LOW_SCORE:
                return R.layout.layout_form_score_tip_low_score;
            default:
                return R.layout.layout_form_score_tip_non_iat;
        }
    }

    public void iatSuccessSound() {
        playRawRes(R.raw.evaluation_show_score);
    }

    /**
     * 单击图片播放声音
     */
    @Override
    public void onSingleTapClicked() {
        clickImg();
        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_PlaySound");
    }

    /**
     * 双击图片播放声音
     */
    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_PlaySound");
    }

    /**
     * 播放raw文件夹下的音频文件
     */
    protected void playRawRes(int rawId) {
        // With no controller from the host, the call silently plays nothing. Otherwise the
        // resource is prepared before start is called.
        if (audioPlayController != null) {
            audioPlayController.onPrepareRawRes(rawId);
            audioPlayController.start();
        }
    }

    protected void clickImg() {
        // The image gets the same scale animation on single and double taps; only the playback
        // speed chosen in playMedia differs.
        AnimUtils.scaleAnimator(imgPic);
        playMedia(false);
    }

    protected void doubleClickImg() {
        AnimUtils.scaleAnimator(imgPic);
        playMedia(true);
    }

    public void successSound() {
        playRawRes(R.raw.answer_right);
    }

    public void failedSound() {
        playRawRes(R.raw.answer_error);
    }

    /**
     * 点击播放声音
     */
    @Override
    public void clickPlayer(BasePlayerView player, String url, boolean isReview) {
        // Without network a toast is shown and nothing plays. Repeat-reading subclasses get
        // prePlay before the controller is touched. The player and URL are recorded first, so
        // later playback callbacks can be matched to this player.
        if (NetUtil.isNetworkOk(getContext())) {
            //repeat时，先做一些准备
            if (this instanceof BaseRevisionRepeatReading) {
                prePlay();
            }

            currentPlayer = player;
            currentAudioUrl = url;
            audioPlayController.onPrepare(url, isReview);
            audioPlayController.start();
            currentPlayer.setCurrentPlayer(true);
        } else {
            CustomToast.showNetworkFailed(getContext());
        }
    }

    //释放掉当前播放
    @Override
    public void resetPlayer(BasePlayerView player) {
        // The player argument is not used: the shared controller is stopped, which ends whatever
        // audio is playing.
        if (audioPlayController != null) {
            audioPlayController.stop();
        }
    }

    // The player views follow the end of playback themselves; the older forms react in stopPlay.
    @Override
    public void playEnded(String path) {
        // Null or empty paths are ignored, so stopPlay only ever receives a real path.
        if (!TextUtils.isEmpty(path)) {
            stopPlay(path);
        }
    }


    /**
     * 播放自动语音时的提示
     */
    protected void showAutoSpeakTipLayout() {
        addCommonTipView(TIP_TYPE_NEUTRAL);
        tip = getString(R.string.study_system_finish_tip_auto_play);
        // The stored tip is the auto-play notice shown beside the form translation.
        commonTipLayout.setData(tip, translation);
        commonTipLayout.startAnimation(getShowTipLayoutAnimation());
    }

    protected void showCorrectTip() {
        addCommonTipView(TIP_TYPE_CORRECT);
        tip = tipTextManager.getCommonTip();
        commonTipLayout.setData(tip, translation);
        commonTipLayout.startAnimation(getShowTipLayoutAnimation());
    }

    protected void showWrongTip() {
        addCommonTipView(TIP_TYPE_WRONG);
        tip = getString(R.string.study_system_form_wrong_tip);
        // Unlike the other two tips, the wrong tip also passes the form text, so the expected
        // sentence is shown with its translation.
        commonTipLayout.setData(tip, text, translation);
        Animation animation = getShowTipLayoutAnimation();
        commonTipLayout.startAnimation(animation);
    }

    protected void addCommonTipView(int type) {
        // Each call inflates a fresh layout with no parent, so the root's XML layout params are
        // dropped. The params below replace them with full width, wrapped height and alignment to
        // the bottom of rlRoot. commonTipLayout then points at the newest inflated tip.
        tipLayout = LayoutInflater.from(mContext).inflate(getCommonTipLayout(type), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tipLayout, params);
        commonTipLayout = tipLayout.findViewById(R.id.commonTipLayout);
        commonTipLayout.setController(this);
    }



    protected void setCheckButtonVisibility() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between courses.
        tvCheck.setVisibility(enableCheck ? View.VISIBLE : View.INVISIBLE);
    }

    public void showCheckButton() {
        // Only the first call swaps in the enabled background; later calls do nothing because the
        // flag stays set.
        if (!checkButtonEnabled) {
            checkButtonEnabled = true;
            tvCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_form_check_enable));
        }
    }

    @Override
    public void addCorrectData(String formUuid) {

    }

    @Override
    public void addWrongData(String formUuid) {

    }

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onRedoClicked() {

    }

    private void removeGuide(Controller controller) {
        if (showingGuide(controller)) {
            controller.remove();
        }
    }

    private boolean showingGuide(Controller controller) {
        // A null controller counts as no guide showing, so removeGuide is safe to call without a
        // guide.
        return controller != null && controller.isShowing();
    }


    private void quitStudy(final boolean hasHeart, final Controller controller) {
        ExitForHeartFragment exitFragment = new ExitForHeartFragment();
        // The exit dialog cannot be dismissed by back or an outside tap, so the user must answer
        // it. It reports back through this fragment's exit and cancel callbacks.
        exitFragment.setSupportCancelFromBack(false);
        exitFragment.setSupportCancelFormOutside(false);
        exitFragment.setData(user, hasHeart);
        exitFragment.setExitController(BaseRevisionFragment.this);
        if (!exitFragment.isAdded()) {
            exitFragment.setDisableDimBackground(true);
            exitFragment.setNewbieController(controller);
            exitFragment.show(getChildFragmentManager(), "exitFragment");
        }
    }

    @Override
    public void exit(Controller controller) {
        // Leaving closes the whole host activity, not just this form.
        activity.finish();
    }

    @Override
    public void cancelExit(boolean hasHeart, Controller controller) {

    }

    @Override
    public void cancelFillHeart(final boolean hasHeart, final Controller controller) {
        // The exit dialog opens 500 ms after the user declines to refill hearts.
        handler.postDelayed(() -> {
            quitStudy(hasHeart, controller);
        }, DELAY_TIME_SWITCH_TO_NEXT);
    }

    @Override
    public void buyCoinSuccess(boolean hasHeart, Controller controller) {
        removeGuide(controller);
    }

    @Override
    public void addHeartSuccess(final boolean hasHeart, Controller controller) {
        removeGuide(controller);
        // If no tip form is showing and hasHeart is false, preNextForm runs after two nested 500
        // ms waits, 1000 ms in all. Otherwise nothing moves on.
        handler.postDelayed(() -> {
            if (!isShowTipForm && !hasHeart) {
                handler.postDelayed(() -> {
                    preNextForm();
                }, DELAY_TIME_SWITCH_TO_NEXT);
            }
        }, DELAY_TIME_SWITCH_TO_NEXT);
    }

    @Override
    public void obtainedDuration(boolean hasHeart, String status, long heartInterval, float duration) {

    }

    // 更新是否收藏view
    protected void updateCollectView() {
        // form must be non-null here. The icon follows the local collect record, and the button is
        // shown only while the network is up.
        setCollectedState(courseCode, form.getUuid());
        if (NetUtil.isNetworkOk(mContext)) {
            imgCollect.setVisibility(View.VISIBLE);
        } else {
            imgCollect.setVisibility(View.INVISIBLE);
        }
    }

    // 设置是否收藏控件
    protected void setCollectedState(String courseCode, String formUuid) {
        // A form with no local record shows icon_form_collect; a collected form shows
        // icon_form_uncollect.
        if (!CollectResultEngine.hasCollected(user.getUserId(), courseCode, formUuid)) {
            imgCollect.setImageResource(R.drawable.icon_form_collect);
        } else {
            imgCollect.setImageResource(R.drawable.icon_form_uncollect);
        }
    }

    // 收藏form
    protected void collectionForm(final RevisionForm form, RevisionSlide slide, final String tip) {
        // A null form or slide sends no request. The level, chapter, type, content model and
        // parent ids are each passed through StringUtil.wrapString. On success a local
        // CollectResult keyed by form uuid, course code and user id is written, which
        // setCollectedState later reads, and the caller's tip is toasted. Failure leaves local
        // state untouched and shows nothing.
        if ((form == null) || (slide == null)) {
            return;
        }
        final String formUuid = form.getUuid();
        String contentModel = slide.getContentModel();
        String parentUuid = slide.getContentParentUUID();
        String levelUuid = slide.getLevelUUID();
        String chapterUuid = slide.getChapterUUID();
        ApiManager.collectionForms(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                StringUtil.wrapString(courseCode),
                StringUtil.wrapString(levelUuid),
                StringUtil.wrapString(chapterUuid),
                StringUtil.wrapString(type),
                StringUtil.wrapString(contentModel),
                StringUtil.wrapString(parentUuid),
                StringUtil.wrapString(formUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {
                        CollectResult collectResult = new CollectResult();
                        collectResult.setFormUuid(formUuid);
                        collectResult.setCourseCode(courseCode);
                        collectResult.setUserId(user.getUserId());
                        CollectResultEngine.collect(collectResult);

                        CustomToast.showBlackToast(tip);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    // 取消收藏
    protected void cancelCollection(final RevisionForm form, RevisionSlide slide) {
        // Mirrors collectionForm. On success the local record for the user, course and form is
        // deleted and the uncollect toast is shown; failure changes nothing.
        if ((form == null) || (slide == null)) {
            return;
        }
        final String formUuid = form.getUuid();
        String contentModel = slide.getContentModel();
        String parentUuid = slide.getContentParentUUID();
        String levelUuid = slide.getLevelUUID();
        String chapterUuid = slide.getChapterUUID();
        ApiManager.cancelCollect(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                StringUtil.wrapString(courseCode),
                StringUtil.wrapString(levelUuid),
                StringUtil.wrapString(chapterUuid),
                StringUtil.wrapString(type),
                StringUtil.wrapString(contentModel),
                StringUtil.wrapString(parentUuid),
                StringUtil.wrapString(formUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {
                        CollectResultEngine.cancelCollection(user.getUserId(), courseCode, formUuid);

                        String uncollect = activity.getResources().getString(R.string.uncollect_success_tip);
                        CustomToast.showBlackToast(uncollect);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 回答错误的，从复习列表中移除
     */
    protected void uploadWrongData(RevisionSlide slide) {
        if (slide == null) {
            return;
        }
        // activity.getReviseType() must not be null here. "generalType" removes the slide from the
        // whole-course wrong list; any other value reports it to the smart review.
        if (activity.getReviseType().equals("generalType")) {
            deleteGeneralForm(slide);
        } else {
            uploadRevisionForm(slide);
        }
    }

    /**
     * 全程复习练习移除
     */
    private void deleteGeneralForm(RevisionSlide slide) {
        // The slide type is sent as the content model and the slide id as the content uuid. Both
        // callbacks are empty, so the result is not checked.
        String chapterUuid = slide.getChapterUUID();
        String contentModel = slide.getSlideType();
        String contentUuid = slide.getId();
        ApiManager.cancelWrongCollect(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                courseCode,
                StringUtil.wrapString(chapterUuid),
                StringUtil.wrapString(contentModel),
                StringUtil.wrapString(contentUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 智能复习错题移除
     */
    protected void uploadRevisionForm(RevisionSlide slide) {
        int currentDays = activity.getSmartDays();
        String contentModel = slide.getSlideType();
        String contentUuid = slide.getId();
        // Once the smart-review day count reaches 15, only "wrongContent" slides are still sent.
        // For example, day 15 with type "word" returns with no request, day 15 with "wrongContent"
        // sends one, and day 3 sends for any type. A null slide type throws here.
        if (((currentDays >= 15) && !(contentModel.equals("wrongContent")))) {
            return;
        }
        ApiManager.uploadRevisionForm(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                courseCode,
                StringUtil.wrapString(contentModel),
                currentDays,
                StringUtil.wrapString(contentUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });

    }

    // Members of the older form base that the older revision forms (Revise*, AbstractRevision*)
    // use on this base; they mirror course.ui.fragment.form.BaseFormFragment.
    protected int formNum;
    protected java.util.Set<String> learnedForms = new java.util.HashSet<>();
    protected int position = 0;
    protected int width;
    protected int height;
    protected ImageView imgPlay;
    protected android.widget.LinearLayout llTop;
    protected android.widget.FrameLayout frPlay;
    protected com.evredor.component.view.play.PlayPauseDrawable playPauseDrawable;

    // The content width is the screen width less the side margins; the height is 0.618 of it.
    protected void initSize() {
        // The cast binds before the multiplication, so the margin is truncated first and then
        // doubled. For example, on a 1080 px screen with a 16.5 px margin, width is 1080 - 16*2 =
        // 1048 and height is (int)(1048 * 0.618) = 647.
        width = com.evredor.utils.DensityUtils.getScreenWidth()
                - (int) activity.getResources().getDimension(R.dimen.study_system_form_horizontal_margin) * 2;
        height = (int) (width * 0.618F);
    }

    // The older forms go on to the next slide.
    protected void formNext() {
        nextForm();
    }

    protected void formChoseRight() {
    }

    protected void formChoseWrong() {
    }

    protected void stopPlay(String path) {
    }

    public void mediaPlayer(RevisionForm form) {
        // Goes through getFormAudioUri, so a subclass that overrides it changes what is played
        // here.
        play(getFormAudioUri(form));
    }

    public void play(String path) {
        // Null or empty paths are skipped. Audio started this way is always prepared with the
        // review flag false.
        if (!TextUtils.isEmpty(path)) {
            audioPlayController.onPrepare(path, false);
            audioPlayController.start();
        }
    }

    public void stopPlayAudio() {
        stopPlayer();
    }

    public void iflySuccessSound() {
        iatSuccessSound();
    }

    protected me.jingbin.library.decoration.GridSpaceItemDecoration getGridItemDecoration() {
        return new me.jingbin.library.decoration.GridSpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.dp12), false).setNoShowSpace(0, 0);
    }

    protected me.jingbin.library.decoration.SpacesItemDecoration getItemDecoration() {
        // The item spacing is the dp16 dimension in the form_background colour; the other
        // arguments are passed through to the library as given.
        return new me.jingbin.library.decoration.SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 0).setParam(R.color.form_background,
                        (int) getResources().getDimension(R.dimen.dp16), 0, 0);
    }

    protected androidx.recyclerview.widget.DefaultItemAnimator getItemAnimator(int duration) {
        // All four kinds of item animation get the same duration in milliseconds;
        // getDefaultItemAnimator uses 400.
        androidx.recyclerview.widget.DefaultItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        animator.setAddDuration(duration);
        animator.setChangeDuration(duration);
        animator.setMoveDuration(duration);
        animator.setRemoveDuration(duration);
        return animator;
    }

    protected androidx.recyclerview.widget.DefaultItemAnimator getDefaultItemAnimator() {
        return getItemAnimator(400);
    }

    // Shuffles in place so that, where it can, no item stays at its own place (equal items are
    // drawn together, so the list may come out shorter).
    protected <T> void shuffleList(java.util.List<T> original) {
        // For [A,B,C]: at i=0 every A is dropped from the pool, so say C is drawn and A goes back,
        // giving pool [B,A]. At i=1 B is dropped and A is drawn, and B goes back. At i=2 B is
        // drawn, giving [C,A,B]. If only the item's own value is left in the pool at the end, it
        // stays in place.
        java.util.List<T> result = new java.util.ArrayList<>();
        java.util.List<T> pool = new java.util.ArrayList<>(original);
        java.util.Random random = new java.util.Random();
        for (int i = 0; i < original.size() && !pool.isEmpty(); i++) {
            T origin = original.get(i);
            if (pool.size() > 1 && pool.size() > java.util.Collections.frequency(pool, origin)) {
                // All copies of origin are removed, but at most one is added back below. For
                // [A,A,B] the result is [B,A]: two items where there were three.
                pool.removeAll(java.util.Collections.singletonList(origin));
            }
            T selected = pool.remove(pool.size() == 1 ? 0 : random.nextInt(pool.size()));
            result.add(selected);
            if (!result.contains(origin)) {
                pool.add(origin);
            }
        }
        // The caller's list is rewritten in place, so it must be mutable.
        original.clear();
        original.addAll(result);
    }
}
