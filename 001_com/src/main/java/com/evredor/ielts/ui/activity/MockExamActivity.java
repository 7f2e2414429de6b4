/*
 * Runs one mock speaking exam as a step machine held in curStep: preface talk, Part 1 questions, a
 * Part 2 topic draw with timed preparation, Part 3 questions, then a closing screen that polls for
 * the report. Each step starts with a server request whose success callback sets curStep, the
 * progress bars and part labels, and plays the examiner's voice. The recorder view reports each
 * uploaded answer through uploadSuccess, which branches on curStep, and a successful submitAnswer
 * advances that part's index. Starting data comes from the ExamStartBean extra, and a saved
 * history can place curStep and the indices mid-exam before continueExam simulates the matching
 * click. Study time is measured from onResume to onPause and uploaded on every pause.
 */
package com.evredor.ielts.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.databinding.ActivityMockExamBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.listener.ExamRecorderListener;
import com.evredor.ielts.model.ExamHistoryBean;
import com.evredor.ielts.model.ExamPreBean;
import com.evredor.ielts.model.ExamReportBean;
import com.evredor.ielts.model.ExamStartBean;
import com.evredor.ielts.model.ExamTopicItem;
import com.evredor.ielts.model.ExamTopicListBean;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.FinishExamParams;
import com.evredor.ielts.model.Part1QuestionResult;
import com.evredor.ielts.model.Part2QuestionResult;
import com.evredor.ielts.model.Part3QuestionResult;
import com.evredor.ielts.model.PartPreBean;
import com.evredor.ielts.model.PartQuestionBean;
import com.evredor.ielts.model.PracticeDurationParams;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.PrefaceTalkParams;
import com.evredor.ielts.model.SubmitAnswerParams;
import com.evredor.ielts.ui.dialog.IeltsTipDialog;
import com.evredor.ielts.ui.view.ExamRecorderState;
import com.evredor.ielts.ui.view.wheelview.OnWheelChangedListener;
import com.evredor.ielts.ui.view.wheelview.WheelView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import oupson.apng.decoder.ApngDecoder;

/**
 * 雅思模考-考试界面
 */
public class MockExamActivity extends BaseActivity implements View.OnClickListener, ExamRecorderListener, PermissionListener, EasyPermissions.PermissionCallbacks, Chronometer.OnChronometerTickListener, AudioPlayStateManager.Observer, OnWheelChangedListener {

    /**
     * Inflated in doInit before anything else, and every view access in this class goes through
     * it.
     */
    private ActivityMockExamBinding binding;

    /**
     * The user id from this object is sent with every request, including report polling.
     */
    private User user;
    /**
     * Identifies the exam in every call and is handed to the report screen once the report exists.
     */
    private String sessionId;
    /**
     * Supplies the name prefix for question lines and the image URLs for the static, speaking and
     * listening examiner states.
     */
    private ExaminerInfo examinerInfo;
    /**
     * Holds the guide text, highlights and voice for Part 1, Part 2, Part 3 and the closing
     * thanks.
     */
    private ExamPreBean examPreData;

    /**
     * prefaceNum and part1Num together divide the 20 to 40 band of the progress bar, and
     * prefaceNum is also the point at which a resumed preface is treated as finished.
     */
    private int prefaceNum;
    private int part1Num;
    /**
     * Divides the 60 to 80 band of the progress bar among the Part 3 questions.
     */
    private int part3Num;
    /**
     * Replaced as a whole on each successful fetch; curPart1Index points into it.
     */
    private List<PartQuestionBean> part1Questions = new ArrayList<>();
    private List<PartQuestionBean> part3Questions = new ArrayList<>();
    /**
     * Set when the Part 2 question arrives; startAnswerPart2 does nothing while it is still null.
     */
    private PartQuestionBean part2Question;
    /**
     * Kept in the same order as the wheel entries, so onChanged can turn a wheel index straight
     * into a topic id.
     */
    private List<ExamTopicItem> questionTopics = new ArrayList<>();

    /**
     * Sent with submitAnswer; it is set whenever a Part 1, Part 2 or Part 3 question is put on
     * screen.
     */
    private int curQuestionId;
    private ExamStartBean bean;
    private AudioPlayController audioControl;
    /**
     * The replay button plays this URL again; startAnswerPart2 clears it, so Part 2 has nothing to
     * replay.
     */
    private String lastPlayUrl;
    /**
     * Put in front of each question line and rendered bold.
     */
    private String namePrefix;

    /**
     * Zero means no topic has been chosen, which makes step 4 fetch the topic list instead of the
     * question; it is set by the wheel or from saved history.
     */
    private int selectedTopicId;
    private PermissionTipDialog permissionTipDialog;
    /**
     * Start of the current timing window; onResume resets it and saveLearnTime measures from it.
     */
    private long startTimeMills;
    /**
     * Only callbacks move the step forward, and uploadSuccess and submitAnswer both branch on it,
     * so it has to match what is on screen.
     */
    private int curStep = 0;          //0 预制说明  1 预制说明(只开始按钮)  2 预制问题   3 P1题目   4 P2说明  5 P2作答  6 P3说明  7 P3题目  8 P3作答完成

    /**
     * Index of the next question in each section; restored from history and raised only after an
     * answer is accepted.
     */
    private int curPrefaceIndex = 0;
    private int curPart1Index = 0;
    private int curPart3Index = 0;

    /**
     * Lets getPart2Question skip the blur setup when getTopicList has already done it.
     */
    private boolean hasLoadBlur;

    /**
     * Percentage shown on the Next button at step 8; it rises by one per failed poll up to 99 and
     * is animated to 100 when the report arrives, and only at 100 does Next open the report.
     */
    private int generationProgress = 0;
    /**
     * Polls for the report; a cancelled java.util.Timer cannot schedule again, so startTimerTask
     * builds a new one each time.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * The bean travels as the serializable extra "data", and initData reads it back under the same
     * key.
     */
    public static void newInstance(Context context, ExamStartBean bean) {
        Intent intent = new Intent(context, MockExamActivity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }

    /**
     * initData must run before initView because initView reads examinerInfo, and continueExam runs
     * last because it clicks views and relies on curStep having been restored.
     */
    @Override
    public void doInit() {
        binding = ActivityMockExamBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initData();
        initTypefaces();
        initView();
        initPlayerController();

        continueExam();
    }

    @Override
    protected void setStatusBar() {
        //顶部状态栏颜色
        StatusBarUtil.setColorNoTranslucent(MockExamActivity.this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(MockExamActivity.this);
    }

    private void initData() {
        // The bean is used without a null check, so callers have to start this screen through
        // newInstance.
        bean = (ExamStartBean) getIntent().getSerializableExtra("data");

        user = KuyuApplication.getUser_2();
        examinerInfo = bean.getExaminer();
        namePrefix = examinerInfo.getName();
        prefaceNum = bean.getPrefaceCount();
        part1Num = bean.getPart1Count();
        part3Num = bean.getPart3Count();
        examPreData = bean.getPartPre();
        sessionId = bean.getSessionId();

        // A history means the exam was left part way, so curStep and the indices are moved forward
        // before continueExam runs.
        ExamHistoryBean history = bean.getHistory();
        if(history != null) {
            initLastProgress(history);
        }
    }

    /**
     * Translates the saved stage into a step and indices for continueExam. Stage 0 with preface
     * progress and stage 1 both resume at step 1, whose next click either asks the next preface
     * question or loads Part 1 at curPart1Index. Stage 0 with no preface progress, or any unknown
     * stage, leaves curStep at 0, the normal start.
     */
    private void initLastProgress(ExamHistoryBean history) {
        int stage = history.getStage();
        if(stage == 0 && history.getPrefaceHistory() != 0) {
            curStep = 1;    //预制说明(只开始按钮)
            curPrefaceIndex = history.getPrefaceHistory();
        } else if(stage == 1){
            curStep = 1;
            curPrefaceIndex = history.getPrefaceHistory();
            curPart1Index = history.getPart1History();
        } else if(stage == 2) {
            // A recorded Part 2 answer resumes at step 5, whose click shows the Part 3 guide;
            // otherwise step 4, with any saved topic so the draw is skipped.
            if(history.getPart2History() > 0) {
                curStep = 5;    // P2作答
            } else {
                curStep = 4;    // P2说明
                if(history.getPart2TopicId() > 0) {
                    selectedTopicId = history.getPart2TopicId();
                }
            }
        } else if(stage == 3) {
            // Part 3 resumes at its guide, and getPart3Question later shows the question at the
            // saved index.
            curStep = 6;    //P3说明
            curPart3Index = history.getPart3History();
        }
    }

    /**
     * Registering as an observer is what delivers playEnded; doDestroy removes the registration.
     */
    private void initPlayerController() {
        audioControl = AudioPlayController.getAudioPlayController();
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    private void initTypefaces() {
        binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgressStart.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgress2.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgress3.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvReplay.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGuideTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGuidePart1Title.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGuidePart1Desc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvGuidePart2Title.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGuidePart2Desc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvGuidePart3Title.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGuidePart3Desc.setTypeface(KuyuApplication.mediumTypeface);

        binding.tvPartGuide.setTypeface(KuyuApplication.boldTypeface);
        binding.tvQuestion.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvBack.setTypeface(KuyuApplication.boldTypeface);
        binding.tvNext.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDrawTip.setTypeface(KuyuApplication.normalTypeface);
        binding.tvDrawing.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDrawChange.setTypeface(KuyuApplication.boldTypeface);
        binding.tvExamEnter.setTypeface(KuyuApplication.boldTypeface);
        binding.tvCountDownTip.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPrepareCurTime.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPrepareLimitTime.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPrepareTip.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCueCard.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPrepareQuestion.setTypeface(KuyuApplication.normalTypeface);
        binding.tvQuestionTip.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPrepared.setTypeface(KuyuApplication.boldTypeface);
    }

    private void initView() {
        //状态栏高度
        int statusHeight = DensityUtils.getStatusHeight(MockExamActivity.this);
        // The status bar is transparent, so the title row is pushed down by the status bar height
        // to stay clear of it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llTitle.getLayoutParams();
        layoutParams.topMargin = statusHeight;

        // Loads the examiner's static background once; the animated states are drawn into a
        // separate view.
        ImageLoader.show(this,examinerInfo.getBgImage1Url(),binding.imgStaticExaminer, false);
        binding.imgBack.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.llReplay.setOnClickListener(this);
        binding.wheelView.setOnWheelChangedListener(this);
        binding.tvExamEnter.setOnClickListener(this);
        binding.tvPrepared.setOnClickListener(this);

        //设置监听
        binding.audioRecorder.setRecorderListener(this);
        // The recorder reports start, upload, deletion and the text toggle through the
        // ExamRecorderListener methods, and asks for microphone access through requestPermission.
        binding.audioRecorder.setPermissionListener(this);
        // Each tick checks whether Part 2 preparation time is used up.
        binding.prepareTimer.setOnChronometerTickListener(this);
    }

    /**
     * Blurs the screen behind the Part 2 overlay, using the content root as the source and the
     * window background to clear each frame, at radius 20.
     */
    private void blurBackground() {
        hasLoadBlur = true;
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        //模糊处理
        binding.blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    /**
     * Resume entry. Step 4 with a saved topic simulates Enter to fetch the Part 2 question
     * directly; any other non-zero step simulates Next, which runs processNextStep for that step;
     * step 0 only shows the listening animation and waits for the user. Both simulated clicks go
     * through onClick, including its network check.
     */
    private void continueExam() {
        if(curStep == 4 && selectedTopicId != 0) {
            //继续作答P2
            binding.tvExamEnter.performClick();
        } else if(curStep != 0) {
            binding.tvNext.performClick();
        } else{
            showListeningState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        setTimeZero();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        stopPlayAudio();
        saveLearnTime();
    }

    private void setTimeZero() {
        startTimeMills = System.currentTimeMillis();
    }

    /**
     * Moves the start up to DateUtils.getTodayZeroInMillis() so time before that point is not
     * counted; a start 10 minutes before it and a pause 10 minutes after it uploads 600 seconds.
     */
    private void saveLearnTime() {
        long timeZero = DateUtils.getTodayZeroInMillis();
        if (startTimeMills < timeZero) {
            startTimeMills = timeZero;
        }
        // Integer division drops the fraction, so 1.9 seconds is uploaded as 1.
        int seconds = (int) ((System.currentTimeMillis() - startTimeMills) / 1000);
        uploadPracticeDuration(seconds);
    }

    /**
     * 上传练习时长
     * @param time
     */
    private void uploadPracticeDuration(int time) {
        PracticeDurationParams building = new PracticeDurationParams(time,user.getUserId());
        String params = new Gson().toJson(building);
        // Both outcomes are ignored, so a failed upload is not retried.
        ApiManager.uploadPracticeDuration(params, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickCheckUtils.isFastClick(500) reports a repeat.
        if(ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgBack:
            case R.id.tvBack:
                abortExam();    //中止考试
                break;
            case R.id.llReplay:
                // Replay needs a network connection and a remembered URL.
                if(isNetworkAvailable()) {
                    if(!TextUtils.isEmpty(lastPlayUrl)) {
                        playAudio(lastPlayUrl);
                    }
                }
                break;
            case R.id.tvNext:
                if(isNetworkAvailable()) {
                    // At step 8 the button carries the report progress label and stays on the
                    // closing guide, so only earlier steps swap the guide for the content view and
                    // relabel it.
                    if(curStep != 8) {
                        binding.guideScrollView.setVisibility(View.GONE);
                        binding.contentScrollView.setVisibility(View.VISIBLE);
                        binding.tvNext.setText(getResources().getString(R.string.mock_exam_continue));
                    }
                    processNextStep();
                }
                break;
            // Reached after the topic draw, or simulated on resume with a saved topic; fetches the
            // Part 2 question for selectedTopicId.
            case R.id.tvExamEnter:
                if(isNetworkAvailable()) {
                    binding.guideScrollView.setVisibility(View.GONE);
                    binding.contentScrollView.setVisibility(View.VISIBLE);
                    binding.tvNext.setText(getResources().getString(R.string.mock_exam_continue));
                    getPart2Question();
                }
                break;
            case R.id.tvPrepared:
                // Lets the candidate end Part 2 preparation early.
                if(isNetworkAvailable()) {
                    startAnswerPart2();
                }
                break;
            default:break;
        }
    }

    /**
     * Dispatches the Next button on the current step. Steps 2, 3 and 7 have no case, so Next does
     * nothing there; those steps move on through uploadSuccess.
     */
    private void processNextStep() {
        switch (curStep) {
            case 0:     //预制说明
                startPart1Guide();
                break;
            case 1:     //Part1预制说明
                //是否完成
                if(curPrefaceIndex >= prefaceNum) {
                    getPart1Question();
                } else {
                    //请求预制问题的下一题
                    startPrefaceTalk("");
                }
                break;
            case 4:     //Part2题目说明
                if(selectedTopicId != 0) {
                    //已经选择开始作答Part2
                    getPart2Question();
                } else {
                    //未选择继续流程
                    getTopicList();
                }
                break;
            case 5:     //Part2完成  跳转到Part3说明
                // Step 5 is reached here only on resume after a recorded Part 2 answer.
                updatePart3Guide();
                break;
            case 6:     //Part3说明
                getPart3Question();
                break;
            case 8: //P3作答完成
                // The report is not ready yet, so the user gets a toast and stays on this screen.
                if(generationProgress < 100) {
                    CustomToast.showBlackToast(getResources().getString(R.string.report_generating));
                    return;
                }
                ExamReportActivity.newInstance(this,sessionId);
                break;
        }
    }

    /**
     * Shows the Part 1 guide and plays its voice; step 1 makes the next click start the preface
     * talk, or go straight to Part 1 when prefaceNum is 0.
     */
    private void startPart1Guide() {
        curStep = 1;
        binding.llPartGuide.setVisibility(View.VISIBLE);
        binding.llQuestion.setVisibility(View.GONE);
        //准备预制说明数据
        PartPreBean pb = examPreData.getPart1Pre();
        // Only the first highlight is coloured, and the highlight list must not be empty.
        SpannableStringBuilder builder = SpannableStringUtils.getColorSpan(pb.getContent(),pb.getHighlights().get(0), getResources().getColor(R.color.color_dfb040));
        binding.tvPartGuide.setText(builder);

        binding.tvNext.setText(getResources().getString(R.string.mock_exam_continue));

        playAudio(pb.getVoiceUrl());
    }

    /**
     * 预制问题-提问
     * @param voiceUrl
     */
    private void startPrefaceTalk(String voiceUrl) {
        // The number sent is curPrefaceIndex + 1, and voiceUrl is the answer just uploaded. After
        // question 1 is answered, uploadSuccess raises the index from 0 to 1, so the request
        // carries number 2 with the answer's path; the first request and a resumed one send an
        // empty path.
        PrefaceTalkParams params = new PrefaceTalkParams(sessionId, curPrefaceIndex + 1, user.getUserId(), voiceUrl);
        ApiManager.prefaceTalk(new Gson().toJson(params), new HttpCallback<PrefaceTalkBean>() {
            @Override
            public void onSuccess(PrefaceTalkBean entity) {
                if(isFinishing()) {
                    return;
                }

                // Set before the null check on data, so later uploads are still handled as preface
                // answers.
                curStep = 2;

                PrefaceTalkBean data = entity.getData();
                if(data == null) {
                    return;
                }

                //停止录音上传的动画
                binding.audioRecorder.stopUploadLoading();
                //重置录音控制面板的状态
                binding.audioRecorder.updateState(ExamRecorderState.NORMAL);
                //更新进度
                binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress1.setTypeface(KuyuApplication.boldTypeface);

                // The server decides when the preface ends, and Part 1 starts then whatever
                // prefaceNum says.
                if(data.isEnd()) { //完成  进入下一步
                    getPart1Question();
                } else {
                    binding.llPartGuide.setVisibility(View.GONE);
                    //根据用户设置更新文本显示
                    binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
                    binding.tvNext.setVisibility(View.GONE);
                    SpannableStringBuilder builder = SpannableStringUtils.getTypefaceBoldSpan(MockExamActivity.this, namePrefix + ":" + data.getQuestion(), namePrefix);
                    binding.tvQuestion.setText(builder);
                    binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
                    //设置答题控制面板
                    binding.audioRecorder.setMaxRecordTime(data.getAnswerVoiceLimit(),data.getAnswerVoiceAlert());
                    binding.audioRecorder.setVisibility(View.VISIBLE);
                    //播放问题
                    playAudio(data.getQuestionVoiceUrl());

                    //计算进度条
                    int offset = 20 / (prefaceNum + part1Num);
                    binding.pbNextProgress.setProgress(offset * ( curPrefaceIndex + 1 ) + 20);
                    binding.pbProgress.setProgress(offset * curPrefaceIndex + 20);
                }
            }

            @Override
            public void onFailure() {
                if(isFinishing()) {
                    return;
                }
                binding.audioRecorder.stopUploadLoading();
                binding.audioRecorder.updateState(ExamRecorderState.NORMAL);
            }
        });

    }

    private void getPart1Question() {
        // Fetches the whole Part 1 list and shows the question at curPart1Index, which is non-zero
        // after a resume.
        ApiManager.getPart1Questions(user.getUserId(), sessionId, new HttpCallback<Part1QuestionResult>() {
            @Override
            public void onSuccess(Part1QuestionResult bean) {
                if(isFinishing()) {
                    return;
                }
                curStep = 3;    //P1题目

                //更新进度指示器
                binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress1.setTypeface(KuyuApplication.boldTypeface);
                binding.tvPartProgress2.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress3.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);

                List<PartQuestionBean> data = bean.getData();
                // An empty list shows nothing and leaves curStep at 3.
                if(CommonUtils.isListValid(data)) {
                    part1Questions.clear();
                    part1Questions.addAll(data);
                    updatePart1View();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * 更新P1内容
     */
    private void updatePart1View() {
        // Shows the question at curPart1Index, or switches to the Part 2 guide once the index is
        // past the end; submitAnswer calls this again after raising the index.
        if(CommonUtils.isListPositionValid(part1Questions,curPart1Index)) {
            PartQuestionBean pb = part1Questions.get(curPart1Index);

            binding.llPartGuide.setVisibility(View.GONE);
            //问题文本，右上角开关控制
            binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
            binding.tvNext.setVisibility(View.GONE);
            SpannableStringBuilder builder = SpannableStringUtils.getTypefaceBoldSpan(MockExamActivity.this, namePrefix + ":" + pb.getQuestion(), namePrefix);
            binding.tvQuestion.setText(builder);
            binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
            //设置答题控制面板
            binding.audioRecorder.setMaxRecordTime(pb.getAnswerVoiceLimit(),pb.getAnswerVoiceAlert());
            binding.audioRecorder.setVisibility(View.VISIBLE);

            //保存当前问题id
            curQuestionId = pb.getQuestionId();

            // With prefaceNum 2, part1Num 3 and offset 4, question index 0 shows 28 with the next
            // marker at 32; the last question's marker jumps to 40, where Part 2 begins.
            int offset = 20 / (prefaceNum + part1Num);

            if(curPart1Index < part1Questions.size() - 1) {
                binding.pbNextProgress.setProgress(offset * (prefaceNum + curPart1Index + 1) + 20);
            } else {
                //P1结束  P2未开始
                binding.pbNextProgress.setProgress(40);
            }

            binding.pbProgress.setProgress(offset * (prefaceNum + curPart1Index) + 20);

            //播放问题
            playAudio(pb.getQuestionVoiceUrl());

        } else {    //P1 问题已经结束 P2预制阶段
            // All Part 1 questions are done. Step 4 shows the Part 2 guide and the Next button,
            // whose click loads the topic list, or the question if a topic is already chosen.
            curStep = 4;
            binding.audioRecorder.setVisibility(View.GONE);
            binding.llPartGuide.setVisibility(View.VISIBLE);
            binding.llQuestion.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);
            //部分标红文字颜色着色
            PartPreBean pb = examPreData.getPart2Pre();
            SpannableStringBuilder builder = SpannableStringUtils.getColorSpan(pb.getContent(),pb.getHighlights().get(0), getResources().getColor(R.color.color_dfb040));
            binding.tvPartGuide.setText(builder);
            //更新进度指示器
            binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
            binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
            binding.tvPartProgress2.setTypeface(KuyuApplication.boldTypeface);
            binding.tvPartProgress3.setTypeface(KuyuApplication.mediumTypeface);
            binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);
            playAudio(pb.getVoiceUrl());

            // Part 2 fills the 40 to 60 band.
            binding.pbNextProgress.setProgress(60);
            binding.pbProgress.setProgress(40);
        }
    }

    /**
     * 获取topic列表
     */
    private void getTopicList() {
        // Opens the draw overlay over a blurred background and fills the wheel with the topic
        // titles.
        ApiManager.getExamTopicList(new HttpCallback<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                if(isFinishing()) {
                    return;
                }
                // Cuts off the Part 2 guide voice before the overlay covers it.
                if(audioControl.isPlaying()) {
                    stopPlayAudio();
                }

                List<ExamTopicItem> data = bean.getData();
                if(CommonUtils.isListValid(data)) {
                    //背景模糊处理
                    blurBackground();

                    binding.llExam.setVisibility(View.GONE);
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.llPart2.setVisibility(View.VISIBLE);
                    binding.llPrepare.setVisibility(View.GONE);
                    binding.llDraw.setVisibility(View.VISIBLE);

                    //初始化topic开始下拉动画
                    questionTopics.clear();
                    questionTopics.addAll(data);

                    // Titles are added in list order, keeping wheel index and questionTopics index
                    // the same.
                    List<String> topicTitles = new ArrayList<>();
                    for (ExamTopicItem item : data) {
                        topicTitles.add(item.getTitle());
                    }
                    binding.wheelView.setEntries(topicTitles);
                    // Animates the wheel to the last entry as the draw effect.
                    binding.wheelView.setCurrentIndex(topicTitles.size()-1,true);

                    // After 2.5 seconds the draw label gives way to the change and enter controls;
                    // the delayed action runs on the activity handler, which doDestroy clears.
                    handler.postDelayed(() -> {
                        binding.tvDrawing.setVisibility(View.INVISIBLE);
                        binding.tvDrawChange.setVisibility(View.VISIBLE);
                        binding.tvExamEnter.setVisibility(View.VISIBLE);
                        binding.tvExamEnter.setClickable(true);
                    },2500L);
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Maps the wheel index to a topic id; an index outside questionTopics is ignored and keeps the
     * previous choice.
     */
    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        if(CommonUtils.isListPositionValid(questionTopics, newIndex)) {
            ExamTopicItem examTopicItem = questionTopics.get(newIndex);
            selectedTopicId = examTopicItem.getTopicId();
        }
    }

    /**
     * Fetches the Part 2 question for selectedTopicId, sets step 5, shows the topic title and
     * question tip in the preparation panel and starts the preparation clock.
     */
    private void getPart2Question() {
        ApiManager.getPart2Question(user.getUserId(), sessionId, selectedTopicId, new HttpCallback<Part2QuestionResult>() {
            @Override
            public void onSuccess(Part2QuestionResult bean) {
                if(isFinishing()) {
                    return;
                }
                curStep = 5;    //P2题目

                PartQuestionBean data = bean.getData();
                if(data != null) {
                    // 背景模糊处理
                    if(!hasLoadBlur) {
                        blurBackground();
                    }

                    part2Question = data;
                    curQuestionId = part2Question.getQuestionId();

                    //更新进度指示器
                    binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
                    binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
                    binding.tvPartProgress2.setTypeface(KuyuApplication.boldTypeface);
                    binding.tvPartProgress3.setTypeface(KuyuApplication.mediumTypeface);
                    binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);

                    binding.llExam.setVisibility(View.GONE);
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.llPart2.setVisibility(View.VISIBLE);
                    binding.llDraw.setVisibility(View.GONE);
                    binding.llPrepare.setVisibility(View.VISIBLE);
                    binding.tvPrepareQuestion.setText(data.getTopicTitle());
                    binding.tvQuestionTip.setText(data.getQuestion());

                    startTimer();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    protected void startTimer() {
        // Basing the chronometer on the current elapsed time makes it count up from zero.
        binding.prepareTimer.setBase(SystemClock.elapsedRealtime());
        binding.prepareTimer.start();
    }

    protected void stopTimer() {
        binding.prepareTimer.stop();
    }

    /**
     * Copies the chronometer text to the label and starts the answer when it matches the limit
     * label's text; the comparison is by text, so both must use the same format.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        String curTimes = chronometer.getText().toString();
        String limitTimes = binding.tvPrepareLimitTime.getText().toString();
        binding.tvPrepareCurTime.setText(curTimes);

        if(curTimes.equals(limitTimes)) {
            startAnswerPart2();
        }
    }

    /**
     * 开始作答part2
     */
    private void startAnswerPart2() {
       // Closes the preparation overlay and starts recording at once with the Part 2 limits.
       if(part2Question == null) {
            return;
       }
        // Stopping the chronometer keeps later ticks from calling this again.
        stopTimer();
        // The overlay and blur are taken out of the layout, so they are no longer part of the view
        // tree for the rest of this screen.
        binding.getRoot().removeView(binding.llPart2);
        binding.getRoot().removeView(binding.blurView);

        binding.llPart2.setVisibility(View.GONE);
        binding.blurView.setVisibility(View.GONE);
        binding.llExam.setVisibility(View.VISIBLE);

        binding.llPartGuide.setVisibility(View.GONE);
        binding.llQuestion.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);

        binding.pbNextProgress.setProgress(60);
        binding.pbProgress.setProgress(40);

        SpannableStringBuilder builder = SpannableStringUtils.getTypefaceBoldSpan(MockExamActivity.this, namePrefix + ":" + part2Question.getQuestion(), namePrefix);
        binding.tvQuestion.setText(builder);
        binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
        // The Part 2 question is not played aloud here, so replay is given nothing to play.
        lastPlayUrl = "";
        binding.audioRecorder.setVisibility(View.VISIBLE);
        // Recording starts straight away, and the limits for this question are set just after.
        binding.audioRecorder.clickRecorder();
        binding.audioRecorder.setMaxRecordTime(part2Question.getAnswerVoiceLimit(),part2Question.getAnswerVoiceAlert());
    }

    private void getPart3Question() {
        // Fetches the whole Part 3 list, sets step 7 and shows the question at curPart3Index.
        ApiManager.getPart3Questions(user.getUserId(), sessionId, new HttpCallback<Part3QuestionResult>() {
            @Override
            public void onSuccess(Part3QuestionResult bean) {
                if(isFinishing()) {
                    return;
                }
                curStep = 7;    //P3题目

                //更新进度指示器
                binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress2.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress3.setTypeface(KuyuApplication.boldTypeface);
                binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);

                List<PartQuestionBean> data = bean.getData();
                if(CommonUtils.isListValid(data)) {
                    part3Questions.clear();
                    part3Questions.addAll(data);
                    updatePart3View();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     *  更新P3内容
     */
    private void updatePart3View() {
        // Shows the question at curPart3Index, or finishes the exam once the index is past the
        // end.
        if(CommonUtils.isListPositionValid(part3Questions, curPart3Index)) {
            PartQuestionBean pb = part3Questions.get(curPart3Index);

            binding.llPartGuide.setVisibility(View.GONE);
            binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
            binding.tvNext.setVisibility(View.GONE);
            SpannableStringBuilder builder = SpannableStringUtils.getTypefaceBoldSpan(MockExamActivity.this, namePrefix + ":" + pb.getQuestion(), namePrefix);
            binding.tvQuestion.setText(builder);
            binding.llQuestion.setVisibility(binding.audioRecorder.isTranOpen() ? View.VISIBLE : View.GONE);
            //设置答题控制面板
            binding.audioRecorder.setMaxRecordTime(pb.getAnswerVoiceLimit(),pb.getAnswerVoiceAlert());
            binding.audioRecorder.setVisibility(View.VISIBLE);
            //保存当前问题id
            curQuestionId = pb.getQuestionId();
            //播放问题
            playAudio(pb.getQuestionVoiceUrl());

            // Part 3 fills 60 to 80 by integer division: part3Num 4 gives offset 5, so index 2
            // shows 70 with the next marker at 75, and the last question's marker jumps to 100.
            int offset = 20 / part3Num;
            if(curPart3Index < part3Questions.size() - 1) {
                binding.pbNextProgress.setProgress( 60 + offset * (curPart3Index + 1) );
            } else {
                //P3 全部结束
                binding.pbNextProgress.setProgress(100);
            }
            binding.pbProgress.setProgress(60 + offset * curPart3Index);
        } else {    // P3结束
            finishExam();
        }
    }

    /**
     * Tells the server the exam is over; on success it sets step 8, shows and plays the thanks,
     * fills the progress bars and starts polling for the report.
     */
    private void finishExam() {
        FinishExamParams params = new FinishExamParams(sessionId, user.getUserId());
        ApiManager.finishExam(new Gson().toJson(params), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if(isFinishing()) {
                    return;
                }
                curStep = 8;    //完成  显示感谢语

                binding.audioRecorder.setVisibility(View.GONE);
                binding.llPartGuide.setVisibility(View.VISIBLE);
                binding.llQuestion.setVisibility(View.GONE);
                binding.tvBack.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.VISIBLE);
                // Fills the report_generation_xx format with the progress number and appends a
                // percent sign; queryReport and the finishing animation build the same label.
                String loadText = String.format(getResources().getString(R.string.report_generation_xx),generationProgress + "") + "%";
                binding.tvNext.setText(loadText);

                PartPreBean pb = examPreData.getThanks();
                SpannableStringBuilder builder = SpannableStringUtils.getColorSpan(pb.getContent(),pb.getHighlights().get(0), getResources().getColor(R.color.color_dfb040));
                binding.tvPartGuide.setText(builder);
                playAudio(pb.getVoiceUrl());

                //更新进度指示器
                binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress2.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgress3.setTypeface(KuyuApplication.mediumTypeface);
                binding.tvPartProgressEnd.setTypeface(KuyuApplication.boldTypeface);

                binding.pbNextProgress.setProgress(100);
                binding.pbProgress.setProgress(100);

                startTimerTask();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void doDestroy() {
        AudioPlayStateManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);

        stopTimerTask();
    }

    @Override
    public void obtainedDuration(boolean hasPermission, String recording, long recordDuration, float volume) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Stops the examiner's voice so it does not overlap the recording, and hides the question text
     * and replay while recording runs.
     */
    @Override
    public void recorderStart() {
        stopPlayAudio();
        binding.llQuestion.setVisibility(View.GONE);
        binding.llReplay.setVisibility(View.GONE);
    }

    @Override
    public void recorderFinished(long realRecordDuration, String path) {

    }

    /**
     * Shows replay again after the recording is deleted, so the question can be heard once more.
     */
    @Override
    public void recordDelete() {
        binding.llReplay.setVisibility(View.VISIBLE);
    }

    @Override
    public void uploadFail() {

    }

    /**
     * Routes an uploaded answer by step: a preface answer raises curPrefaceIndex and requests the
     * next preface question with the uploaded path, and Part 1, 2 and 3 answers go to submitAnswer
     * with curQuestionId. Any other step ignores the upload.
     */
    @Override
    public void uploadSuccess(String path) {
        if(curStep == 2) {      //预制问题
            curPrefaceIndex++;
            startPrefaceTalk(path);
        } else if(curStep == 3) { //P1题目
            submitAnswer(path);
        } else if(curStep == 5) { //P2题目
            submitAnswer(path);
        } else if(curStep == 7) { //P3题目
            submitAnswer(path);
        }
    }

    /**
     * The recorder's abort goes through back handling, which asks for confirmation unless the exam
     * is finished.
     */
    @Override
    public void abortExam() {
        onBackPressed();
    }

    @Override
    public void openTrans() {
        binding.llQuestion.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeTrans() {
        binding.llQuestion.setVisibility(View.GONE);
    }

    /**
     * 提交回答
     * @param path
     */
    private void submitAnswer(String path) {
        // Sends the uploaded path with the shown question's id. Success resets the recorder, then
        // raises the Part 1 index, opens the Part 3 guide after Part 2, or raises the Part 3
        // index. Failure only resets the recorder, so the same question stays on screen to answer
        // again.
        SubmitAnswerParams params = new SubmitAnswerParams(path, curQuestionId, sessionId, user.getUserId());
        ApiManager.submitAnswer(new Gson().toJson(params), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if(isFinishing()) {
                    return;
                }
                //停止录音上传的动画
                binding.audioRecorder.stopUploadLoading();
                //重置录音控制面板的状态
                binding.audioRecorder.updateState(ExamRecorderState.NORMAL);

                if(curStep == 3) {    //提交P1回答
                    curPart1Index++;
                    updatePart1View();
                } else if(curStep == 5) { //提交P2作答
                    updatePart3Guide();
                } else if(curStep == 7) //提交P3回答
                {
                    curPart3Index++;
                    updatePart3View();
                }
            }

            @Override
            public void onFailure() {
                if(isFinishing()) {
                    return;
                }

                //停止录音上传的动画
                binding.audioRecorder.stopUploadLoading();
                //重置录音控制面板的状态
                binding.audioRecorder.updateState(ExamRecorderState.NORMAL);
            }
        });
    }

    /**
     * Sets step 6 and shows the Part 3 guide; the next click fetches the Part 3 questions.
     */
    private void updatePart3Guide() {
        curStep = 6;    //P3说明
        binding.audioRecorder.setVisibility(View.GONE);
        binding.llPartGuide.setVisibility(View.VISIBLE);
        binding.llQuestion.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.VISIBLE);

        //准备预制说明数据
        PartPreBean pb = examPreData.getPart3Pre();
        SpannableStringBuilder builder = SpannableStringUtils.getColorSpan(pb.getContent(),pb.getHighlights().get(0), getResources().getColor(R.color.color_dfb040));
        binding.tvPartGuide.setText(builder);
        //更新进度指示器
        binding.tvPartProgressStart.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgress1.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgress2.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartProgress3.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPartProgressEnd.setTypeface(KuyuApplication.mediumTypeface);

        // Marks where the first Part 3 question ends; part3Num 4 puts the next marker at 65.
        int offset = 20 / part3Num;
        binding.pbNextProgress.setProgress(60 + offset);
        binding.pbProgress.setProgress(60);

        playAudio(pb.getVoiceUrl());
    }

    @Override
    public void requestPermission() {
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), 105, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        showCrouton(getResources().getString(R.string.audio_permission_title),getResources().getString(R.string.audio_permission_content));
    }

    /**
     * Only a permanent denial leads to the settings dialog; a plain denial leaves the user to tap
     * record again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this).setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage))).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to the granted or denied callbacks and to the
        // method annotated with the same code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    /**
     * Run again through EasyPermissions after request 105 is granted.
     */
    @AfterPermissionGranted(105)
    private void clickRecorder() {
        binding.audioRecorder.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //系统权限设置页回调处理
        if (requestCode == 16061) {
            // Back from system settings, recording resumes only if PermissionManager reports
            // storage permission.
            if (PermissionManager.hasStoragePermission(this)) {
                clickRecorder();
            }
        }
    }
    /**
     * Null or empty URLs are ignored. Plays the clip, shows the speaking animation, remembers the
     * URL for replay and hides replay until playback ends or is stopped.
     */
    private void playAudio(String url) {
        if(audioControl != null && !TextUtils.isEmpty(url)) {
            audioControl.onPrepare(url, false);
            audioControl.start();
            showSpeakingState();
            lastPlayUrl = url;
            binding.llReplay.setVisibility(View.GONE);
        }
    }

    /**
     * Also called from onPause, recorderStart and getTopicList; it shows replay even when nothing
     * was playing.
     */
    public void stopPlayAudio() {
        if(audioControl != null) {
            audioControl.stop();
            showListeningState();
            binding.llReplay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called through the AudioPlayStateManager observer when a clip finishes; the examiner returns
     * to listening and replay appears.
     */
    @Override
    public void playEnded(String url) {
        showListeningState();
        binding.llReplay.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the animated speaking image asynchronously into the same view that the listening
     * state uses.
     */
    private void showSpeakingState() {
        ApngDecoder.decodeApngAsyncInto(this, examinerInfo.getImage1Url(), binding.imgExaminer);
    }

    /**
     * The listening animation is also the idle state shown at a fresh start.
     */
    private void showListeningState() {
        ApngDecoder.decodeApngAsyncInto(this, examinerInfo.getImage3Url(), binding.imgExaminer);
    }

    /**
     * Loads the static background image into the animated examiner view.
     */
    private void showStaticState() {
        Glide.with(this).load(examinerInfo.getBgImage1Url()).into(binding.imgExaminer);
    }

    /**
     * 定时任务相关
     */
    private void initTimer() {
        // The Timer runs queryReport on its own background thread, not on the main thread.
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                queryReport();
            }
        };
    }

    /**
     * Cancels any earlier timer, resets progress to 0, then polls first after 5 seconds and every
     * 5 seconds after that.
     */
    private void startTimerTask() {
        stopTimerTask();
        initTimer();
        generationProgress = 0;
        timer.schedule(timerTask,5000,5000);
    }

    /**
     * Does nothing when no timer exists; clearing the field lets a later start build a new one.
     */
    private void stopTimerTask() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * A report in the response ends polling with the finishing animation. A failed poll raises
     * progress by one, capped at 99, so ten failed polls, about 50 seconds, read 10%.
     */
    private void queryReport() {
        ApiManager.queryExamReports(sessionId, user.getUserId(), new HttpCallback<ExamReportBean>() {
            @Override
            public void onSuccess(ExamReportBean entity) {
                if(isFinishing()) {
                    return;
                }
                ExamReportBean data = entity.getData();
                if(data != null) {
                    startCompletedAnim();
                    stopTimerTask();
                }
            }

            @Override
            public void onFailure() {
                if(isFinishing()) {
                    return;
                }
                //报告未生成时进度增加
                if(generationProgress < 99) {
                    generationProgress++;
                }
                //更新面板文字
                String loadText = String.format(getResources().getString(R.string.report_generation_xx),generationProgress + "") + "%";
                binding.tvNext.setText(loadText);
            }
        });

    }

    /**
     * Once the exam is finished back leaves at once; before that a confirmation dialog decides.
     */
    @Override
    public void onBackPressed() {
        if(curStep == 8) {
            finish();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // The negative button leaves the exam, and the positive one closes the dialog and keeps
        // the exam running.
        new IeltsTipDialog(this).builder()
                .setTitle(getResources().getString(R.string.exit_exam_title))
                .setMsg(getResources().getString(R.string.exit_exam_content))
                .setNegativeButton(getResources().getString(R.string.exit_exam_return),v-> finish())
                .setPositiveButton(getResources().getString(R.string.exit_exam_continue),v-> {})
                .show();
    }

    /**
     * Animates from the current progress to 100 over 600 ms; reaching 100 is what lets
     * processNextStep open the report, and at the end the label changes to the view-report text.
     */
    private void startCompletedAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(generationProgress, 100);
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(animation -> {
            generationProgress = (Integer) animation.getAnimatedValue();
            //更新面板文字
            String loadText = String.format(getResources().getString(R.string.report_generation_xx),generationProgress + "") + "%";
            binding.tvNext.setText(loadText);
        });
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.tvNext.setText(getResources().getString(R.string.view_exam_report));
            }
        });
    }

    /**
     * 展示权限申请界面
     */
    public void showCrouton(String title, String text) {
        // Built on first use and reused, with the title and message replaced on each call.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }

        permissionTipDialog.setTitle(title).setMsg(text);
        permissionTipDialog.show();
    }

    /**
     * 移除权限申请界面
     */
    public void dismissCrouton() {
        // Does nothing if the dialog was never built.
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
