/*
 * Runs a timed mock exam on top of BaseExamActivity. It reads the course code and question data
 * from its launch intent, then lets the base class preprocess them and start the countdown. When
 * the exam ends, it passes the base class's accumulated section scores to ExamResultActivity. A
 * rest opens ExamPauseActivity for a result, and a RESULT_OK reply moves the exam on through
 * nextForm.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamActivity extends BaseExamActivity {

    /**
     * The list is cast to Serializable for the intent, and initData casts it back to ArrayList.
     * Callers must therefore pass an ArrayList, or the cast on the receiving side throws.
     */
    public static void newInstance(Context context, String courseCode, List<GradeContentBean> datas) {
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("datas", (Serializable) datas);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        // The layout is set before initView so its views can be found. initData runs first so
        // preProcessData has the data before the views and countdown use it.
        setContentView(R.layout.activity_exam);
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
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        originalDatas = (ArrayList<GradeContentBean>) intent.getSerializableExtra("datas");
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
        // Only an empty parameter map is logged for this page.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    protected void finishExam() {
        // The seven score fields are filled in by the base exam flow. The exam screen finishes
        // after launching the result page, so back does not return into a completed exam.
        ExamResultActivity.newInstance(ExamActivity.this, courseCode, listenningScore, readingScore, grammerScore, speakingScore, vocabularyScore, score);
        finish();
    }

    @Override
    protected void rest() {
        ExamPauseActivity.newInstance(ExamActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the one ExamPauseActivity.newInstance uses, and every exit
        // from that page sets RESULT_OK, so returning from a rest moves to the next form.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            nextForm();
        }

        if (requestCode == 16061) {//存储
            // Recording resumes after the permission screen only if storage access is now granted;
            // if it is denied, nothing happens.
            if (PermissionManager.hasStoragePermission(this)) {
                clickRecorder();
            }
        }
    }
}
