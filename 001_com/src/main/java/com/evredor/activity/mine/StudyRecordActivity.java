/*
 * Shows a learner's record for one course: cover, name, grade, counts of lessons, words and days,
 * and a five-axis radar chart. doInit reads the course code and a list from the Intent, loads the
 * signed-in user and the local Course, and binds the views, hiding the grade row when the course
 * type is 3. It then sends a signed request whose result updateView writes into those views.
 * Tapping the grade label opens ExamGuideActivity for the user's last official course when that
 * course has local content; otherwise it queries the evaluation state.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseRecord;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.CourseRecordWrapper;
import com.evredor.bean.evaluation.EvaluationStateWrapper;
import com.evredor.exam.activity.ExamGuideActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.radarview.RadarData;
import com.evredor.view.radarview.RecordRadarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StudyRecordActivity extends BaseActivity implements View.OnClickListener {


    public final static String PAGE_NAME = "M15";
    private TextView tvCourseName;
    private TextView tvGrade;
    private RecordRadarView radarView;
    private TextView tvLessons;
    private TextView tvWords;
    private TextView tvDays;
    private RoundAngleImageView imgCourse;
    private User user;
    private List<String> CourseRankList;
    private List<CourseRecord> datas = new ArrayList<>();
    private String courseCode = "";    //当前课程的code
    private ImageView imgBack;
    private Course course;
    private View llGrade;

    /**
     * Level labels from lowest to highest. updateView indexes them with grade level minus one to
     * show the current level, or with the grade level itself to show the next one.
     */
    @IdRes
    public static final int[] levelArray = new int[]{
            R.string.a1,
            R.string.a2,
            R.string.b1,
            R.string.b2,
            R.string.c1,
            R.string.c2
    };

    /**
     * The order is fixed: updateView pairs index 0 with the comprehensive-application score, 1
     * with logic, 2 with mother tongue, 3 with expression and 4 with comprehension.
     */
    @StringRes
    private int[] radarDesc = new int[]{
            R.string.comprehensive_application,
            R.string.course_logic,
            R.string.mother_tongue_thinking,
            R.string.course_expression,
            R.string.sentence_commprehension
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_study_record);
        initData();
        initView();
        getData();
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        CourseRankList = getIntent().getStringArrayListExtra("list");
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("courseCode");
        // queryCourse can return null, which initView checks before reading the course type.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCourse = (RoundAngleImageView) findViewById(R.id.img_cover);
        tvCourseName = (TextView) findViewById(R.id.tv_name);
        llGrade = findViewById(R.id.ll_grade);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvGrade.setOnClickListener(this);
        tvLessons = (TextView) findViewById(R.id.tv_lesson);
        tvWords = (TextView) findViewById(R.id.tv_words);
        tvDays = (TextView) findViewById(R.id.tv_days);
        radarView = (RecordRadarView) findViewById(R.id.rr_radar);
        // With no local course the grade row stays visible.
        if (course != null) {
            if (course.getCourseType() == 3) {   //课程类型为3时隐藏等级
                llGrade.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_grade:
                // When isFastClick(500) reports a fast click the tap is dropped.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The newExamTag flag is written before branching, so it is set on both paths.
                    PreferenceUtil.commitBoolean("newExamTag", true);
                    // This lookup uses the user's last official course, while getEvaluationState
                    // sends this screen's courseCode.
                    CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), user.getLastOfficialCourse());
                    if (currentCourse != null && currentCourse.isHasContent()) {
                        ExamGuideActivity.newInstance(this, user.getLastOfficialCourse());
                    } else {
                        getEvaluationState();
                    }
                }
                break;
        }
    }

    private void getData() {
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        // TreeMap keeps its keys in ascending order, so generateSign sees the same fields in the
        // same order on every call.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        // A null or empty course code is signed as "", while the request itself sends
        // StringUtil.wrapString(courseCode).
        if (!TextUtils.isEmpty(courseCode)) {
            treeMap.put("course_code", courseCode);
        } else {
            treeMap.put("course_code", "");
        }
        String sign = StringUtil.generateSign(treeMap);
        RestClient.getApiService().getCourseRecord("talkmateVersion", sign, reqId, timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new Callback<CourseRecordWrapper>() {
            @Override
            public void success(CourseRecordWrapper courseRecordWrapper, Response response) {
                // A null body is ignored, and the failure callback does nothing, so the views keep
                // their layout defaults in both cases.
                if (courseRecordWrapper != null)
                    updateView(courseRecordWrapper);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    private void updateView(CourseRecordWrapper courseRecordWrapper) {
        CourseRecordWrapper.LearnInfoBean learnInfo = courseRecordWrapper.getLearnInfo();
        CourseRecordWrapper.CourseInfoBean courseInfo = courseRecordWrapper.getCourseInfo();
        CourseRecordWrapper.LearnModelBean learnModel = courseRecordWrapper.getLearnModel();
        // This return value is not kept.
        courseRecordWrapper.getLevelRates();
        if (courseInfo != null) {
            ImageLoader.show(this, courseInfo.getFlag(), R.drawable.default_course, R.drawable.default_course, imgCourse, false);
            tvCourseName.setText(courseInfo.getName());
        }
        if (learnInfo != null) {
            CourseRecordWrapper.LearnInfoBean.GradeInfoBean grade_info = learnInfo.getGrade_info();
            if (grade_info != null) {
                // The grade is shown only when the status is 1 and course info exists. For
                // example, with course level_num 4: grade 4 gives levelArray[3] (b2), grade 2
                // gives levelArray[2] (b1, the next level), and grade 5 gives without_grade. When
                // grade_info is null the label is left unchanged.
                if (grade_info.getHas_set_grade_status() == 1 && courseInfo != null) {
                    int gradeLevelNum = grade_info.getGrade_level();
                    //等级与课程等级相同时展示课程等级，低于课程等级时展示下一等级
                    if (gradeLevelNum == courseInfo.getLevel_num()) {
                        tvGrade.setText(getString(levelArray[gradeLevelNum - 1]) + " >");
                    } else if (gradeLevelNum < courseInfo.getLevel_num()) {
                        tvGrade.setText(getString(levelArray[gradeLevelNum]) + " >");
                    } else {
                        tvGrade.setText(getString(R.string.without_grade) + " >");
                    }

                } else {
                    tvGrade.setText(getString(R.string.without_grade) + " >");
                }

            }
            // Shows finished over total lessons, for example "3 / 20".
            tvLessons.setText(learnInfo.getLesson_finished_num() + " / " + learnInfo.getLesson_num());
            tvWords.setText(learnInfo.getWords_num() + "");
            tvDays.setText(learnInfo.getLearn_days() + "");
        }

        if (learnModel != null) {
            List<RadarData> datalist = new ArrayList<>();
            // Each score is a fraction scaled to 100, and an exact zero is replaced by 25. For
            // example, 0.62 becomes 62 and 0.0 becomes 25.
            double mother = learnModel.getModel_mother_tongue() * 100 == 0.0 ? 25 : learnModel.getModel_mother_tongue() * 100;
            double expression = learnModel.getModel_language_expression() * 100 == 0.0 ? 25 : learnModel.getModel_language_expression() * 100;
            double comprehension = learnModel.getModel_statement_comprehensive() * 100 == 0.0 ? 25 : learnModel.getModel_statement_comprehensive() * 100;
            double app = learnModel.getModel_comprehensive_app() * 100 == 0.0 ? 25 : learnModel.getModel_comprehensive_app() * 100;
            double logic = learnModel.getModel_language_logic() * 100 == 0.0 ? 25 : learnModel.getModel_language_logic() * 100;
            // The points are added in radarDesc order, so each label stays matched with its score.
            datalist.add(new RadarData(getString(radarDesc[0]), app));
            datalist.add(new RadarData(getString(radarDesc[1]), logic));
            datalist.add(new RadarData(getString(radarDesc[2]), mother));
            datalist.add(new RadarData(getString(radarDesc[3]), expression));
            datalist.add(new RadarData(getString(radarDesc[4]), comprehension));
            radarView.setDataList(datalist);
        }


    }


    //请求等级评估接口
    private void getEvaluationState() {
        showProgressDialog();
        RestClient.getApiService().getEvaluationState(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, "1.5", new Callback<EvaluationStateWrapper>() {
            @Override
            public void success(EvaluationStateWrapper evaluationStateWrapper, Response response) {
                // The dialog is closed first on both paths; only the failure path shows a toast.
                closeProgressDialog();
                if (evaluationStateWrapper != null && evaluationStateWrapper.isSuccess()
                        && evaluationStateWrapper.getGrade_info() != null) {
                    evaluationStateWrapper.getGrade_info();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
                ImageToast.falseToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 生成页面统计参数
     */
    @Override
    public void genLogJson() {
        // An empty map is passed, so this page's statistics carry no extra parameters.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
