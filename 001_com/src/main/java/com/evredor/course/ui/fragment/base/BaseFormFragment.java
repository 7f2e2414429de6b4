/*
 * Supplies the shared behaviour for the lesson question screens. On create it pulls user, course
 * and audio state from the hosting LearnActivity, registers with AudioPlayStateManager (onDestroy
 * removes it again) and sizes the content area. Answers go through addCorrectData or addWrongData
 * to the activity, and tip views are inflated into rlRoot; after a wrong answer this leads into
 * the red-heart checks. Those checks chain dialog fragments (heart tip, buy hearts, buy coins,
 * exit) whose callbacks return here, each step delayed on the shared handler so one dialog closes
 * before the next opens. It also plays form, role and effect audio, syncs favourites with the
 * server and the local store, and offers list and decoration helpers to subclasses.
 */
package com.evredor.course.ui.fragment.base;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.UserService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.course.model.sound.FormRoleSound;
import com.evredor.course.ui.fragment.heart.BuyCoinFragment;
import com.evredor.course.ui.fragment.heart.BuyHeartFragment;
import com.evredor.course.ui.fragment.heart.ExitForHeartFragment;
import com.evredor.course.ui.fragment.heart.HeartTipFragment;
import com.evredor.course.ui.fragment.heart.IExitForHeartController;
import com.evredor.course.ui.fragment.heart.IHeartController;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.dialog.StudySettingPopupWindow;
import com.evredor.course.ui.view.tip.CommonTipLayout;
import com.evredor.course.ui.view.tip.ITipController;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.course.ui.view.type.TypeLayoutCallback;
import com.evredor.course.utils.TipTextManager;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.utils.RevisionChangedEvent;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.SplitTextView;
import com.evredor.view.guide.core.Controller;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.toast.CustomToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：为题型Fragment提供基本功能
 */

public class BaseFormFragment extends AbstractFormFragment
        implements AudioManager.OnAudioFocusChangeListener, AudioPlayStateManager.Observer, MySimpleGestureListener.SingleDoubleClickListener,
        IPlayerClickListener, ITipController, TypeLayoutCallback, IHeartController, IExitForHeartController {

    /**
     * Bundle keys for the arguments passed to the form fragments.
     */
    protected final static String KEY_ANSWER_LIST = "answerList";
    protected final static String KEY_COURSE_CODE = "courseCode";
    protected final static String KEY_COURSE_TYPE = "courseType";
    protected final static String KEY_FORM = "form";
    protected final static String KEY_FORM_LIST = "formList";

    protected Context mContext;

    protected int delayTimeMills;
    /**
     * Delays in milliseconds, used with handler.postDelayed; DELAY_TIME_SWITCH_TO_NEXT is the gap
     * between one heart dialog closing and the next step starting.
     */
    protected final static int DELAY_TIME_PLAY_AUDIO = 600;    //延时播放音频
    protected final static int DELAY_TIME_SHOW_TIP = 300;      //延时显示Tip
    protected final static int DELAY_TIME_SWITCH_TO_NEXT = 500;    //延时切换下一个
    protected final static int DELAY_TIME_SHOW_GUIDE = 800;

    /**
     * Tip kinds that getCommonTipLayout maps to layouts; any other value falls back to the neutral
     * layout.
     */
    protected final static int TIP_TYPE_NEUTRAL = 1;    //中立
    protected final static int TIP_TYPE_CORRECT = 2;    //正确
    protected final static int TIP_TYPE_WRONG = 3;      //错误

    /**
     * Score tip kinds that getScoreTipLayout maps to layouts; an unlisted value gets the same
     * layout as SCORE_TIP_TYPE_NON_IAT.
     */
    protected final static int SCORE_TIP_TYPE_EXCELLENT = 12;
    protected final static int SCORE_TIP_TYPE_GOOD = 13;
    protected final static int SCORE_TIP_TYPE_BAD = 14;
    protected final static int SCORE_TIP_TYPE_LOW_SCORE = 15;
    protected final static int SCORE_TIP_TYPE_NON_IAT = 10;
    protected final static int SCORE_TIP_TYPE_NON_VIP = 11;

    protected final static int BOTTOM_DIALOG_CLOSE_DURATION = 500;  //ms


    protected KuyuApplication app;
    /**
     * Created with the fragment, so it posts to the looper of the thread that builds the fragment;
     * every delayed heart-dialog step goes through it.
     */
    protected Handler handler = new Handler();

    protected User user;
    protected LearnActivity activity;

    /**
     * Shared with the activity (taken in init), so stopping it here also stops audio started
     * elsewhere on the same screen.
     */
    protected AudioPlayController audioPlayController;
    protected String currentAudioUrl;
    protected BasePlayerView currentPlayer;

    protected String lanCode;
    protected String levelUuid;
    protected String chapterUuid;
    protected String partCode;
    protected String courseCode;
    protected int courseType;

    /**
     * Lets showCheckButton swap the background only on its first call.
     */
    protected boolean checkButtonEnabled;   //check button是否已启用样式
    protected boolean enableCheck;          //是否启用check button


    protected boolean showGuidePage;


    //题型Form父控件
    protected RelativeLayout rlRoot;

    //题目控件
    protected TextView tvCheck;

    protected RecyclerView recyclerView;

    protected FormTypeLayout formTypeLayout;

    protected FormSpeakerPlayer formSpeakerPlayer;
    protected FormAudioPlayer formAudioPlayer;

    //是否已经学过此Part
    protected boolean partLearned;

    protected String defaultCommand = "";
    protected String command;

    protected SplitTextView tvSentence;

    protected boolean isShowTipForm;
    protected ImageView imgPic;

    protected String text;

    protected String answer;    //选择题答案

    /**
     * Most form methods read form.getUuid() without a null check, so a subclass must set it before
     * showing settings or favourites.
     */
    protected Form form = null;

    protected Slide slide = null;

    protected ImageView imgCollect;

    protected GestureDetector gestureDetector;//图片双击手势

    protected String type;

    protected String soundRole;

    /**
     * Holds the text of the last tip shown; each show*Tip method overwrites it.
     */
    protected String tip;
    protected String translation;

    protected TipTextManager tipTextManager;

    protected boolean tipLayoutShowed;
    protected View tipLayout;
    protected CommonTipLayout commonTipLayout;

    protected CardView cardView;    //RecyclerView内的父控件

    protected boolean rtl;

    /**
     * init reads from activity, so activity must already be set when onCreate runs or init fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initSize();
    }

    /**
     * Copies course context from the activity once, so later changes on the activity are not seen
     * unless init runs again. Registering as an AudioPlayStateManager observer here pairs with the
     * removal in onDestroy.
     */
    public void init() {
        user = KuyuApplication.getUser_2();
        lanCode = activity.getLanCode();
        levelUuid = activity.getLevelUuid();
        chapterUuid = activity.getChapterUuid();
        partCode = activity.getPartCode();
        audioPlayController = activity.getAudioPlayController();
        partLearned = activity.isPartLearned();
        soundRole = activity.getSoundRole();
        tipTextManager = TipTextManager.getInstance(activity);

        initCheckFlag();

        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    /**
     * Also stores the fetched value in command; when the activity has nothing for this type (null
     * or empty) the empty defaultCommand is returned instead.
     */
    protected String getCommand() {
        command = activity.getCommand(type);
        if(TextUtils.isEmpty(command)) {
            return defaultCommand;
        }
        return command;
    }

    /**
     * The check button is enabled for every language code except "ENG"; a null lanCode also leaves
     * it enabled.
     */
    private void initCheckFlag() {
        enableCheck = !("ENG").equals(lanCode);

    }

    //首次进入时可能需要check爱心是否用光
    protected void checkHeartWhenEnters() {
        if(activity.runOutRedHeart()) {
            activity.setRunOutRedHeart(false);
            runOutRedHeart(true);
        }

    }

    public void onDestroyView () {
        super.onDestroyView();
    }

    /**
     * Unregisters the observer added in init before calling the doDestroy hook, so subclasses
     * clean up after audio callbacks have stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayStateManager.getInstance().removeObserver(this);
        doDestroy();
    }

    @Override
    public void stopRecorder() {

    }

    /**
     * Records the form as answered right (1 in the checkable set, true in the review set), then
     * hands the result to judgeCorrectness.
     */
    @Override
    public void addCorrectData(String uuid) {
        activity.addCheckableForm(uuid, 1);
        activity.addNeedReviewForm(uuid, true);

        judgeCorrectness(true);
    }

    /**
     * Same as addCorrectData but records 0 and false.
     */
    @Override
    public void addWrongData(String uuid) {
        activity.addCheckableForm(uuid, 0);
        activity.addNeedReviewForm(uuid, false);

        judgeCorrectness(false);
    }

    /**
     * When audio finishes, the sentence words are made clickable again (only while the dictionary
     * is open, see setSplitWordClick).
     */
    @Override
    public void playEnded(String url) {
        setSplitWordClick();
    }

    /**
     * Playback and recording are stopped before the settings popup opens so nothing keeps playing
     * behind it.
     */
    @Override
    public void clickSettings(View view) {
        stopPlayer();
        stopRecorder();

        showSettings(view);

        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_Settings");
    }

    protected void stopPlayer() {
        audioPlayController.stop();
    }

    private void showSettings(View view) {
        // Needs form to be set; the popup is keyed on the form uuid and the course code.
        StudySettingPopupWindow settingPopupWindow = new StudySettingPopupWindow(activity, form.getUuid(), courseCode);
        settingPopupWindow.showPopupWindow(view);
    }

    protected void addUnCheckableForm(String uuid) {
        activity.addUnCheckableForm(uuid);
    }

    protected void addAllSpeakForm(String uuid) {
        activity.addAllSpeakForm(uuid);
    }

    protected void  addFollowedSpeakForm(String uuid) {
        activity.addFollowedSpeakForm(uuid);
    }

    protected void addIatScore(String uuid, int score) {
        activity.addIatScore(uuid, score);
    }

    public void nextForm() {

        activity.nextForm();
    }

    public void updateProgress() {
        activity.updateProgress();
    }

    public void formRight() {

    }

    public void formWrong() {

    }

    /**
     * A double tap plays at slow speed and a single tap at normal speed (see clickImg and
     * doubleClickImg).
     */
    public void playMedia(boolean playSlow) {
        if(playSlow) {
            formAudioPlayer.playSlowSpeed();
        } else {
            formAudioPlayer.playRecord();
        }
    }

    public void playFromSpeaker() {
        formSpeakerPlayer.playRecord();
    }

    /**
     * Uses the plain form sound unless both a sound role and a role sound list are present; then
     * getRoleSound picks the matching entry and still falls back to the plain sound.
     */
    protected String getFormAudioUri(Form form) {
        String uri;
        if (TextUtils.isEmpty(soundRole) || TextUtils.isEmpty(form.getRoleSoundList())) {
            uri = form.getUrlSound();
        } else {
            uri = getRoleSound(form);
        }
        return uri;
    }

    protected String getFormImageUri(Form form) {
        return form.getUrlImage();
    }

    /**
     * Tells the activity the result and then asks it to add the tip fragment, in that order.
     */
    public void judgeCorrectness(boolean isRight) {

        activity.judgeCorrectness(isRight);
        activity.addTipFragment();
    }


    public void check() {

    }

    public void iatSuccessSound() {
        playRawRes(R.raw.evaluation_show_score);
    }

    @Override
    public void preNextForm() {

    }


    @Override
    public void onAudioFocusChange(int focusChange) {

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

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onRedoClicked() {

    }

    /**
     * Both play helpers do nothing while audioPlayController is null; each call prepares and then
     * starts, replacing whatever was playing.
     */
    protected void  playRawRes(int id) {
        if(audioPlayController != null) {
            audioPlayController.onPrepareRawRes(id);
            audioPlayController.start();
        }
    }

    protected void playUri(String uri) {
        if(audioPlayController != null) {
            audioPlayController.onPrepare(uri, false);
            audioPlayController.start();
        }
    }

    protected void clickImg() {
        AnimUtils.scaleAnimator(imgPic);
        playMedia(false);
    }

    protected void doubleClickImg() {
        AnimUtils.scaleAnimator(imgPic);
        playMedia(true);
    }

    public void doDestroy() {


    }

    public void prePlay() {

    }

    public void successSound() {
        playRawRes(R.raw.answer_right);
    }

    public void failedSound() {
        playRawRes(R.raw.answer_error);
    }

    public void continuousCorrectSound() {
        playRawRes(R.raw.continuous_correct);
    }

    public void continuousWrongSound() {
        playRawRes(R.raw.continuous_wrong);
    }

    public void difficultSound() {
        playRawRes(R.raw.pre_difficult);
    }

    @Override
    public void obtainedDuration(boolean useWholeDuration, String url, long duration, float playSpeed) {

    }

    /**
     * Stops with a toast when offline, before touching the player. The current player and URL are
     * recorded before playback starts, and the player is flagged as current only after start has
     * been called.
     */
    @Override
    public void clickPlayer(BasePlayerView player, String audioUrl, boolean loading) {
        if(!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showNetworkFailed(getContext());
            return;
        }

        // Only repeat-reading forms run the prePlay hook before playback.
        if(this instanceof BaseRepeatReadingFragment) {
            prePlay();
        }
        currentPlayer = player;
        currentAudioUrl = audioUrl;
        audioPlayController.onPrepare(audioUrl, loading);
        audioPlayController.start();
        currentPlayer.setCurrentPlayer(true);
    }

    @Override
    public void resetPlayer(BasePlayerView player) {
        if(audioPlayController != null) {
            audioPlayController.stop();
        }
    }

    /**
     * Each show*Tip method inflates a fresh tip view through addCommonTipView, fills it and runs
     * the show animation; this one uses the neutral layout with the auto-play finish text.
     */
    protected void showAutoSpeakTipLayout() {
        addCommonTipView(TIP_TYPE_NEUTRAL);

        tip = getString(R.string.study_system_finish_tip_auto_play);

        commonTipLayout.setData(tip, translation);
        Animation animation = getShowTipLayoutAnimation();
        commonTipLayout.startAnimation(animation);
    }

    /**
     * Correct tip text comes from tipTextManager, so it can differ between calls.
     */
    protected void showCorrectTip() {
        addCommonTipView(TIP_TYPE_CORRECT);
        tip = tipTextManager.getCommonTip();
        commonTipLayout.setData(tip, translation);
        Animation animation = getShowTipLayoutAnimation();
        commonTipLayout.startAnimation(animation);
    }

    /**
     * The wrong tip also shows the sentence text. When its animation ends the heart check runs,
     * which can open the heart tip dialog.
     */
    protected  void showWrongTip() {
        addCommonTipView(TIP_TYPE_WRONG);

        tip = getString(R.string.study_system_form_wrong_tip);
        commonTipLayout.setData(tip, text, translation);

        Animation animation = getShowTipLayoutAnimation();
        commonTipLayout.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                checkIfShowHeartTipFragment();
            }
        });
    }

    /**
     * Inflates without a parent and then adds the view to rlRoot pinned to the bottom at full
     * width. commonTipLayout is looked up inside the new view and gets this fragment as its
     * controller.
     */
    protected void addCommonTipView(int tipType) {
        tipLayout = LayoutInflater.from(mContext).inflate(getCommonTipLayout(tipType), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tipLayout, params);
        commonTipLayout = tipLayout.findViewById(R.id.commonTipLayout);
        commonTipLayout.setController(this);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout when checking is disabled.
     */
    protected void setCheckButtonVisibility() {
        tvCheck.setVisibility(enableCheck ? View.VISIBLE : View.INVISIBLE);
    }


    public void showCheckButton() {
        if(!checkButtonEnabled) {
            checkButtonEnabled = true;
            tvCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_form_check_enable));
        }
    }

    /**
     * Returns the URL of the first entry that is not null, has a non-empty URL and whose role
     * equals soundRole; otherwise the form's plain sound. Example: with soundRole "B" and entries
     * for roles "A" and "B", the "B" URL is returned.
     */
    private String getRoleSound(Form form) {
        List<FormRoleSound> list = getRoleSoundList(form);
        String uri = form.getUrlSound();
        if(CommonUtils.isListValid(list)) {
            for(FormRoleSound sound : list) {
                if(sound != null && !TextUtils.isEmpty(sound.getSoundUrl()) && soundRole.equals(sound.getRole())) {
                    uri = sound.getSoundUrl();
                    break;
                }
            }
        }

        return uri;
    }

    /**
     * Parses the form's JSON role sound list with Gson; any exception is printed and gives null,
     * which getRoleSound then handles through CommonUtils.isListValid.
     */
    private List<FormRoleSound> getRoleSoundList(Form form) {
        List<FormRoleSound> result = null;
        try {
            Gson gsonBuilder = new Gson();
            String json = form.getRoleSoundList();
            Type type = new TypeToken<List<FormRoleSound>>(){}.getType();
            result = gsonBuilder.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //检查是否需要出现提示
    protected boolean checkIfShowHeartTipFragment() {
        boolean result = false;
        int redHeartNum = user.getRedHeartNum();
        if(redHeartNum > 0) {
            result = stillHasRedHeart(redHeartNum);
        }

        return result;
    }

    //是否还剩有爱心，如果没有则展示爱心不足弹框
    protected boolean checkHeartForTipFragment() {
        return user.getRedHeartNum() == 0 && runOutRedHeart(false);
    }

    /**
     * Covers both cases: above zero it may show the heart tip, and at zero it opens the buy dialog
     * and returns true.
     */
    protected boolean checkHeartForNoTipFragment() {
        boolean result = false;
        int redHeartNum = user.getRedHeartNum();
        if(redHeartNum > 0) {
            result = stillHasRedHeart(redHeartNum);
        } else {
            result = runOutRedHeart(false);
        }

        return result;
    }



    /**
     * Shows the heart tip only when exactly 4 hearts remain and the activity has not yet flagged
     * it as shown. The flag is set first, so the tip appears at most once.
     */
    private boolean stillHasRedHeart(int redHeartNum) {
        if(!activity.isShowHeartTip() && redHeartNum == 4) {
            activity.setShowHeartTip();
            showHeartTipFragment();
            return true;
        }

        return false;
    }

    //显示红心提示
    private void showHeartTipFragment() {

        // The dialog cannot be dismissed by back or an outside tap, so the user has to answer it
        // through the controller callbacks.
        HeartTipFragment heartTipFragment = new HeartTipFragment();
        heartTipFragment.setSupportCancelFromBack(false);
        heartTipFragment.setSupportCancelFormOutside(false);
        heartTipFragment.setData(user);
        heartTipFragment.setController(this);
        if(!heartTipFragment.isAdded()) {
            // The activity's guide controller is attached to the dialog, and the dialog's own dim
            // background is turned off.
            Controller controller = activity.showRedHeartGuide();
            heartTipFragment.setDisableDimBackground(true);
            heartTipFragment.setNewbieController(controller);
            heartTipFragment.show(getChildFragmentManager(), "heartTipFragment");
        }
    }

    /**
     * Fetches the no-heart guide from the activity; the overload always returns true, so callers
     * treat it as "a dialog is showing".
     */
    private boolean runOutRedHeart(boolean fromTip) {
        Controller controller = activity.showNoRedHeartGuide();
        return runOutRedHeart(fromTip, controller);
    }

    //显示无爱心弹框：金币足够时购买爱心，否则获取金币
    private boolean runOutRedHeart(boolean fromTip, Controller controller) {

        // With 50 or more coins the buy-hearts dialog opens; with fewer, the buy-coins dialog
        // opens first.
        if(user.getCoins() >= 50) {
            showBuyHeartFragment(fromTip, controller);
        } else {
            showBuyCoinFragment(fromTip, controller);
        }

        return true;
    }

    //显示获取金币提示
    private void showBuyCoinFragment(boolean fromTip, Controller controller) {
        // Like the other heart dialogs, it cannot be cancelled by back or outside tap, and its
        // results come back through buyCoinSuccess or cancelFillHeart.
        BuyCoinFragment buyCoinFragment = new BuyCoinFragment();
        buyCoinFragment.setSupportCancelFromBack(false);
        buyCoinFragment.setSupportCancelFormOutside(false);
        buyCoinFragment.setData(user, fromTip);
        buyCoinFragment.setController(this);
        if(!buyCoinFragment.isAdded()) {
            buyCoinFragment.setDisableDimBackground(true);
            buyCoinFragment.setNewbieController(controller);
            buyCoinFragment.show(getChildFragmentManager(), "buyCoinFragment");
        }
    }



    //显示购买爱心提示
    private void showBuyHeartFragment(boolean fromTip, Controller controller) {
        // A successful purchase comes back through addHeartSuccess.
        BuyHeartFragment buyHeartFragment = new BuyHeartFragment();
        buyHeartFragment.setSupportCancelFromBack(false);
        buyHeartFragment.setSupportCancelFormOutside(false);
        buyHeartFragment.setData(user, fromTip);
        buyHeartFragment.setController(this);
        if(!buyHeartFragment.isAdded()) {
            buyHeartFragment.setDisableDimBackground(true);
            buyHeartFragment.setNewbieController(controller);
            buyHeartFragment.show(getChildFragmentManager(), "buyHeartFragment");
        }
    }

    /**
     * Does nothing at zero hearts. Otherwise the lower count is saved locally and the activity
     * refreshes its display, and only then is the server asked to subtract one. The local count
     * does not wait for the server reply.
     */
    public void reduceRedHeart() {

        int heartCount = user.getRedHeartNum();
        if (heartCount> 0) {
            heartCount -= 1;

            UserService.saveRedHeart(user, heartCount);
            activity.updateRedHeart(true);

            minusHeart();
        }
    }

    /**
     * Always asks the server to subtract exactly one heart; both callbacks are empty, so the
     * server result changes nothing locally.
     */
    private void minusHeart() {
        int heartCount = 1;
        ApiManager.minusHeart(user.getUserId(), heartCount, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Removes the guide, then waits DELAY_TIME_SWITCH_TO_NEXT so the coin dialog is gone before
     * the buy-hearts dialog opens with the same fromTip and controller.
     */
    @Override
    public void buyCoinSuccess(boolean fromTip, Controller controller) {
        removeGuide(controller);
        //金币弹框消失后再显示购买爱心弹框
        handler.postDelayed(() -> showBuyHeartFragment(fromTip, controller), DELAY_TIME_SWITCH_TO_NEXT);
    }


    /**
     * The refresh runs after 500 ms. If this is neither a tip form nor a tip-started flow,
     * preNextForm follows another 500 ms later, so the move happens about 1000 ms after the
     * purchase.
     */
    @Override
    public void addHeartSuccess(boolean fromTip, Controller controller) {
        removeGuide(controller);
        //购买爱心弹框消失后更新爱心，再切到下一个内容
        handler.postDelayed(() -> {
            activity.updateRedHeart(true);
            if(!isShowTipForm && !fromTip) {
                handler.postDelayed(() -> preNextForm(), DELAY_TIME_SWITCH_TO_NEXT);
            }
        }, DELAY_TIME_SWITCH_TO_NEXT);
    }

    /**
     * Only a non-null guide that is still showing is removed, so the callbacks can pass null or an
     * already-closed guide.
     */
    private void removeGuide(Controller controller) {
        if(showingGuide(controller)) {
            controller.remove();
        }
    }

    private boolean showingGuide(Controller controller) {

        return controller != null && controller.isShowing();
    }

    /**
     * Unlike addHeartSuccess, it does not refresh hearts and ignores fromTip; it only moves on for
     * non-tip forms after the delay.
     */
    @Override
    public void moveOn(Controller controller) {
        removeGuide(controller);
        //等导航消失再切到下一个内容
        handler.postDelayed(() -> {
            if(!isShowTipForm) {
                preNextForm();
            }
        }, DELAY_TIME_SWITCH_TO_NEXT);

    }

    /**
     * Declining to refill opens the exit dialog after the delay and keeps fromTip and the
     * controller for that dialog.
     */
    @Override
    public void cancelFillHeart(boolean fromTip, Controller controller) {
        handler.postDelayed(() -> quitStudy(fromTip, controller), DELAY_TIME_SWITCH_TO_NEXT);
    }

    /**
     * Backing out of the exit dialog reopens the buy dialog (hearts or coins, by coin count), so
     * the user loops between the two until they buy or exit.
     */
    @Override
    public void cancelExit(boolean fromTip, Controller controller) {
        handler.postDelayed(() -> runOutRedHeart(fromTip, controller), DELAY_TIME_SWITCH_TO_NEXT);
    }

    @Override
    public void exit(Controller controller) {
        activity.quitNow();
    }

    //显示退出学习提示
    private void quitStudy(boolean fromTip, Controller controller) {
        ExitForHeartFragment exitForHeartFragment = new ExitForHeartFragment();
        exitForHeartFragment.setSupportCancelFromBack(false);
        exitForHeartFragment.setSupportCancelFormOutside(false);
        exitForHeartFragment.setData(user, fromTip);
        exitForHeartFragment.setExitController(this);
        if(!exitForHeartFragment.isAdded()) {
            exitForHeartFragment.setDisableDimBackground(true);
            exitForHeartFragment.setNewbieController(controller);
            exitForHeartFragment.show(getChildFragmentManager(), "exitFragment");
        }
    }

    /**
     * Maps TIP_TYPE_* to a layout; TIP_TYPE_NEUTRAL and any unknown value both give the neutral
     * layout.
     */
    protected int getCommonTipLayout(int type) {
        switch (type) {
            case TIP_TYPE_CORRECT:
                return R.layout.layout_form_tip_correct;
            case TIP_TYPE_WRONG:
                return R.layout.layout_form_tip_wrong;
            case TIP_TYPE_NEUTRAL:
            default:
                return R.layout.layout_form_tip_neutral;
        }
    }

    /**
     * Maps SCORE_TIP_TYPE_* to a layout; SCORE_TIP_TYPE_NON_IAT and any unknown value both give
     * the non-iat layout.
     */
    protected int getScoreTipLayout(int type) {
        switch (type) {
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
            case SCORE_TIP_TYPE_NON_IAT:
            default:
                return R.layout.layout_form_score_tip_non_iat;
        }
    }



    /**
     * 点击播放SplitTextView
     */
    public void setSplitWordClick() {
        // Skipped when no sentence view exists or the dictionary is closed; word clicks are then
        // routed to clickPlayer on this fragment.
        if (tvSentence != null && activity.isDictionaryOpen()) {
            tvSentence.setSplitClick();
            tvSentence.setPlayerClickListener(this);
        }
    }

    /**
     * 更新收藏状态
     */
    protected void updateCollectView() {
        // The icon follows the local record for this course and form. The icon is kept in place
        // but hidden while offline, because favourite changes need the server.
        setCollectedState(courseCode, form.getUuid());
        if (NetUtil.isNetworkOk(mContext)) {
            imgCollect.setVisibility(View.VISIBLE);
        } else {
            imgCollect.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * 是否已经被收藏
     */
    protected void setCollectedState(String courseCode,String formUuid){
        // Reads the local favourites store only, keyed by user, course code and form uuid.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, formUuid)) {
            imgCollect.setImageResource(R.drawable.icon_form_uncollect);
        } else {
            imgCollect.setImageResource(R.drawable.icon_form_collect);
        }
    }

    /**
     * 收藏题目
     */
    protected void collectionForm(final Form form,final String tip){
        // Sends the course, level, chapter, type and form identifiers through
        // StringUtil.wrapString. The local record, toast, RevisionChangedEvent and tracking all
        // happen only after the server succeeds; a failure changes nothing.
        final String formUuid = form.getUuid();
        String contentModel = form.getContentModel();
        String parentUuid = form.getParentUuid();

        ApiManager.collectionForms(user.getDeviceid(), user.getVerify(), user.getUserId(),
                StringUtil.wrapString(courseCode),StringUtil.wrapString(levelUuid),StringUtil.wrapString(chapterUuid),StringUtil.wrapString(type),
                StringUtil.wrapString(contentModel),StringUtil.wrapString(parentUuid), StringUtil.wrapString(formUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        CollectResult collectResult = new CollectResult();
                        collectResult.setFormUuid(formUuid);
                        collectResult.setCourseCode(courseCode);
                        collectResult.setUserId(user.getUserId());
                        CollectResultEngine.collect(collectResult);
                        CustomToast.showBlackToast(tip);

                        // Lets any EventBus subscriber to RevisionChangedEvent refresh its review
                        // content.
                        EventBus.getDefault().post(new RevisionChangedEvent());

                        AppTrackUtils.uploadPageAction(activity, "LearningSystem_MyLeson_Collection");
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 取消收藏题目
     */
    protected void cancelCollection(Form form){
        // Uses the same identifiers as collectionForm. The local record is removed only after the
        // server succeeds, so a failure leaves the icon state unchanged.
        final String formUuid = form.getUuid();
        String contentModel = form.getContentModel();
        String parentUuid = form.getParentUuid();

        ApiManager.cancelCollect(user.getDeviceid(), user.getVerify(), user.getUserId(),
                StringUtil.wrapString(courseCode),StringUtil.wrapString(levelUuid),StringUtil.wrapString(chapterUuid),StringUtil.wrapString(type),
                StringUtil.wrapString(contentModel),StringUtil.wrapString(parentUuid), StringUtil.wrapString(formUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        CollectResultEngine.cancelCollection(user.getUserId(),courseCode,formUuid);
                        CustomToast.showBlackToast(activity.getResources().getString(R.string.uncollect_success_tip));
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 收藏练习做错的题
     */
    protected void collectionWrongForm(Form form){
        // Sends the same identifiers to the wrong-answer endpoint. On success it only posts
        // RevisionChangedEvent and writes no local favourite record.
        final String formUuid = form.getUuid();
        String contentModel = form.getContentModel();
        String parentUuid = form.getParentUuid();

        ApiManager.collectWrongForms(user.getDeviceid(), user.getVerify(), user.getUserId(),
                StringUtil.wrapString(courseCode),StringUtil.wrapString(levelUuid),StringUtil.wrapString(chapterUuid),StringUtil.wrapString(type),
                StringUtil.wrapString(contentModel),StringUtil.wrapString(parentUuid), StringUtil.wrapString(formUuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        EventBus.getDefault().post(new RevisionChangedEvent());
                    }
                    @Override
                    public void onFailure() {

                    }
                });
    }


    // Members of the older form base (course.ui.fragment.form.BaseFormFragment) that the older
    // course screens (form/common, form/pst, AbstractStudy*) use on this base.
    protected int formNum;
    /**
     * Lists and flags shared with the subclass screens; random is the source used by shuffleList.
     */
    protected java.util.Set<String> learnedForms = new java.util.HashSet<>();
    protected int position = 0;
    protected int width;
    protected int height;
    protected int wordMode;
    protected boolean showTip;
    protected android.widget.ImageView imgPlay;
    protected android.widget.LinearLayout llTop;
    protected android.widget.FrameLayout frPlay;
    protected com.evredor.component.view.play.PlayPauseDrawable playPauseDrawable;
    protected java.util.Random random = new java.util.Random();

    // The content width is the screen width less the side margins; the height is 0.618 of it.
    protected void initSize() {
        width = com.evredor.utils.DensityUtils.getScreenWidth()
                - (int) getResources().getDimension(R.dimen.study_system_form_horizontal_margin) * 2;
        height = (int) (width * 0.618F);
    }

    // The older forms go on to the next slide.
    protected void formNext() {
        activity.nextSlide();
    }

    protected void formChoseRight() {
    }

    protected void formChoseWrong() {
    }

    protected void stopPlay(String path) {
    }

    /**
     * Resolves the role-aware audio URI for the form and plays it; an empty URI is skipped by
     * play.
     */
    public void mediaPlayer(Form form) {
        play(getFormAudioUri(form));
    }

    public void play(String path) {
        if (!TextUtils.isEmpty(path)) {
            playUri(path);
        }
    }

    /**
     * Stops shared playback; unlike stopPlayer it checks the controller for null first.
     */
    public void stopPlayAudio() {
        if (audioPlayController != null) {
            audioPlayController.stop();
        }
    }

    // 0 is the right-answer sound; any other value the coin sound.
    protected void playSoundEffect(int soundEffectRawRes) {
        if (soundEffectRawRes == 0) {
            playRawRes(R.raw.sound_form_correct);
        } else {
            playRawRes(R.raw.gold);
        }
    }

    public void iflySuccessSound() {
        playRawRes(R.raw.evaluation_show_score);
    }

    protected void showCoinAnim(int coin) {
        activity.showCoinAnim(coin);
    }

    public int getObtainedCoin(boolean isRight) {
        return activity.getObtainedCoin(isRight);
    }

    /**
     * Grid spacing comes from the dp12 dimension resource, cast to whole pixels.
     */
    protected me.jingbin.library.decoration.GridSpaceItemDecoration getGridItemDecoration() {
        return new me.jingbin.library.decoration.GridSpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.dp12), false).setNoShowSpace(0, 0);
    }

    /**
     * The divider uses the form background colour with a width from the dp16 dimension resource.
     */
    protected me.jingbin.library.decoration.SpacesItemDecoration getItemDecoration() {
        return new me.jingbin.library.decoration.SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 0).setParam(R.color.form_background,
                        (int) getResources().getDimension(R.dimen.dp16), 0, 0);
    }

    /**
     * Uses one duration for add, change, move and remove animations, so every item change runs at
     * the same speed.
     */
    protected androidx.recyclerview.widget.DefaultItemAnimator getItemAnimator(int duration) {
        androidx.recyclerview.widget.DefaultItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        animator.setAddDuration(duration);
        animator.setChangeDuration(duration);
        animator.setMoveDuration(duration);
        animator.setRemoveDuration(duration);
        return animator;
    }

    /**
     * Uses 400 ms for every animation type.
     */
    protected androidx.recyclerview.widget.DefaultItemAnimator getDefaultItemAnimator() {
        return getItemAnimator(400);
    }

    // Shuffles in place so that, where it can, no item stays at its own place (equal items are
    // drawn together, so the list may come out shorter).
    protected <T> void shuffleList(List<T> original) {
        // Example [A,B,C]: for A, A is taken out of pool [A,B,C], C is drawn, and A goes back,
        // giving [B,A]. For B, B is taken out, leaving [A], so A is drawn and B goes back. For C,
        // only [B] is left and B is drawn. Result [C,A,B].
        List<T> result = new ArrayList<>();
        List<T> pool = new ArrayList<>(original);
        for (int i = 0; i < original.size() && CommonUtils.isListValid(pool); i++) {
            T origin = original.get(i);
            // The item is removed from the pool only when something different stays behind; if the
            // pool holds only copies of it, it may land in its own place.
            if (pool.size() > 1 && pool.size() > java.util.Collections.frequency(pool, origin)) {
                pool.removeAll(java.util.Collections.singletonList(origin));
            }
            T selected = pool.remove(pool.size() == 1 ? 0 : random.nextInt(pool.size()));
            result.add(selected);
            // The item returns to the pool only when it has not yet been placed; removeAll takes
            // out every copy, but only one is put back.
            if (!result.contains(origin)) {
                pool.add(origin);
            }
        }
        // The list is rewritten in place, so callers keep the same list object.
        original.clear();
        original.addAll(result);
    }
}
