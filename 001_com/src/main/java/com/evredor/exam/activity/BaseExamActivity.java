/*
 * Runs a timed, animated exam screen that presents a list of question beans one at a time.
 * preProcessData prepares originalDatas by taking each answer from the first choice, shuffling the
 * choices and chaining the listen-and-answer audio. It also sets totalCount and halfIndex, so it
 * must run before the first switchForm. switchForm and nextForm load the bean at the next index
 * into the cur* fields, inflate a type-specific top view plus a card or recorder, and then chain
 * delay animators through audio playback, text reveal and a progress-bar countdown. An answer or a
 * timeout writes the score once per uuid and removes the bar; the card then flies out or the
 * recorder hides, and switchForm is called again. The hasStopped and needSwitchToNext flags defer
 * a due switch until onResume.
 */
package com.evredor.exam.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.iflytek.cloud.SpeechError;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.countdown.LineProgressBar;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.exam.adapter.AnswerAdapter;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.exam.model.RadarValueBean;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.exam.utils.ConvertUtils;
import com.evredor.exam.widget.ExamExitDialog;
import com.evredor.exam.widget.audio.ExamAudioRecordLayout;
import com.evredor.exam.widget.form.BaseExamCardView;
import com.evredor.exam.widget.form.ExamMakeSentenceView;
import com.evredor.exam.widget.form.OnRemoveListener;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.RichTextUtils;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.notchtools.NotchTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements the recorder, scoring, animation, audio-state, word-removal and permission callback
 * interfaces, so all of those components report back to this one activity. Several of those
 * callbacks are left empty here.
 */
public abstract class BaseExamActivity extends BaseActivity implements View.OnClickListener, IRecordListener,
        IScoreListener, IAnimListener, AudioPlayStateManager.Observer, OnRemoveListener, EasyPermissions.PermissionCallbacks, PermissionListener {

    /**
     * Extra key names exposed to subclasses; none is read within this class.
     */
    protected static final String KEY_DATAS = "datas";
    protected static final String KEY_PRE_DATAS = "preDatas";
    protected static final String KEY_LEVEL_CODE = "levelCode";
    protected static final String KEY_COURSE_CODE = "courseCode";
    /**
     * switchForm compares type with TYPE_TEST: only a test pauses at halfIndex for rest(), and a
     * pre-test runs straight through.
     */
    protected static final int TYPE_TEST = 1;
    protected static final int TYPE_PRE_TEST = 2;
    public static final int REQUEST_CODE_HAVE_REST = 1000;
    /**
     * Upper bound in ms of the pause between an answer and removal of the progress bar in
     * afterQuestionAnswered.
     */
    private static final int SWITCH_WAIT_TIME = 1000;
    private static final int ANIM_DURATION = 400;
    private static final int ANIM_DURATION_SHORT = 200;
    private static final int ANIM_DURATION_COUNTDOWN = 400;
    private static final int ANIM_COUNTDOWM_DELAY = 500;
    private static final int ANIM_DELAY = 600;
    private static final int ANIM_WORD_FLYDURATION = 300;
    /**
     * Adding, removing or redoing words needs more than 500 ms left on the bar. That is longer
     * than the 300 ms word flight (ANIM_WORD_FLYDURATION).
     */
    private static final int ANIM_WORD_FLY_MIN_LEFT_TIME = 500;
    private static final int ANIM_DURATION_NEXT_COUNTDOWN = 600;
    /**
     * Countdown digits run 3, 2, 1 before the first question is switched in.
     */
    private static final int COUNT_DOWN_MAX_VALUE = 3;
    //录音及存储权限请求码
    private static final int RC_RECORD_PERMISSION = 105;
    private ImageView imgBack;
    private LinearLayout llRedo;
    private RelativeLayout rlRoot;
    private FrameLayout cardContainer;
    private LinearLayout llRecordContainer;
    private LinearLayout countDownCover;
    private TextView tvCountDown;
    private FrameLayout frProgress;
    private LineProgressBar pbProgress;
    protected User user;
    private View topView;
    private View topRoot;
    protected List<GradeContentBean> datas;
    //当前分析过的实际数据集合
    protected List<GradeContentBean> originalDatas;
    //一级测试题型集合
    protected List<GradeContentBean> preDatas;
    /**
     * Handed to each new AnswerAdapter in showMakeSentenceLine; its size is what changeSubmitBtn
     * receives after every word flight or redo.
     */
    private List<SentenceChoice> answers = new ArrayList<>();
    //分数
    protected int score;
    //听力总分
    protected int listenningScore;
    //阅读总分
    protected int readingScore;
    //语法总分
    protected int grammerScore;
    //口语总分
    protected int speakingScore;
    //词汇总分
    protected int vocabularyScore;
    private RecyclerView rvAnswer;
    private AnswerAdapter answerAdapter;
    private View cardView;
    //卡片宽度
    private int cardWidth;
    //卡片父控件的宽度
    private int cardParentWidth;
    //卡片左上角的X坐标、Y坐标
    private float cardX, cardY;
    private BaseExamCardView cardChildView;
    private ExamMakeSentenceView cardMakeSentence;
    /**
     * Overlay word views in flight, keyed by choice sequence; a second flight with the same
     * sequence replaces the entry, and the end listener removes whatever the key maps to at that
     * moment.
     */
    private Map<Integer, View> flyViews = new HashMap<>();
    //当前题型名称、随机音频地址、文本
    private String curType, curAudioUrl, curSentence, curUuid, iflyLanguage;
    protected String courseCode;
    protected String levelCode;
    /**
     * Base tilt in degrees; getHorizontalExitRotation scales twice this value by how much of the
     * parent lies to the right of the card.
     */
    private final float rotationDegree = 15f;
    private LinearLayout llAudioText;
    private TextView tvSentence;
    private TextView tvProgress;
    private ViewFlipper audioViewFlipper;
    private FrameLayout frTopContainer;
    private View llTitle;
    //题目总数
    private int totalCount;
    //当前题目位置
    protected int index = -1, halfIndex;
    /**
     * canAnswerQuestion is true only from the moment the progress bar starts until a result is
     * written. needSwitchToNext marks a switch that fell due while the activity was stopped.
     */
    private boolean canAnswerQuestion, needSwitchToNext;
    private GradeContentBean curForm;
    /**
     * Set for the whole card fly-out so flyLeftOut cannot start a second one.
     */
    private boolean isFlyAnimRunning = false;
    private FrameLayout typeNameContainer;
    private TextView tvTypeName;
    private AudioPlayController audioPlayController;
    /**
     * Maps the local path of the listen-and-answer text audio to the local path of its sentence
     * audio; playEnded uses it to play the second clip after the first.
     */
    private HashMap<String, String> textAudioMap = new HashMap<>();
    private ExamAudioRecordLayout recorder;
    /**
     * True between onStop and onStart; end listeners check it before calling switchForm.
     */
    private boolean hasStopped = false;
    /**
     * Only the first follow-read question of this activity gets countDown(true).
     */
    private boolean firstFollowRead = true;
    //跟读题得分
    private int followReadScore;
    /**
     * Screen positions of llAudioText: playingLocation is measured while audio plays, and
     * finalLocation after the sentence text is set. Their x difference is the slide distance in
     * startAudioTextAnim.
     */
    private int[] playingLocation = new int[2];
    private int[] finalLocation = new int[2];
    //完成答题的所有uuid的记录
    protected List<String> records = new ArrayList<>();

    /**
     * Compared with TYPE_TEST in switchForm to decide on the midway rest.
     */
    protected int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * Sets up the shared player and registers this activity with AudioPlayStateManager; doDestroy
     * undoes both.
     */
    @Override
    public void doInit() {
        initPlayerController();
    }

    private void initPlayerController() {
        // Question audio (play) and tip sounds (playTipAudio) both go through this single
        // controller.
        audioPlayController = AudioPlayController.getAudioPlayController();
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    /**
     * Pushes the title bar down by the notch margin. Because the margin is added with +=, calling
     * this twice adds the notch height twice.
     */
    protected void setFullScreenParams() {
        //处理刘海屏的全面屏避免UI变形
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, property -> {
            int notchHeight = property.getMarginTop();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            params.topMargin += notchHeight;
            llTitle.setLayoutParams(params);
        });

    }

    /**
     * Binds the fixed views and click listeners; it must run before nextForm, which uses these
     * fields without null checks.
     */
    protected void initView() {
        rlRoot = (RelativeLayout) findViewById(R.id.rlRoot);
        llTitle = findViewById(R.id.ll_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llRedo = (LinearLayout) findViewById(R.id.ll_redo);
        llRedo.setOnClickListener(this);
        typeNameContainer = (FrameLayout) findViewById(R.id.fr_name_container);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        frTopContainer = (FrameLayout) findViewById(R.id.fr_top_container);
        cardContainer = (FrameLayout) findViewById(R.id.fr_card_container);
        llRecordContainer = (LinearLayout) findViewById(R.id.ll_record_layout_container);
        countDownCover = (LinearLayout) findViewById(R.id.ll_count_down);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);
        RichTextUtils.setTextViewStyles(tvCountDown);
        frProgress = (FrameLayout) findViewById(R.id.fr_progress);
    }

    /**
     * Completes a card switch that an animation end listener postponed because the activity was
     * stopped at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needSwitchToNext) {
            needSwitchToNext = false;
            switchForm();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        hasStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        hasStopped = true;
    }

    /**
     * Stops any playback and unregisters from the state manager so no playEnded reaches a
     * destroyed activity.
     */
    @Override
    public void doDestroy() {
        audioPlayController.stop();
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    /**
     * Back never finishes directly; the exit dialog gets this::finish as the action that closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Taps that ClickCheckUtils.isFastClick reports as fast, measured against ANIM_DURATION, are
     * ignored on both buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (!ClickCheckUtils.isFastClick(ANIM_DURATION)) {
                    onBackPressed();
                }
                break;
            case R.id.ll_redo:
                if (!ClickCheckUtils.isFastClick(ANIM_DURATION)) {
                    redo();
                }
                break;
        }
    }

    private void showExitDialog() {
        new ExamExitDialog(this, courseCode, this::finish).show();
    }

    /**
     * Requires originalDatas to be set. With 1 question halfIndex is 1 / 2 - 1 = -1, which equals
     * the starting index, so in test mode the very first switchForm goes to rest().
     */
    protected void preProcessData() {
        processListenForAnswer();
        setFormTypeName();
        totalCount = originalDatas.size();
        halfIndex = totalCount / 2 - 1;
    }

    //只存在一个的题型
    private int findOneTypeIndex(String type) {
        int index = -1;
        int size = originalDatas.size();
        for (int i = 0; i < size; i++) {
            GradeContentBean bean = originalDatas.get(i);
            if (type.equals(bean.getContentType())) {
                index = i;
                break;
            }
        }
        return index;
    }

    //第一次做听音答题时播放文本和正常播放读录音替换播放
    private void processListenForAnswer() {
        int index = findOneTypeIndex("listenAnswerQuestion");
        if (CommonUtils.isListPositionValid(originalDatas, index)) {
            GradeContentBean bean = originalDatas.get(index);
            textAudioMap.put(ConvertUtils.getLocalSoundPath(bean.getTextAudio()),
                    ConvertUtils.getLocalSoundPath(bean.getSentenceAudio()));
            bean.setSentenceAudio(bean.getTextAudio());
        }
    }

    /**
     * For the choice types the correct answer is taken as element 0 before the list is shuffled in
     * place, so the data must list it first. For makeSentence only showOptions is shuffled while
     * wordChoices keeps its order, and submit grades against wordChoices. Other types are left as
     * they are, and a null content type throws in the string switch.
     */
    private void setFormTypeName() {
        for (GradeContentBean bean : originalDatas) {
            switch (bean.getContentType()) {
                case "listenForImg":
                    bean.setFormTypeName(R.string.exam_type_listen_for_image);
                    bean.setAnswer(bean.getImgChoices().get(0));
                    //乱序
                    Collections.shuffle(bean.getImgChoices());
                    break;
                case "listenForSentence":
                    bean.setFormTypeName(R.string.exam_type_listen_for_sentence);
                    bean.setAnswer(bean.getWordChoices().get(0));
                    Collections.shuffle(bean.getWordChoices());
                    break;
                case "listenAnswerQuestion":
                    bean.setFormTypeName(R.string.exam_type_listen_for_answer);
                    bean.setAnswer(bean.getWordChoices().get(0));
                    Collections.shuffle(bean.getWordChoices());
                    break;
                case "fillGap":
                    bean.setFormTypeName(R.string.exam_type_fillgap);
                    bean.setAnswer(bean.getWordChoices().get(0));
                    Collections.shuffle(bean.getWordChoices());
                    break;
                case "makeSentence":
                    bean.setFormTypeName(R.string.exam_type_make_sentence);
                    bean.setShowOptions(bean.cloneOtptions(bean.getWordChoices()));
                    Collections.shuffle(bean.getShowOptions());
                    break;
                case "followRead":
                    bean.setFormTypeName(R.string.exam_type_follow_read);
                    break;
            }
        }
    }

    //跟读评测开始
    @Override
    public void onStartRecord() {

    }

    @Override
    public void onAvatarViewClick() {

    }

    @Override
    public void onFinish(long recordTime, String filePath) {

    }

    //跟读评测完整展开动画结束
    @Override
    public void onNormalExpandAnimEnd() {

    }

    //科大讯飞评测展开动画结束
    @Override
    public void onIatExpandAnimEnd() {
        followReadScore = 0;
        //开启评测
        recorder.startIat();
    }

    @Override
    public void onDelete() {

    }

    //跟读评测失败的回调
    @Override
    public void onError(SpeechError error) {

    }

    //跟读评测成功返回结果
    @Override
    public void onIatSuccess(IatResult result) {
        if (result != null && result.getState() == 1) {
            //0 error 1 success
            //有返回结果视为成功，取对应的分数
            followReadScore = result.getScore();
            //跟读展示
            SpannableString span = LanguageEvaluatingUtil.getIatSpanString(result);
            tvSentence.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            followReadScore = 0;
            SpannableString span = LanguageEvaluatingUtil.getWrongSpan(curForm.getSentence());
            tvSentence.setText(span, TextView.BufferType.SPANNABLE);
        }
        writeFollowReadResult();
    }

    @Override
    public void obtainedDuration(boolean useWholeDuration, String path, long duration, float playSpeed) {

    }

    @Override
    public void genLogJson() {
    }

    /**
     * Events for any URL other than the current one are ignored. When the text clip ends, its path
     * is a map key, so after 400 ms curAudioUrl becomes the sentence clip and plays. When that
     * clip ends, its path is not a key, so onAudioPlayEnd runs.
     */
    @Override
    public void playEnded(String currAudioUrl) {
        //判断录音播放完成，需要延时播放当前题型的录音
        if (!TextUtils.isEmpty(currAudioUrl) && currAudioUrl.equals(curAudioUrl)) {
            if (textAudioMap.containsKey(currAudioUrl)) {
                ValueAnimator delayTextAudioPlayAnim = getDelayAnimator(ANIM_DURATION);
                delayTextAudioPlayAnim.start();
                delayTextAudioPlayAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        curAudioUrl = textAudioMap.get(currAudioUrl);
                        play();
                    }
                });
            } else {
                onAudioPlayEnd();
            }
        }
    }

    /**
     * Picks the step after audio per type: listenForSentence starts the bar; listenForImg and
     * listenAnswerQuestion reveal and slide the text; followRead shows the text and expands the
     * microphone. fillGap and makeSentence never reach here because their flow plays no audio.
     */
    private void onAudioPlayEnd() {
        stopPlayingAnim();
        switch (curType) {
            case "listenForSentence":
                startProgressBarAnim();
                break;
            case "listenAnswerQuestion":
            case "listenForImg":
                showCommonTextSentence();
                break;
            case "followRead":
                showFollowReadSentence();
                //跟读录音开始，展开动画结束后开始录音
                recorder.microFullShowAnim();
                break;
        }
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }

    /**
     * useTime is in seconds and the product is truncated to whole ms; for example 8.5 gives 8500.
     */
    private int getUsedTime() {
        return (int) (curForm.getUseTime() * 1000);
    }

    //播放录音
    private void play() {
        if (!TextUtils.isEmpty(curAudioUrl)) {
            audioPlayController.onPrepare(curAudioUrl, false);
            audioPlayController.start();
        }
    }

    //显示题型名称
    private void showTypeName(GradeContentBean bean) {
        tvTypeName.setText(getString(bean.getFormTypeName()));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvTypeName, "alpha", 0, 1);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tvTypeName, "translationX", DensityUtils.dip2px(mContext, 30), 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new LinearOutSlowInInterpolator());
        set.play(translationX).with(alpha);
        set.start();
    }

    //移除题型名称
    private void removeTypeName() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvTypeName, "alpha", 1, 0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tvTypeName, "translationX", 0, -DensityUtils.dip2px(mContext, 30));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.play(translationX).with(alpha);
        set.start();
    }

    /**
     * 删除文字和喇叭控件
     */
    private void removeTopView() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(topRoot, "alpha", 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION_SHORT);
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.play(alpha);
        set.start();
    }

    /**
     * 进度条向上移动的动画
     */
    protected ObjectAnimator getProgressTransAnim(View view) {
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.dip2px(mContext, 20), 0);
        moveAnim.setInterpolator(new DecelerateInterpolator());
        moveAnim.setDuration(ANIM_DURATION);
        return moveAnim;
    }

    /**
     * 喇叭移入
     */
    protected AnimatorSet getSpeakerTransAnim(View view) {
        audioViewFlipper.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", DensityUtils.dip2px(mContext, 20), 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.play(translationX).with(alpha);
        return set;
    }

    /**
     * A 0-to-1 animator used only as a timer; callers add the end listener right after start,
     * which still fires because the end comes a whole duration later.
     */
    private ValueAnimator getDelayAnimator(int duration) {
        ValueAnimator delayAnim = ValueAnimator.ofFloat(0f, 1f);
        delayAnim.setDuration(duration);
        return delayAnim;
    }

    //显示跟读文本
    private AnimatorSet getShowFollowReadTextAnim() {
        tvSentence.setText(curSentence);
        tvSentence.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvSentence, "alpha", 0, 1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvSentence, "translationY", DensityUtils.dip2px(mContext, 10), 0);
        AnimatorSet textSet = new AnimatorSet();
        textSet.setDuration(ANIM_DURATION);
        textSet.setInterpolator(new FastOutSlowInInterpolator());
        textSet.play(translationY).with(alpha);
        return textSet;
    }

    //显示填空文本
    private AnimatorSet getShowFillgapTextAnim() {
        setFillgapSentence();
        tvSentence.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvSentence, "alpha", 0, 1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvSentence, "translationY", DensityUtils.dip2px(mContext, 10), 0);
        AnimatorSet textSet = new AnimatorSet();
        textSet.setDuration(ANIM_DURATION);
        textSet.setInterpolator(new FastOutSlowInInterpolator());
        textSet.play(translationY).with(alpha);
        return textSet;
    }

    //淡出隐藏动画
    private AnimatorSet getAlphaOutAnim(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        AnimatorSet fillgapSet = new AnimatorSet();
        fillgapSet.setInterpolator(new FastOutSlowInInterpolator());
        fillgapSet.play(alpha);
        fillgapSet.setDuration(ANIM_DURATION);
        return fillgapSet;
    }

    //倒计时数字动画
    private AnimatorSet getCountDownAnim() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvCountDown, "alpha", 0, 1);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(tvCountDown,
                PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1f));
        AnimatorSet digitSet = new AnimatorSet();
        digitSet.play(scale).with(alpha);
        digitSet.setDuration(ANIM_DURATION_COUNTDOWN);
        digitSet.setInterpolator(new OvershootInterpolator());
        return digitSet;
    }

    /**
     * Waits 500 ms, plays the long countdown tip once, then shows digits from 3. The whole
     * countdown takes about 0.5 s plus three rounds of 400 ms pop and 600 ms hold, before the 400
     * ms cover fade.
     */
    protected void startCountDownAnim() {
        ValueAnimator delayAnimator = getDelayAnimator(ANIM_COUNTDOWM_DELAY);
        delayAnimator.start();
        delayAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playLongCountdownSound();
                countDownAnim(COUNT_DOWN_MAX_VALUE);
            }
        });
    }

    //开始倒计时
    private void countDownAnim(final int from) {
        tvCountDown.setText(String.valueOf(from));
        AnimatorSet countDownAnim = getCountDownAnim();
        countDownAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ValueAnimator delayAnimator = ValueAnimator.ofFloat(0f, 1f);
                delayAnimator.setDuration(ANIM_DELAY);
                delayAnimator.start();
                delayAnimator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onEachCountDownEnd(from);
                    }
                });
            }
        });
        countDownAnim.start();
    }

    /**
     * Traced from 3: next is 2 and then 1, each getting another round; from 1, next is 0, so the
     * cover fades, is set to GONE, and the first question is switched in, or deferred if the
     * activity is stopped.
     */
    private void onEachCountDownEnd(int from) {
        int next = from - 1;
        if (next > 0) {
            countDownAnim(next);
        } else {
            //数字移除动画
            AnimatorSet set = getAlphaOutAnim(countDownCover);
            set.start();
            set.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //移除倒计时的view
                    countDownCover.setVisibility(View.GONE);
                    if (hasStopped) {
                        needSwitchToNext = true;
                    } else {
                        switchForm();
                    }
                }
            });
        }
    }

    //开始进度条动画
    public void startProgressBarAnim() {
        View progressBar = LayoutInflater.from(this).inflate(R.layout.layout_exam_progress_bar, frProgress, false);
        frProgress.addView(progressBar);
        pbProgress = progressBar.findViewById(R.id.pb_progress);
        //时间根据题目的usetime计算
        pbProgress.setDuration(getUsedTime());
        pbProgress.setCountDownTimerListener(new ProgressBarListener());
        ObjectAnimator transAnim = getProgressTransAnim(pbProgress);
        transAnim.start();
        transAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pbProgress.start();
                //开始进度条，允许答题
                canAnswerQuestion = true;
            }
        });
    }

    /**
     * 进度条淡出
     */
    private void removeProgressBarAnim(final boolean isFollowRead) {
        pbProgress.stop();
        AnimatorSet animatorSet = getAlphaOutAnim(pbProgress);
        animatorSet.start();
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                frProgress.removeAllViews();
                if (isFollowRead) {
                    recorder.microHideAnim();
                } else {
                    swipeCard();
                }
            }
        });
    }

    /**
     * 文本向左移动，结束后显示进度条
     */
    private void startAudioTextAnim() {
        tvSentence.setVisibility(View.VISIBLE);
        float transX = playingLocation[0] - finalLocation[0];
        if (transX > 0) {
            AnimatorSet translationSet = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(llAudioText, "alpha", 0, 1);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(llAudioText, "translationX", transX, 0);
            translationSet.setDuration(getTextMovingDuration());
            translationSet.setInterpolator(new DecelerateInterpolator());
            translationSet.playTogether(alpha, translationX);
            translationSet.start();
            translationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    startProgressBarAnim();
                }
            });
        } else {
            startProgressBarAnim();
        }
    }

    //根据句子长度动态获取移动时间
    private int getTextMovingDuration() {
        int duration = ANIM_DURATION;
        String[] sentence = curSentence.split("\\s+");
        if (sentence != null && sentence.length > 4) {
            duration = 600;
        }
        return duration;
    }

    private void startPlayingAnim() {
        audioViewFlipper.startFlipping();
    }

    /**
     * Casts the current flipper child to ImageView and resets it to the gray speaker icon.
     */
    private void stopPlayingAnim() {
        audioViewFlipper.stopFlipping();
        ImageView speaker = (ImageView) audioViewFlipper.getCurrentView();
        speaker.setImageResource(R.drawable.icon_exam_speaker_gray);
    }

    /*************************************************************
     *****************************卡片控制*************************
     *************************************************************/
    //切换成下一个题型
    public void switchForm() {
        if (type == TYPE_TEST && index == halfIndex) {
            rest();
        } else {
            nextForm();
        }
    }

    protected abstract void rest();

    /**
     * The top view must be inflated before showTopView and showBottomView, which use tvSentence,
     * audioViewFlipper and rvAnswer. The bottom view is built in the same call, so the recorder or
     * card exists before the 600 ms top-view delay ends. With 5 questions, index runs 0 to 4; the
     * sixth call makes it 5 and finishes the exam, and later calls do nothing.
     */
    public void nextForm() {
        if (CommonUtils.isListPositionValid(originalDatas, ++index)) {
            GradeContentBean data = originalDatas.get(index);
            curForm = data;
            curUuid = data.getUuid();
            curType = data.getContentType();
            curAudioUrl = ConvertUtils.getLocalSoundPath(data.getSentenceAudio());
            curSentence = data.getSentence();
            updateProgress();
            inflateTypeNameView();
            showTypeName(data);
            inflateTopView();
            showTopView();
            showBottomView();
        } else if (index == totalCount) {
            finishExam();
        }
    }

    protected abstract void finishExam();

    /**
     * A fresh label view replaces the old one each question, so tvTypeName always points at the
     * current label.
     */
    private void inflateTypeNameView() {
        typeNameContainer.removeAllViews();
        View typeNameView = LayoutInflater.from(this).inflate(R.layout.layout_exam_type_name, typeNameContainer, false);
        tvTypeName = (TextView) typeNameView.findViewById(R.id.tv_type_name);
        typeNameContainer.addView(typeNameView);
    }

    /**
     * Shows a one-based position; index 0 of 10 displays "1/10".
     */
    private void updateProgress() {
        tvProgress.setText((index + 1) + "/" + totalCount);
    }

    //加载上方不同的随机控件
    private void inflateTopView() {
        frTopContainer.removeAllViews();
        switch (curType) {
            case "fillGap":
                topView = LayoutInflater.from(this).inflate(R.layout.layout_exam_title_fillgap, frTopContainer, false);
                topRoot = topView.findViewById(R.id.ll_root);
                tvSentence = (TextView) topView.findViewById(R.id.tv_sentence);
                break;
            case "makeSentence":
                topView = LayoutInflater.from(this).inflate(R.layout.layout_exam_title_make_sentence, frTopContainer, false);
                topRoot = topView.findViewById(R.id.ll_root);
                rvAnswer = (RecyclerView) topView.findViewById(R.id.rv_answer);
                break;
            case "listenForSentence":
                topView = LayoutInflater.from(this).inflate(R.layout.layout_exam_title_listen_for_sentence, frTopContainer, false);
                topRoot = topView.findViewById(R.id.ll_root);
                audioViewFlipper = (ViewFlipper) topView.findViewById(R.id.vf_audio);
                break;
            case "followRead":
                topView = LayoutInflater.from(this).inflate(R.layout.layout_exam_title_follow_read, frTopContainer, false);
                topRoot = topView.findViewById(R.id.ll_root);
                audioViewFlipper = (ViewFlipper) topView.findViewById(R.id.vf_audio);
                tvSentence = (TextView) topView.findViewById(R.id.tv_sentence);
                break;
            case "listenForImg":
            case "listenAnswerQuestion":
            default:
                topView = LayoutInflater.from(this).inflate(R.layout.layout_exam_title_common, frTopContainer, false);
                topRoot = topView.findViewById(R.id.ll_root);
                llAudioText = (LinearLayout) topView.findViewById(R.id.ll_audio_text);
                audioViewFlipper = (ViewFlipper) topView.findViewById(R.id.vf_audio);
                tvSentence = (TextView) topView.findViewById(R.id.tv_sentence);
                break;
        }
        frTopContainer.addView(topView);
    }

    //记录播放录音时文本在屏幕上的位置
    private void getPlayingLocation() {
        ViewTreeObserver vto = llAudioText.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                llAudioText.getLocationOnScreen(playingLocation);
                llAudioText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    //获取下方不同的随机控件
    private void showBottomView() {
        if ("followRead".equals(curType)) {
            cardContainer.setVisibility(View.GONE);
            llRecordContainer.setVisibility(View.VISIBLE);
            inflateRecordView();
        } else {
            cardContainer.setVisibility(View.VISIBLE);
            llRecordContainer.setVisibility(View.GONE);
            inflateCardView();
        }
    }

    /**
     * Views are added without clearing llRecordContainer; removeRecordView clears it. The iFlytek
     * language code is derived from courseCode.
     */
    private void inflateRecordView() {
        followReadScore = 0;
        View recordView = LayoutInflater.from(this).inflate(R.layout.layout_exam_iat_audio_record, llRecordContainer, false);
        llRecordContainer.addView(recordView);
        recorder = recordView.findViewById(R.id.audio_layout);
        recorder.setActivity(this);
        recorder.setSentence(curForm.getSentence());
        recorder.setScoreListener(this);
        recorder.setRecordListener(this);
        recorder.setAnimListener(this);
        recorder.setPermissionListener(this);
        iflyLanguage = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
        recorder.setLanguage(iflyLanguage, courseCode);
    }

    public void removeRecordView() {
        llRecordContainer.removeAllViews();
    }

    /**
     * followRead never reaches this switch. Card geometry is read in a posted runnable, after
     * layout, because flyOutAnim needs its position and width.
     */
    private void inflateCardView() {
        cardContainer.removeAllViews();
        switch (curType) {
            case "listenForSentence":
                cardView = LayoutInflater.from(this).inflate(R.layout.layout_exam_card_listen_for_sentence, cardContainer, false);
                cardChildView = cardView.findViewById(R.id.sentencs);
                break;
            case "listenForImg":
                cardView = LayoutInflater.from(this).inflate(R.layout.layout_exam_card_listen_for_image, cardContainer, false);
                cardChildView = cardView.findViewById(R.id.images);
                break;
            case "listenAnswerQuestion":
                cardView = LayoutInflater.from(this).inflate(R.layout.layout_exam_card_listen_for_answer, cardContainer, false);
                cardChildView = cardView.findViewById(R.id.answers);
                break;
            case "fillGap":
                cardView = LayoutInflater.from(this).inflate(R.layout.layout_exam_card_fillgap, cardContainer, false);
                cardChildView = cardView.findViewById(R.id.fillgap);
                break;
            case "makeSentence":
                cardView = LayoutInflater.from(this).inflate(R.layout.layout_exam_card_make_sentence, cardContainer, false);
                cardMakeSentence = cardView.findViewById(R.id.make_sentence);
                cardChildView = cardMakeSentence;
                break;
        }
        cardContainer.addView(cardView);
        cardView.post(() -> prepareCardViewParams());
        cardChildView.setData(this, curForm);
        cardPopOutAnim();
    }

    //卡片加载进来动画
    private void cardPopOutAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1);
        ValueAnimator popOutAnim = ObjectAnimator.ofPropertyValuesHolder(cardView, alpha, scaleX, scaleY);
        popOutAnim.setDuration(ANIM_WORD_FLYDURATION);
        popOutAnim.start();
    }

    //按题型延时展示上方控件
    private void showTopView() {
        //重做按钮
        if ("makeSentence".equals(curType)) {
            llRedo.setVisibility(View.VISIBLE);
        } else {
            llRedo.setVisibility(View.INVISIBLE);
        }
        switch (curType) {
            case "listenForImg":
            case "listenForSentence":
            case "followRead":
            case "fillGap":
            case "listenAnswerQuestion":
            case "makeSentence":
                ValueAnimator topViewAnim = getDelayAnimator(ANIM_DELAY);
                topViewAnim.start();
                topViewAnim.addListener(new MakeSentenceOnEndListener());
                break;
        }
    }

    /**
     * Despite its name it handles every type, reading curType when the delay ends: the listen
     * types play audio, fillGap reveals blanked text, makeSentence sets up the answer line and
     * starts the bar, and followRead runs the recorder countdown.
     */
    private class MakeSentenceOnEndListener extends AnimatorEndListener {
        @Override
        public void onAnimationEnd(Animator animation) {
            switch (curType) {
                case "listenAnswerQuestion":
                case "listenForImg":
                    getPlayingLocation();
                    showAudioFlipper();
                    break;
                case "listenForSentence":
                    showAudioFlipper();
                    break;
                case "fillGap":
                    showFillgapSentence();
                    break;
                case "makeSentence":
                    showMakeSentenceLine();
                    startProgressBarAnim();
                    break;
                case "followRead":
                    showFollowReadCountDown();
                    break;
            }
        }
    }

    //显示非填空、语音提示文本
    private void showCommonTextSentence() {
        tvSentence.setText(curSentence);
        ViewTreeObserver vto = llAudioText.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                llAudioText.getLocationOnScreen(finalLocation);
                llAudioText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAudioTextAnim();
            }
        });
    }

    //显示填空的文本，带遮挡单词
    private void showFillgapSentence() {
        //填空文本出现
        AnimatorSet animSet = getShowFillgapTextAnim();
        animSet.start();
        animSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //进度条动画开始，进度条出现后开始计时
                startProgressBarAnim();
            }
        });
    }

    /**
     * A new adapter over the cleared answers list for each question. rvAnswer is freshly inflated
     * by inflateTopView every time, so the spacing decoration is not added twice to one view. The
     * pool keeps up to 10 views for each of view types 0 and 1.
     */
    private void showMakeSentenceLine() {
        answers.clear();
        answerAdapter = new AnswerAdapter(this, answers, this);
        RecyclerView.LayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        rvAnswer.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp6),
                getResources().getDimensionPixelOffset(R.dimen.dp6)));
        rvAnswer.setLayoutManager(layoutManager);
        rvAnswer.getRecycledViewPool().setMaxRecycledViews(0, 10);
        rvAnswer.getRecycledViewPool().setMaxRecycledViews(1, 10);
        rvAnswer.setAdapter(answerAdapter);
    }

    //显示跟读文本
    private void showFollowReadSentence() {
        if (curForm.isSentenceShow()) {
            AnimatorSet animSet = getShowFollowReadTextAnim();
            animSet.start();
        }
    }

    /**
     * Speaker slides in, then audio and the flipping icon start together; playEnded picks up from
     * there.
     */
    public void showAudioFlipper() {
        AnimatorSet moveAnim = getSpeakerTransAnim(audioViewFlipper);
        moveAnim.start();
        moveAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                play();
                startPlayingAnim();
            }
        });
    }

    /**
     * Same sequence as showAudioFlipper; it is public and not called within this class.
     */
    public void playFollowReadAudio() {
        AnimatorSet moveAnim = getSpeakerTransAnim(audioViewFlipper);
        moveAnim.start();
        moveAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                play();
                startPlayingAnim();
            }
        });
    }

    //跟读倒计时，首次与之后的不同
    private void showFollowReadCountDown() {
        if (firstFollowRead) {
            firstFollowRead = false;
            recorder.countDown(true);
        } else {
            recorder.countDown(false);
        }
    }

    //移除拼句子产生的飞行view
    private void clearMakeSentenceViews() {
        int lastChildCount = rlRoot.getChildCount();
        //保留前4个固定的子View
        int removeChildCount = lastChildCount - 4;
        rlRoot.removeViews(4, removeChildCount);
    }

    /**
     * The adapter item is removed first, then the card animates the word back.
     */
    @Override
    public void onItemRemoved(Point point, SentenceChoice choice, int position) {
        //剩余时间不足时不允许回退
        if (pbProgress != null && pbProgress.getLeftTime() > ANIM_WORD_FLY_MIN_LEFT_TIME) {
            answerAdapter.removeItem(position);
            cardMakeSentence.removeWord(choice, point);
        }
    }

    //直接将分数写入总分分数
    private void writeScore() {
        score += curForm.getScore();
    }

    //跟读得分乘以题目分值后写入总分
    private void writeScore(int followReadScore) {
        score += curForm.getScore() * followReadScore;
    }

    //将评分进行五方面的分析
    private void writeRadarScore(int score) {
        RadarValueBean valueBean = curForm.getRadarInfo();
        //听力
        listenningScore += valueBean.getListening();
        //阅读
        readingScore += valueBean.getReading();
        //语法
        grammerScore += valueBean.getGrammer();
        //口语
        speakingScore += valueBean.getSpeaking() * score;
        //词汇
        vocabularyScore += valueBean.getVocabulary();
    }

    //倒计时结束时写入跟读结果
    private void finallyWriteResult() {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateFollowReadScore();
            removeProgressBarAnim(true);
        }
    }


    //倒计时结束时总结做题结果
    private void finallyWriteResult(boolean isRight) {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateScore(isRight);
            removeProgressBarAnim(false);
        }
    }

    /**
     * 回答完成后，延时移除进度条
     * <p>
     * isFollowRead true表示跟读结果：需要在结束录音后隐藏录音控件
     */
    private void afterQuestionAnswered(final boolean isFollowRead) {
        long leftTime = pbProgress.getLeftTime();
        int delay = leftTime > SWITCH_WAIT_TIME ? SWITCH_WAIT_TIME : (int) leftTime;
        ValueAnimator delayRemoveProgress = getDelayAnimator(delay);
        delayRemoveProgress.start();
        delayRemoveProgress.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //移除剩余时间条
                removeProgressBarAnim(isFollowRead);
            }
        });
    }

    /**
     * 写入跟读成绩
     */
    private void writeFollowReadResult() {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateFollowReadScore();
            afterQuestionAnswered(true);
        }
    }

    /**
     * 写入拼句子成绩
     */
    public void writeMakeSentenceResult(boolean isRight) {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateScore(isRight);
            afterQuestionAnswered(false);
        }
    }

    /**
     * 写入听力成绩
     */
    public void writeListenningResult(boolean isRight) {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateScore(isRight);
            removeProgressBarAnim(false);
        }
    }

    /**
     * 写入填空成绩
     */
    public void writeFillgapResult(boolean isRight) {
        if (!records.contains(curUuid)) {
            records.add(curUuid);
            canAnswerQuestion = false;
            calculateScore(isRight);
            removeProgressBarAnim(false);
        }
    }

    /**
     * Plays the right sound and adds both the score and the radar values on a right answer; a
     * wrong answer only plays the wrong sound.
     */
    private void calculateScore(boolean isRight) {
        if (isRight) {
            playRightSound();
            writeScore();
            writeRadarScore((int) curForm.getScore());
        } else {
            playWrongSound();
        }
    }

    //跟读评分规则
    private void calculateFollowReadScore() {
        if (followReadScore > 0) {
            writeScore(followReadScore);
            writeRadarScore(followReadScore);
        }
    }

    /*************************************************************
     *****************************卡片飞出*************************
     *************************************************************/

    private void swipeCard() {
        removeTypeName();
        removeTopView();
        flyLeftOut();
        clearMakeSentenceViews();
    }

    /**
     * Without a card to fly out, waits 400 ms, the length of the title fade, before switching; it
     * is public and not called within this class.
     */
    public void switchFollowRead() {
        removeTypeName();
        removeTopView();
        ValueAnimator delayAnimator = getDelayAnimator(ANIM_DURATION);
        delayAnimator.start();
        delayAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hasStopped) {
                    needSwitchToNext = true;
                } else {
                    switchForm();
                }
            }
        });
    }

    /**
     * Runs from cardView.post so position and width are measured values, not zeros from before
     * layout.
     */
    private void prepareCardViewParams() {
        cardX = cardView.getX();
        cardY = cardView.getY();
        cardWidth = cardView.getWidth();
        cardParentWidth = ((ViewGroup) cardView.getParent()).getWidth();
    }

    //基于当前为45度的偏移宽度
    private float getRotationWidthOffset() {
        float cos45 = (float) Math.cos(Math.toRadians(45));
        float deltaOnRotation = cardWidth / cos45;
        return deltaOnRotation - cardWidth;
    }

    //获取卡牌自转的角度
    private float getHorizontalExitRotation() {
        float halfWidth = cardParentWidth - cardX;
        float deltaDegree = rotationDegree * 2 * halfWidth / ((float) cardParentWidth);
        return -deltaDegree;
    }

    //卡片向左飞出
    private void flyOutAnim() {
        final float newX = -cardWidth - getRotationWidthOffset();
        isFlyAnimRunning = true;
        cardView.animate().setDuration(ANIM_DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .x(newX).y(cardY).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isFlyAnimRunning = false;
                if (hasStopped) {
                    needSwitchToNext = true;
                } else {
                    switchForm();
                }
            }
        }).rotation(getHorizontalExitRotation());
    }

    /**
     * Ignored while a fly-out is already running, so repeated swipes cannot stack animations or
     * switches.
     */
    private void flyLeftOut(){
        //飞牌动画进行中时不重复执行
        if (!isFlyAnimRunning) {
            flyOutAnim();
        }
    }

    /**
     * Reports the flag set when the bar starts and cleared when a result is written.
     */
    public boolean canAnswerQuestion() {
        return canAnswerQuestion;
    }

    /**
     * The answer may hold several parts separated by "…", and each part blanks one occurrence in
     * turn. For sentence "Going in now" with answer "in", the letters inside "Going" fail the
     * lookarounds, so the result is "Going ______ now".
     */
    private void setFillgapSentence() {
        String sentence = curSentence;
        if (!TextUtils.isEmpty(curForm.getAnswer())) {
            //可能有多个……省略号
            String[] answers = curForm.getAnswer().split("…");
            if (answers != null) {
                // Each answer blanks its first whole-word occurrence; sentences without spaces between
                // words (no whole-word match) blank its first occurrence.
                for (String answer : answers) {
                    String blanked = sentence.replaceFirst("(?<!\\p{L})" + Pattern.quote(answer) + "(?!\\p{L})", "______");
                    if (blanked.equals(sentence)) {
                        blanked = sentence.replaceFirst(Pattern.quote(answer), "______");
                    }
                    sentence = blanked;
                }
            }
        }
        tvSentence.setText(sentence);
    }

    /********************************************************************
     ********************************点击选择对应的内容********************************
     ********************************************************************/

    public void addWord(SentenceChoice word) {
        if (pbProgress != null && pbProgress.getLeftTime() > ANIM_WORD_FLY_MIN_LEFT_TIME) {
            answerAdapter.addItem(word);
        }
    }

    /**
     * Passes the measured start point of a chosen word to the sentence card.
     */
    public void onItemLocated(SentenceChoice choice, Point startPoint) {
        cardMakeSentence.obtainedItemLocation(choice, startPoint);
    }

    /********************************************************************
     ********************************播放提示音********************************
     ********************************************************************/

    private void playRightSound() {
        playTipAudio(R.raw.answer_right);
    }

    public void playWrongSound() {
        playTipAudio(R.raw.answer_error);
    }

    public void playLongCountdownSound() {
        playTipAudio(R.raw.countdown_3s);
    }

    public void playShortCountdownSound() {
        playTipAudio(R.raw.countdown_1s);
    }

    /**
     * Skipped when the controller is null; otherwise it prepares the raw resource and starts it on
     * the shared controller.
     */
    private void playTipAudio(int resId) {
        if (audioPlayController != null) {
            audioPlayController.onPrepareRawRes(resId);
            audioPlayController.start();
        }
    }

    /********************************************************************
     ********************************飞入飞出********************************
     ********************************************************************/

    public void flyUpAnim(final SentenceChoice choice, Point startPoint, Point endPoint) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_exam_make_sentence_answer, null);
        rlRoot.addView(view);
        flyViews.put(choice.getSequence(), view);
        RelativeLayout rlWord = (RelativeLayout) view.findViewById(R.id.item);
        rlWord.setVisibility(View.VISIBLE);
        TextView tvWord = (TextView) view.findViewById(R.id.tv_word);
        tvWord.setText(choice.getOption());
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("x", startPoint.x, endPoint.x);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat("y", startPoint.y, endPoint.y);
        ValueAnimator wordAnim = ObjectAnimator.ofPropertyValuesHolder(view, transX, transY);
        wordAnim.setDuration(ANIM_WORD_FLYDURATION);
        wordAnim.start();
        wordAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                rlWord.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlRoot.removeView(flyViews.get(choice.getSequence()));
                answerAdapter.changeItem(choice);
                cardMakeSentence.changeSubmitBtn(answers.size());
            }
        });
    }

    /**
     * Reverse flight from the answer line back to the card; on end the card item with this
     * sequence is reset instead of the adapter item.
     */
    public void flyDownAnim(final SentenceChoice choice, Point startPoint, Point endPoint) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_exam_make_sentence_answer, null);
        rlRoot.addView(view);
        flyViews.put(choice.getSequence(), view);
        RelativeLayout rlWord = (RelativeLayout) view.findViewById(R.id.item);
        rlWord.setVisibility(View.VISIBLE);
        TextView tvWord = (TextView) view.findViewById(R.id.tv_word);
        tvWord.setText(choice.getOption());
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("x", startPoint.x, endPoint.x);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat("y", startPoint.y, endPoint.y);
        ValueAnimator wordAnim = ObjectAnimator.ofPropertyValuesHolder(view, transX, transY);
        wordAnim.setDuration(ANIM_WORD_FLYDURATION);
        wordAnim.start();
        wordAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                rlWord.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlRoot.removeView(flyViews.get(choice.getSequence()));
                cardMakeSentence.resetItem(choice.getSequence());
                cardMakeSentence.changeSubmitBtn(answers.size());
            }
        });
    }

    //重做部分
    private void redo() {
        //剩余时间不足时不允许重做
        if (pbProgress != null && pbProgress.getLeftTime() > ANIM_WORD_FLY_MIN_LEFT_TIME) {
            answers.clear();
            answerAdapter.notifyDataSetChanged();
            cardMakeSentence.resetAll();
            cardMakeSentence.changeSubmitBtn(answers.size());
        }
    }

    /**
     * The redo button is hidden first. Grading compares against wordChoices, and the result goes
     * through writeMakeSentenceResult, which ignores a uuid already recorded by the timer.
     */
    public void submit() {
        llRedo.setVisibility(View.INVISIBLE);
        answerAdapter.submitAnswers();
        writeMakeSentenceResult(answerAdapter.gradeAnswers(curForm.getWordChoices()));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Uses RC_RECORD_PERMISSION, the same code that annotates clickRecorder.
     */
    @Override
    public void requestPermission() {
        String[] perms = PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION;
        EasyPermissions.requestPermissions(this,
                getResources().getString(R.string.permission_storage_and_microphone),
                RC_RECORD_PERMISSION, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                        getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    /**
     * Results are passed on to EasyPermissions with this activity as the callback receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Tagged with RC_RECORD_PERMISSION; it forwards to the recorder, which must already be
     * inflated by inflateRecordView.
     */
    @AfterPermissionGranted(RC_RECORD_PERMISSION)
    public void clickRecorder() {
        recorder.clickRecorder();
    }

    /**
     * Timer callbacks of the current progress bar; the start is ignored and only the finish
     * matters.
     */
    private class ProgressBarListener implements LineProgressBar.CountDownTimerListener {

        @Override
        public void onStartCount() {

        }

        //倒计时结束时按当前结果写入成绩
        @Override
        public void onFinishCount() {
            // A timeout on a choice question counts as a wrong answer; if an answer was already
            // written, records makes this a no-op.
            if ("followRead".equals(curType)) {
                finallyWriteResult();
            } else {
                finallyWriteResult(false);
            }
        }
    }

}
