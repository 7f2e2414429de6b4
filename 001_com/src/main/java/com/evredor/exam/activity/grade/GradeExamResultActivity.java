/*
 * Shows the outcome of a finished grade test from the scores passed in its Intent and submits
 * those scores to the server. doInit runs in a fixed order: initData loads the extras, updateView
 * shows the total with pass or fail wording (a pass is 60 or more), the audio controller is set
 * up, uploadResult sends the scores as JSON, and playSound queues the completion sound. The server
 * reply is kept in resultBean, and both buttons check it: while it is null they resubmit, and once
 * it is set they open the report, the certificate or a new test. A failed upload offers a retry
 * dialog, and doDestroy removes the audio observer and any pending handler callbacks.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.courseImprove.ui.activity.StudyCertificateActivity;
import com.evredor.databinding.ActivityGradeExamResultBinding;
import com.evredor.exam.event.GradeTestCompletedEvent;
import com.evredor.exam.model.grade.GradeTestParams;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试结果页
 */

public class GradeExamResultActivity extends BaseActivity implements View.OnClickListener,
        AudioPlayStateManager.Observer {

    private ActivityGradeExamResultBinding binding;

    private int listeningScore;

    private int readingScore;

    private int grammarScore;

    private int speakingScore;

    private int vocabularyScore;

    /**
     * Total score. A value of 60 or more counts as a pass both in updateView and when tvStatus is
     * tapped.
     */
    private int score;

    /**
     * The result the server returned for this submission. It stays null until an upload succeeds
     * with data, and it serves as the sign that the submission went through.
     */
    private GradeTestResult resultBean;

    private String courseCode;

    private String levelCode;

    private User user;

    /**
     * Created on the first failed upload and reused for later failures.
     */
    private AlertDialog reSubmitGradeDialog;//重试弹框

    private AudioPlayController audioPlayController;

    /**
     * Each score goes in its own extra, and initData reads them back with the same keys,
     * defaulting to 0 when one is missing.
     */
    public static void newInstance(Context context, String courseCode, int listeningScore, int readingScore, int grammarScore,
                                   int speakingScore, int vocabularyScore, int score, String levelCode) {
        Intent intent = new Intent(context, GradeExamResultActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("listeningScore", listeningScore);
        intent.putExtra("readingScore", readingScore);
        intent.putExtra("grammarScore", grammarScore);
        intent.putExtra("speakingScore", speakingScore);
        intent.putExtra("vocabularyScore", vocabularyScore);
        intent.putExtra("score", score);
        intent.putExtra("levelCode", levelCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        binding = ActivityGradeExamResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full-screen layout and drawing into the display cutout are set only on API 28 and newer,
        // where layoutInDisplayCutoutMode is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // Sets the message shown by the progress dialog that uploadResult and receiveCertificate
        // open.
        setMsgProgressDialog(getString(R.string.feed_video_upload));
        // initData must come first, because updateView reads score and uploadResult reads the user
        // and all the scores. The audio controller is ready before playSound queues its task, and
        // that task only runs 500 ms later.
        initData();
        initView();
        updateView();
        initPlayerController();
        uploadResult();
        playSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化播放器
     */
    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
        // Registers this screen for playback callbacks, and doDestroy removes this same observer
        // again.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        listeningScore = intent.getIntExtra("listeningScore", 0);
        readingScore = intent.getIntExtra("readingScore", 0);
        grammarScore = intent.getIntExtra("grammarScore", 0);
        speakingScore = intent.getIntExtra("speakingScore", 0);
        vocabularyScore = intent.getIntExtra("vocabularyScore", 0);
        score = intent.getIntExtra("score", 0);
        levelCode = intent.getStringExtra("levelCode");
    }

    private void initView() {
        binding.tvDetail.setOnClickListener(this);
        binding.tvStatus.setOnClickListener(this);
    }

    private void updateView() {
        binding.tvScore.setText(String.format(getResources().getString(R.string.your_score_xx), String.valueOf(score)));
        if (score >= 60) {
            binding.tvTitle.setText(getResources().getString(R.string.test_passed));
            binding.tvStatus.setText(getResources().getString(R.string.study_cert_receive));
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.test_failed));
            binding.tvStatus.setText(getResources().getString(R.string.reset_exam));
        }
    }

    /**
     * 上传结果
     */
    private void uploadResult() {
        showProgressDialog();
        // The request body is the GradeTestParams object serialized by Gson, carrying the course,
        // level, user id, total and all five skill scores.
        GradeTestParams params = new GradeTestParams();
        params.setCourseCode(courseCode);
        params.setLevelCode(levelCode);
        params.setUserId(user.getUserId());
        params.setScore(score);
        params.setGrammerScore(grammarScore);
        params.setListeningScore(listeningScore);
        params.setReadingScore(readingScore);
        params.setVocabularyScore(vocabularyScore);
        params.setSpeakingScore(speakingScore);
        Gson gson = new Gson();
        ApiManager.putGradeResult(gson.toJson(params), new HttpCallback<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult gradeTestResult) {
                // Callbacks that arrive after the screen has started finishing return at once,
                // before touching dialogs or views.
                if (GradeExamResultActivity.this.isFinishing()) return;
                closeProgressDialog();
                resultBean = gradeTestResult.getData();
                // The GradeTestCompletedEvent for this course and level is posted only when the
                // response carries data.
                if (resultBean != null) {
                    EventBus.getDefault().post(new GradeTestCompletedEvent(courseCode, levelCode));
                }
            }

            @Override
            public void onFailure() {
                if (GradeExamResultActivity.this.isFinishing()) return;
                closeProgressDialog();
                // A failed upload leaves resultBean null, so besides the retry dialog, both
                // buttons also resubmit when tapped.
                showReSubmitDialog();
            }
        });
    }

    /**
     * 提交成绩失败弹框，目前重试
     */
    private void showReSubmitDialog() {
        // Cancel only closes the dialog, while the retry button calls uploadResult again.
        if (reSubmitGradeDialog == null) {
            reSubmitGradeDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.resubmit_grade_result))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickCheckUtils.isFastClick(500)) {
                                reSubmitGradeDialog.dismissDialog();
                            }
                        }
                    })
                    .setPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickCheckUtils.isFastClick(500)) {
                                uploadResult();
                            }
                        }
                    });
        }
        // The isShowing check keeps a second failure from showing the already visible dialog
        // again.
        if (!reSubmitGradeDialog.isShowing()) {
            reSubmitGradeDialog.show();
        }
    }

    @Override
    public void doDestroy() {
        AudioPlayStateManager.getInstance().removeObserver(this);
        // Passing null removes every pending callback and message, including the delayed
        // completion sound queued by playSound.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Without a server result there is no report to open, so this tap resubmits
                    // the scores instead.
                    if (resultBean == null) {
                        uploadResult();//未拿到成绩，重新提交，
                    } else {
                        goToReportPage();//拿到成绩，去在线报告页
                    }
                }
                break;
            case R.id.tvStatus:
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (resultBean == null) {
                        uploadResult();//去重新提交成绩
                    } else {
                        // Pass and fail are decided by the locally passed score, not by the server
                        // result. A fail restarts through the guide screen and finishes this one,
                        // so Back does not return to the old result.
                        if (score >=60) {
                            receiveCertificate();//及格，则领取证书
                        } else {
                            GradeExamGuideActivity.newInstance(this, courseCode, levelCode);//不及格，则重测
                            this.finish();
                        }

                    }
                }
                break;
        }
    }

    /**
     * 去在线报告页
     */
    private void goToReportPage() {
        if (resultBean != null) {
            ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-OVER-VIEW-REPORT");
            GradeExamReportActivity.newInstance(this, resultBean, courseCode);
        }
    }

    /**
     * 查询证书接口
     */
    private void receiveCertificate() {
        showProgressDialog();
        // The language code comes from courseCode through StringUtil.getLanCode. The certificate
        // screen opens only when the status reply carries data, and on failure the progress dialog
        // simply closes.
        ApiManager.getLevelTestStatus(levelCode, StringUtil.getLanCode(courseCode), user.getUserId(),
                new HttpCallback<LevelTestStatusBean>() {
                    @Override
                    public void onSuccess(LevelTestStatusBean bean) {
                        if (GradeExamResultActivity.this.isFinishing()) return;
                        closeProgressDialog();
                        LevelTestStatusBean data = bean.getData();
                        if (data != null) {
                            StudyCertificateActivity.newInstance(GradeExamResultActivity.this, data);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (GradeExamResultActivity.this.isFinishing()) return;
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 500ms 后播放考试结束音频
     */
    public void playSound() {
        // The task is posted on handler, so doDestroy cancels it if the screen closes within the
        // 500 ms.
        handler.postDelayed(() -> {
            if (audioPlayController != null) {
                audioPlayController.onPrepareRawRes(R.raw.exam_complete);
                audioPlayController.start();
            }
        }, 500);
    }

    /**
     * These Observer callbacks are required by AudioPlayStateManager.Observer, and nothing here
     * reacts to the duration or the end of playback.
     */
    @Override
    public void obtainedDuration(boolean isSuccess, String url, long duration, float speed) {

    }

    @Override
    public void playEnded(String path) {

    }

    @Override
    public void genLogJson() {

    }
}
