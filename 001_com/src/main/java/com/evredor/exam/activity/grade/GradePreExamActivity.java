/*
 * Runs the pre-exam part of a grade test on top of BaseExamActivity. The launcher passes the
 * course code, two lists of GradeContentBean and the level code. initData stores these in
 * inherited fields, starts from preDatas, sets type to 2 and calls preProcessData, and then the
 * countdown animation begins. When finishExam is called, the second list, datas, goes on to the
 * preview screen and this activity closes.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试
 */

public class GradePreExamActivity extends BaseExamActivity {

    /**
     * Both lists are sent as Serializable extras and cast back to ArrayList in initData, so
     * callers must pass ArrayList instances or that cast fails.
     */
    public static void newInstance(Context context, String courseCode, List<GradeContentBean> preDatas, List<GradeContentBean> datas,
                                   String levelCode) {
        Intent intent = new Intent(context, GradePreExamActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("preDatas", (Serializable) preDatas);
        intent.putExtra("datas", (Serializable) datas);
        intent.putExtra("levelCode", levelCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // super.doInit runs before the layout is set and before initData fills the inherited
        // fields.
        super.doInit();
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
        type = 2;
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        preDatas = (ArrayList<GradeContentBean>) intent.getSerializableExtra("preDatas");
        datas = (ArrayList<GradeContentBean>) intent.getSerializableExtra("datas");
        // originalDatas refers to the same preDatas list, not a copy. type and all fields are set
        // before preProcessData is called.
        originalDatas = preDatas;
        levelCode = intent.getStringExtra("levelCode");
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

    /**
     * 埋点统计
     */
    @Override
    public void genLogJson() {
        // Sends an empty parameter map, so logPageParams carries no page-specific fields.
        Map<String, Object> logObjects = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(logObjects);
    }

    @Override
    protected void rest() {

    }

    @Override
    protected void finishExam() {
        //跳转进入预览页
        GradeExamPreviewResultActivity.newInstance(this, courseCode, datas, levelCode);
        // Finishing after the launch means Back from the preview does not return to the exam.
        this.finish();
    }


}
