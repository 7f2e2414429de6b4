/*
 * Runs the pre-test round of the exam on top of BaseExamActivity. initData receives the course
 * code and two question lists, sets type to 2, and makes preDatas the originalDatas before calling
 * preProcessData. When the base class calls finishExam, the second list, which this class only
 * passes along, goes to ExamPreviewResultActivity and this screen closes.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreExamActivity extends BaseExamActivity {

    public static void newInstance(Context context, String courseCode, List<GradeContentBean> preDatas, List<GradeContentBean> datas) {
        Intent intent = new Intent(context, PreExamActivity.class);
        intent.putExtra("courseCode", courseCode);
        // initData casts these extras back to ArrayList, so callers must pass ArrayList instances.
        intent.putExtra("preDatas", (Serializable) (preDatas));
        intent.putExtra("datas", (Serializable) (datas));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The base setup runs before the layout is set and before the data is read.
        super.doInit();
        setContentView(R.layout.activity_exam);
        initData();
        initView();
        startCountDownAnim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The full-screen parameters are applied only once the window exists.
        setFullScreenParams();
    }

    protected void initData() {
        user = KuyuApplication.getUser_2();
        type = 2;
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        preDatas = (ArrayList<GradeContentBean>) intent.getSerializableExtra("preDatas");
        datas = (ArrayList<GradeContentBean>) intent.getSerializableExtra("datas");
        // The pre-test list is the one that preProcessData is called on here.
        originalDatas = preDatas;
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
        // An empty parameter map is sent, so the page log carries no extra keys.
        Map<String, String> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    /**
     * 评测结束
     */
    @Override
    protected void finishExam() {
        // Only datas, not preDatas, is passed on to the preview result screen.
        ExamPreviewResultActivity.newInstance(this, courseCode, datas);
        finish();
    }

    @Override
    protected void rest() {

    }
}
