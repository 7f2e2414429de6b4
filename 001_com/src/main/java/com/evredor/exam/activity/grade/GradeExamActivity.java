/*
 * Runs a graded level exam on top of BaseExamActivity, supplying its start data, result screen and
 * pause screen. The intent carries the course code, the list of GradeContentBean items and the
 * level code. initData copies these into the shared exam fields and preprocesses them before the
 * views are built and the countdown starts. When the exam ends, the listening, reading, grammar,
 * speaking and vocabulary scores and the total go to GradeExamResultActivity, and this screen
 * closes.
 */
package com.evredor.exam.activity.grade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.activity.ExamPauseActivity;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 等级考试 Grade exam
 */
public class GradeExamActivity extends BaseExamActivity {

    public static void newInstance(Context from, String courseCode, List<GradeContentBean> list, String levelCode) {
        Intent i = new Intent(from, GradeExamActivity.class);
        i.putExtra("courseCode", courseCode);
        // The list is cast to Serializable here and back to ArrayList in initData, so callers must
        // pass an ArrayList.
        i.putExtra("datas", (Serializable) list);
        i.putExtra("levelCode", levelCode);
        from.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_exam);
        // initData runs first so the shared fields are set before initView and startCountDownAnim.
        initData();
        initView();
        startCountDownAnim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    protected void initData() {
        user = KuyuApplication.getUser_2();
        type = 1;
        Intent i = getIntent();
        courseCode = i.getStringExtra("courseCode");
        originalDatas = (ArrayList) i.getSerializableExtra("datas");
        levelCode = i.getStringExtra("levelCode");
        // preProcessData works on originalDatas, so it must follow the extras read.
        preProcessData();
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

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void genLogJson() {
        Map<String, Object> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    protected void finishExam() {
        GradeExamResultActivity.newInstance(this, courseCode, listenningScore, readingScore,
                grammerScore, speakingScore, vocabularyScore, score, levelCode);
        // Finishing after starting the result screen removes the exam from the back stack.
        finish();
    }

    @Override
    protected void rest() {
        ExamPauseActivity.newInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return with request code 1000 moves to the next form; request code 16061
        // calls clickRecorder only when storage permission is held.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            nextForm();
        }
        if (requestCode == 16061
                && PermissionManager.hasStoragePermission(this)) {
            clickRecorder();
        }
    }
}
