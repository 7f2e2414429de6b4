/*
 * Shared base for learning-form screens hosted by a LearnActivity. onCreate takes the user, the
 * host's audio controller and part-learned flag, registers for playback events and computes the
 * form view size. Subclasses then use the helpers here to play form audio and sound effects, show
 * right or wrong covers, configure RecyclerView spacing and animation, shuffle option lists, and
 * sync a form's collected state with the server and a local table. When playback ends, playEnded
 * hands the path to the subclass's stopPlay, and the observer registration is removed in
 * onDestroyView.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UserConfiguration;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.LearnActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.course.ui.view.FormSelectedCover;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import me.jingbin.library.decoration.GridSpaceItemDecoration;
import me.jingbin.library.decoration.SpacesItemDecoration;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseFormFragment extends LazyLoadBaseFragment implements AudioManager.OnAudioFocusChangeListener,
        AudioPlayStateManager.Observer, MySimpleGestureListener.SingleDoubleClickListener {

    /**
     * Duration in milliseconds applied to the add, change, move and remove animations in
     * getItemAnimator.
     */
    private static final int ITEM_ANIMATOR_DURATION = 400;

    protected static final String KEY_COURSE_CODE = "courseCode";

    protected static final String KEY_FORM = "form";

    protected static final String KEY_FORM_LIST = "formList";

    protected static final String KEY_ANSWER_LIST = "answerList";

    /**
     * 手势识别
     */
    protected GestureDetector gestureDetector;

    //Context
    protected Context mContext;

    /**
     * 音频管理器
     */
    private AudioPlayController audioControl;

    /**
     * Taken from the host's isPartLearned in init.
     */
    protected boolean partLearned;

    /**
     * 当前form的Slide
     */
    protected Slide slide = null;

    /**
     * 当前form
     */
    protected Form form = null;

    /**
     * 所有form总数
     */
    protected int formNum;

    /**
     * 是否是core Part的Form
     */
    protected boolean corePart;

    /**
     * 已完成form
     */
    protected Set<String> learnedForms = new HashSet<>();

    /**
     * 当前位置
     */
    protected int position = 0;

    // 随机数
    protected Random random = new Random();

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the fragment.
     */
    protected Handler handler = new Handler();

    /**
     * 视图宽度
     */
    protected int width;

    /**
     * 视图高度
     */
    protected int height;

    /**
     * 当前Course
     */
    protected String courseCode;

    /**
     * Lets the collection-success flag be written at most once per fragment instance.
     */
    protected boolean hasShowCollectionSuccesTip;//收藏成功提示

    protected User user;

    protected int wordMode;

    protected KuyuApplication app;

    protected LearnActivity activity;

    protected RoundAngleImageView imgPic;

    protected ImageView imgPlay;

    protected LinearLayout llTop;

    protected LinearLayout llTypeTip;

    protected FrameLayout frPlay;

    protected ImageView imgCollect;

    protected RecyclerView recyclerView;

    protected PlayPauseDrawable playPauseDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init casts the host to LearnActivity, so the fragment must be attached to one; initSize
        // then needs the context for the margin dimension.
        init();
        initSize();
    }

    private void init() {
        user = KuyuApplication.getUser_2();

        //通过Activity获取audioControl和partLearned
        activity = (LearnActivity) getActivity();
        // audioControl may be null; play, playRawRes and stopPlayAudio do nothing in that case.
        audioControl = activity.getAudioPlayController();
        partLearned = activity.isPartLearned();

        // Paired with removeObserver in onDestroyView.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    private void initSize() {
        // Width is the screen width minus the horizontal margin on both sides, and height is width
        // times 0.618; for example, a 1080 px screen with a 24 px margin gives width 1032 and
        // height 637, because the cast truncates 637.776.
        width = DensityUtils.getScreenWidth() - (int) getContext().getResources().getDimension(R.dimen.study_system_form_horizontal_margin) * 2;
        height = (int) (width * 0.618F);
    }


    /**
     * 设置Form的类别提示
     */
    protected void setTipVisibility() {
        // llTypeTip must already be bound by the subclass before this is called.
        llTypeTip.setVisibility(corePart ? View.VISIBLE : View.GONE);
    }

    /**
     * 子类提现实现学习的下一个组件
     */
    protected abstract void formNext();

    /**
     * 选择正确
     */
    protected abstract void formChoseRight();

    /**
     * 选择错误
     */
    protected abstract void formChoseWrong();

    /**
     * 组件退出
     */
    protected abstract void doDestroy();

    @Override
    public void onSingleTapClicked() {
        // A single tap plays the form audio at normal speed and a double tap plays it slowly; both
        // first run the scale animation on imgPic.
        clickImg();
    }

    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
    }

    // 更新系统进度条
    public void updateProgress() {
        activity.updateProgress();
    }

    /**
     * 音频播放
     */
    public void mediaPlayer(Form form) {
        String audioPath = getFormAudioUri(form);
        play(audioPath, false);
    }

    public void mediaPlayerSlowSpeed(Form form) {
        String audioPath = getFormAudioUri(form);
        play(audioPath, true);
    }

    public void mediaPlayer(EditForm form) {
        String audioPath = form.getSound();
        // EditForm audio is used exactly as stored, with no local-file check, and is skipped when
        // empty.
        if (!TextUtils.isEmpty(audioPath)) {
            play(audioPath, false);
        }
    }

    protected void playMedia(boolean slowSpeed) {
        // Nothing plays until a subclass has set form.
        if (form == null) {
            return;
        }
        if (slowSpeed) {
            mediaPlayerSlowSpeed(form);
        } else {
            mediaPlayer(form);
        }
    }

    /**
     * 播放Raw Res下的音效
     *
     * @param soundEffectRawRes 0 表示选择正确的音效
     *                          1 表示获得金币的音效
     */
    protected void playSoundEffect(int soundEffectRawRes) {
        // Only 0 gives the correct-answer sound; every other value, not just 1, plays the coin
        // sound.
        if (soundEffectRawRes == 0) {
            successSound();
        } else {
            coinsSound();
        }
    }

    public String getFormAudioUri(Form form) {
        String path;
        // The local path wins only when it is non-empty and the file still exists; otherwise the
        // URL is returned as is, without its own emptiness check.
        if (!TextUtils.isEmpty(form.getLocalSound()) && new File(form.getLocalSound()).exists()) {
            path = form.getLocalSound();
        } else {
            path = form.getUrlSound();
        }

        return path;
    }

    /**
     * Same local-then-URL choice as getFormAudioUri, applied to the image.
     */
    public String getFormImageUri(Form form) {
        String path;
        if (!TextUtils.isEmpty(form.getLocalImage()) && new File(form.getLocalImage()).exists()) {
            path = form.getLocalImage();
        } else {
            path = form.getUrlImage();
        }

        return path;
    }

    public void play(String path) {
        // Empty or null paths are dropped in this public overload; the private overload does not
        // check.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.play(path, false);
    }

    private void play(String path, boolean slowSpeed) {
        if (audioControl != null) {
            audioControl.onPrepare(path, slowSpeed);
            audioControl.start();
        }
    }

    private void playRawRes(int id) {
        if (audioControl != null) {
            audioControl.onPrepareRawRes(id);
            audioControl.start();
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

    //金币动画
    protected void showCoinAnim(int coin) {
        activity.showCoinAnim(coin);
    }

    /**
     * 设置正确或者错误时加金币
     *
     * @param isRight true正确, false失败
     */
    public int getObtainedCoin(boolean isRight) {
        return activity.getObtainedCoin(isRight);
    }


    /**
     * 选择正确的音效
     */
    public void successSound() {
        playRawRes(R.raw.sound_form_correct);
    }

    /**
     * 金币的音效
     */
    public void coinsSound() {
        playRawRes(R.raw.gold);
    }

    /**
     * 选择错误的音效
     */
    public void failedSound() {
        playRawRes(R.raw.error);
    }


    /**
     * Ifly评分完成播放音效
     */
    public void iflySuccessSound() {
        playRawRes(R.raw.evaluation_show_score);
    }

    /**
     * 强制停止音频播放
     */
    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        //音频焦点变化监听
    }

    @Override
    public void playEnded(String path) {
        // Empty paths from the state manager are ignored, so stopPlay only receives non-empty
        // paths.
        if (!TextUtils.isEmpty(path)) {
            stopPlay(path);
        }
    }

    protected abstract void stopPlay(String path);


    protected UserConfiguration getUserConfiguration(User user) {
        // A null user yields null, which setCollectionSuccessTip treats as nothing to save.
        if (user == null) {
            return null;
        }

        return UserConfiguration.getUserConfiguration(user.getUserId());
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void obtainedDuration(String path, long duration) {

    }

    protected void collectionForm(String formCode, String courseCode) {

        // Each request gets a new 16-character id and a timestamp, and the same values go both
        // into the signed map and into the API call.
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        // TreeMap keeps the keys in ascending order for generateSign; form_code joins the signed
        // set only when non-empty, while the call always passes StringUtil.wrapString(formCode).
        TreeMap<String, Object> parames = new TreeMap<String, Object>();
        parames.put("appKey", "talkmateVersion");
        parames.put("reqId", reqId);
        parames.put("timeStamp", timeStamp);
        parames.put("device_id", user.getDeviceid());
        parames.put("user_id", user.getUserId());
        parames.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(formCode)) {
            parames.put("form_code", formCode);
        }
        String signature = StringUtil.generateSign(parames);

        RestClient.getApiService().collectionForms("talkmateVersion", signature, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(formCode), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // Only a non-null, successful response creates the local collection
                        // record.
                        if (success != null && success.isSuccess()) {
                            CollectResult collectResult = new CollectResult();
                            collectResult.setFormCode(formCode);
                            collectResult.setCourseCode(courseCode);
                            collectResult.setUserId(user.getUserId());

                            //存入收藏
                            CollectResultEngine.collect(collectResult);

                            //收藏成功，提示
                            if (activity != null && !activity.isFinishing()) {
                                // 收藏成功提示
                                if (!hasShowCollectionSuccesTip) {
                                    // The flag is set before saving, so the configuration write
                                    // happens at most once per fragment instance even when several
                                    // forms are collected.
                                    hasShowCollectionSuccesTip = true;
                                    setCollectionSuccessTip();
                                }
                            }
                        }
                    }

                    // Network errors are ignored, so no local record is written.
                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    protected void cancelCollection(String formCode, String courseCode) {
        final String code = formCode;

        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> parames = new TreeMap<String, Object>();
        parames.put("appKey", "talkmateVersion");
        parames.put("reqId", reqId);
        parames.put("timeStamp", timeStamp);
        parames.put("device_id", user.getDeviceid());
        parames.put("user_id", user.getUserId());
        parames.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(formCode)) {
            parames.put("form_code", formCode);
        }
        String signature = StringUtil.generateSign(parames);

        RestClient.getApiService().cancelCollect("talkmateVersion", signature, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(formCode), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // The local collection row is removed only after the server reports
                        // success.
                        if (success == null || !success.isSuccess()) {
                            return;
                        }

                        //DB删除收藏题目
                        CollectResultEngine.cancelCollection(user.getUserId(), courseCode, code);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    private void setCollectionSuccessTip() {
        UserConfiguration userConfiguration = null;

        //获取 配置信息
        userConfiguration = getUserConfiguration(user);
        // Saves a flag in the user's stored configuration recording that the collection-success
        // tip has been shown.
        if (userConfiguration != null) {
            // 设置 收藏提示已经显示一次
            userConfiguration.setTipCollectionSuccess(true);
            userConfiguration.save();
        }
    }

    /**
     * 初始化收藏状态
     *
     * @param formCode
     */
    protected void setCollectedState(String formCode, String courseCode) {
        //通过DB判断是否已经收藏
        if (CollectResultEngine.hasCollected(user.getUserId(), formCode, courseCode)) {
            //收藏
            imgCollect.setImageResource(R.drawable.img_form_collected);
        } else {
            //未收藏
            imgCollect.setImageResource(R.drawable.img_form_collect);
        }
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Spacing comes from the dp12 dimension, converted to pixels by getDimension and truncated
        // to an int.
        return new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp12), false)
                .setNoShowSpace(0, 0);
    }

    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 0).setParam(R.color.form_background,
                        (int) getResources().getDimension(R.dimen.dp16), 0, 0);
    }

    protected DefaultItemAnimator getItemAnimator() {
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return defaultItemAnimator;
    }

    /**
     * The passed view must contain a FormSelectedCover with id fr_cover; earlier cover content is
     * cleared before the result layout sized by formNum is added, and showWrongCover repeats the
     * same steps with the wrong icon.
     */
    protected void showRightCover(View view) {
        FormSelectedCover frCover = (FormSelectedCover) view.findViewById(R.id.fr_cover);
        frCover.removeAllViews();

        View coverView = LayoutInflater.from(getContext()).inflate(getResultLayoutId(), frCover, false);
        frCover.addView(coverView);

        ImageView imageView = (ImageView) coverView.findViewById(R.id.image_tip);
        imageView.setImageResource(getRightRes());

        frCover.show(false);
    }

    protected void showWrongCover(View view) {
        FormSelectedCover frCover = (FormSelectedCover) view.findViewById(R.id.fr_cover);
        frCover.removeAllViews();

        View coverView = LayoutInflater.from(getContext()).inflate(getResultLayoutId(), frCover, false);
        frCover.addView(coverView);

        ImageView imageView = (ImageView) coverView.findViewById(R.id.image_tip);
        imageView.setImageResource(getWrongRes());

        frCover.show(false);
    }

    private int getResultLayoutId() {
        // More than two forms selects the small variant: formNum 3 gives the small layout, while 2
        // or fewer gives the big one. getRightRes and getWrongRes use the same threshold, so the
        // icon size always matches the layout.
        return formNum > 2 ? R.layout.layout_choice_result_small : R.layout.layout_choice_result_big;
    }

    private int getRightRes() {
        return formNum > 2 ? R.drawable.icon_form_right_small : R.drawable.icon_form_right_big;
    }

    private int getWrongRes() {
        return formNum > 2 ? R.drawable.icon_form_wrong_small : R.drawable.icon_form_wrong_big;
    }

    /***
     * list 打乱顺序：对每个位置，先从候选中暂时去掉该位置原来的元素（候选多于一个时），
     * 再随机取出一个候选放入新list；原来的元素若还未被选中，则放回候选中。
     *
     * @param orignal 原始的 list
     */
    protected <T> void shuffleList(List<T> orignal) {
        // rightOrderList collects the new order, and rightOrderListTemp is the pool of candidates
        // not yet picked.
        List<T> rightOrderList = new ArrayList<>();
        List<T> rightOrderListTemp = new ArrayList<>();
        rightOrderListTemp.addAll(orignal);

        // 判断选项的长度
        int size = orignal.size();
        loop:
        for (int i = 0; i < size; i++) {
            if (CommonUtils.isListValid(rightOrderListTemp)) {
                T origin = orignal.get(i);
                // origin is excluded only when the pool still holds some other value, so a pick is
                // always possible, and removeAll drops every copy of it. Trace with [A,B,C]: at
                // i=0 A is removed, C is picked and the pool becomes [B,A]; at i=1 B is removed, A
                // is picked and the pool becomes [B]; at i=2 the single B is picked, giving
                // [C,A,B].
                if (rightOrderListTemp.size() > 1
                        && rightOrderListTemp.size() > java.util.Collections.frequency(rightOrderListTemp, origin)) {
                    getDiffList(rightOrderListTemp, origin);
                }
                T selected = getSelected(rightOrderListTemp);
                rightOrderList.add(selected);

                // origin returns to the pool unless it has already been picked, so it stays
                // available for later positions.
                if (!rightOrderList.contains(origin)) {
                    rightOrderListTemp.add(origin);
                }
            } else {
                // An empty pool ends the loop early.
                break loop;
            }
        }

        // The caller's list is overwritten in place, so every holder of that reference sees the
        // new order; an empty input stays empty.
        orignal.clear();
        orignal.addAll(rightOrderList);
    }

    /**
     * Removes every element equal to item, not just the first, because removeAll matches all equal
     * elements.
     */
    public <T> void getDiffList(List<T> list, T item) {
        List<T> tempList = new ArrayList<>();
        tempList.add(item);
        list.removeAll(tempList);
    }

    private <T> T getSelected(List<T> list) {
        // 判断选项的长度
        int itemSize = list.size();
        // The list must be non-empty, which shuffleList checks before calling. One candidate is
        // taken directly; otherwise nextInt picks an index from 0 to itemSize - 1. Either way the
        // chosen element is removed from the pool.
        if (itemSize == 1) {
            return list.remove(0);
        } else {
            int index = random.nextInt(itemSize);
            return list.remove(index);
        }
    }
}
