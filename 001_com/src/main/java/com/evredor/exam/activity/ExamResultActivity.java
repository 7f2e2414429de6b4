/*
 * Shows the outcome of a level test and fetches the graded result from the server. doInit must run
 * in its set order: initData reads the scores from the launch Intent and derives a local level,
 * playSound needs the controller that initPlayerController sets, and getDatas sends the user,
 * scores and level to ApiManager.getGradeResult. A successful reply stores resultBean, shows the
 * level label and posts EvaluateCompletedEvent. A failed reply opens a retry dialog. Both buttons
 * need resultBean, so while it is null they start the request again instead of navigating.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.exam.model.GradeResultBean;
import com.evredor.exam.model.GradeResultWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.view.fallingView.FallObject;
import com.evredor.view.fallingView.FallingView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ExamResultActivity extends BaseActivity implements View.OnClickListener, AudioPlayStateManager.Observer {

    private FallingView fallingView;
    private TextView tvLevel;
    private TextView tvDetail;
    private TextView tvStart;

    private User user;
    private GradeResultBean resultBean;
    private String courseCode;
    private int score;
    private int listeningScore;
    private int readingScore;
    private int grammerScore;
    private int speakingScore;
    private int vocabularyScore;
    private int gradeLevel;

    /**
     * Each score goes under the same key that initData reads back, so a renamed key here must be
     * renamed there as well.
     */
    public static void newInstance(Context context, String courseCode, int listeningScore, int readingScore, int grammerScore, int speakingScore, int vocabularyScore, int score) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("listeningScore", listeningScore);
        intent.putExtra("readingScore", readingScore);
        intent.putExtra("grammerScore", grammerScore);
        intent.putExtra("speakingScore", speakingScore);
        intent.putExtra("vocabularyScore", vocabularyScore);
        intent.putExtra("score", score);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_exam_result);
        // Only on API 28 and above does the window go fullscreen and extend into the display
        // cutout on its short edges; older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window mWindow = getWindow();
            mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mWindow.setAttributes(lp);
        }
        initData();
        initView();
        // This call must come before playSound, which does nothing while audioPlayController is
        // null.
        initPlayerController();
        playSound();
        initRibbonView();
        getDatas();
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
     * 初始化音频控制器
     */
    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
        // The observer registration is paired with the removeObserver call in doDestroy.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    @Override
    public void obtainedDuration(boolean useWholeDuration, String path, long duration, float playSpeed) {

    }

    @Override
    public void playEnded(String path) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_detail) {
            if (!ClickCheckUtils.isFastClick(500)) {
                // resultBean stays null while the first request is pending, has failed, or
                // returned no data, so the click retries the fetch.
                if (resultBean == null) {
                    getDatas();
                    return;
                }
                goToReportPage();
            }
        } else if (id == R.id.tv_start) {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (resultBean == null) {
                    getDatas();
                    return;
                }
                goToStudyPage();
            }
        }
    }

    private void goToReportPage() {
        if (resultBean != null) {
            ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-OVER-VIEW-REPORT");
            ExamReportActivity.newInstance(this, resultBean, courseCode, "result");
        }
    }

    /**
     * finish() removes this screen from the back stack, so going back from StudyActivity does not
     * return to the result page.
     */
    private void goToStudyPage() {
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-OVER-START-STUDY");
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
        finish();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        // A missing extra reads as 0. Such a score is still sent to the server and still counts
        // toward the level.
        listeningScore = intent.getIntExtra("listeningScore", 0);
        readingScore = intent.getIntExtra("readingScore", 0);
        grammerScore = intent.getIntExtra("grammerScore", 0);
        speakingScore = intent.getIntExtra("speakingScore", 0);
        vocabularyScore = intent.getIntExtra("vocabularyScore", 0);
        score = intent.getIntExtra("score", 0);
        gradeLevel = calculateLevel();
    }

    private void initView() {
        tvLevel = findViewById(R.id.tv_level);
        tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setOnClickListener(this);
        tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);
        fallingView = findViewById(R.id.fall_view);
    }

    /**
     * Maps the total score to a level from 1 to 6. Scores up to 39 give 1, 40–60 give 2, 61–70
     * give 3, 71–84 give 4, 85–99 give 5, and exactly 100 gives 6. A score above 100 matches no
     * branch and stays at 1. For example, a score of 75 fails the checks for 60 and 70 and passes
     * the one for 84, giving 4.
     */
    private int calculateLevel() {
        int level = 1;
        if (score > 39) {
            if (score <= 60) {
                level = 2;
            } else if (score <= 70) {
                level = 3;
            } else if (score <= 84) {
                level = 4;
            } else if (score <= 99) {
                level = 5;
            } else if (score == 100) {
                level = 6;
            }
        }
        return level;
    }

    private void getDatas() {
        // The progress dialog is closed in both callbacks. Each callback first checks isFinishing
        // so it never touches the views of an activity that is closing.
        showProgressDialog();
        ApiManager.getGradeResult(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode,
                listeningScore, readingScore, grammerScore, speakingScore, vocabularyScore, score, gradeLevel,
                new HttpCallback<GradeResultWrapper>() {
                    @Override
                    public void onSuccess(GradeResultWrapper gradeResultWrapper) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            updateView(gradeResultWrapper);
                            // The event is posted only after a successful grading, and it carries
                            // this course code.
                            EventBus.getDefault().post(new EvaluateCompletedEvent(courseCode));
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            showReSubmitDialog();
                        }
                    }
                });
    }

    private void updateView(GradeResultWrapper gradeResultWrapper) {
        // A reply without data sets resultBean back to null, which makes the buttons fetch again.
        resultBean = gradeResultWrapper.getData();
        if (resultBean != null) {
            int levelNum = resultBean.getLevelNum();
            // levelNum is 1-based
            if (levelNum > 0 && levelNum <= levelArray.length) {
                tvLevel.setText(String.format(getResources().getString(R.string.your_level_xx),
                        getResources().getString(levelArray[levelNum - 1])));
            }
        }
    }

    private AudioPlayController audioPlayController;

    /**
     * 播放音效
     */
    public void playSound() {
        if (audioPlayController != null) {
            audioPlayController.onPrepareRawRes(R.raw.exam_complete);
            audioPlayController.start();
        }
    }

    /**
     * Level labels ordered so that the server's levelNum minus one is the index.
     */
    public static final int[] levelArray = {
            R.string.a1,
            R.string.a2,
            R.string.b1,
            R.string.b2,
            R.string.c1,
            R.string.c2,
    };

    private AlertDialog reSubmitGradeDialog;

    /**
     * initRibbonView loops exactly five times, so this array needs at least five entries.
     */
    private static final int[] ribbonIcons = {
            R.drawable.img_ribbon_1,
            R.drawable.img_ribbon_2,
            R.drawable.img_ribbon_3,
            R.drawable.img_ribbon_4,
            R.drawable.img_ribbon_5
    };

    protected void initRibbonView() {
        for (int i = 0; i < 5; i++) {
            FallObject fallObject = new FallObject.Builder(getResources().getDrawable(ribbonIcons[i]))
                    .setSpeed(8, true)
                    .setSize(DensityUtils.dip2px(this, 35), DensityUtils.dip2px(this, 17), false)
                    .setWind(5, true, true)
                    .build();
            fallingView.addFallObject(fallObject, 6);
        }
    }

    private void showReSubmitDialog() {
        // The dialog is built once and reused. The isShowing check stops repeated failures from
        // showing it again while it is already on screen.
        if (reSubmitGradeDialog == null) {
            // Cancelable is false, so the user has to choose cancel or retry.
            reSubmitGradeDialog = new AlertDialog(ExamResultActivity.this).builder()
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
                                // A retry that fails again leads back to showReSubmitDialog, which
                                // reuses this same dialog.
                                getDatas();
                            }
                        }
                    });
        }
        if (!reSubmitGradeDialog.isShowing()) {
            reSubmitGradeDialog.show();
        }
    }
}
