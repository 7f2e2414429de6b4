/*
 * Shows a course's details from the server and lets the user subscribe or, once subscribed, open
 * the course for study. doInit builds the layout, reads the course code, binds the views and then
 * requests the details; the response fills the views and sets isPurchare from the subscription
 * state. Tapping the subscribe view calls enterCourse, which either opens StudyActivity for a
 * locally stored course or subscribes first. A successful subscription marks the course purchased,
 * saves it and clicks the same view again, so the second pass runs the study path.
 */
package com.evredor.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.adapter.course.PSTCourseAdapter;
import com.evredor.bean.course.PSTContentBean;
import com.evredor.bean.course.PSTCourseDetailBean;
import com.evredor.bean.course.PSTCourseDetailWrapper;
import com.evredor.bean.course.PSTFeaturesBean;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PSTCourseDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvSubscribe;
    private TextView tvDesc;
    private TextView tvChapter;
    private TextView tvWords;
    private TextView tvSentence;

    private RecyclerView rvPoster;

    private User user;

    /**
     * Empty by default, but initData replaces it with the intent's value, which is null when the
     * extra is missing.
     */
    private String courseCode = "";

    /**
     * True only when the server reports sub_state 1 or after a successful subscribe; it decides
     * which branch enterCourse takes.
     */
    private boolean isPurchare = false;
    private Course course;
    /**
     * Shared with the adapter by reference, so appending here and notifying the adapter is enough
     * to show new features.
     */
    private List<PSTFeaturesBean> data = new ArrayList<>();
    private PSTCourseAdapter adapter;

    public static void newInstance(Context context, String courseCode) {
        Intent intent = new Intent(context, PSTCourseDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_pst_course_detail);
        initData();
        initView();
        // getData runs last because its callback writes into the views and adapter that initView
        // creates.
        getData();
    }

    private void initData() {
        // The user's device id, user id and verify value sign both server requests made from this
        // page.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            courseCode = intent.getStringExtra("courseCode");
        }
    }

    private void initView() {
        imgCover = (ImageView) findViewById(R.id.img_cover);
        ImageView imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        imgBack.setOnClickListener(this);
        tvSubscribe = findViewById(R.id.get);
        tvSubscribe.setOnClickListener(this);
        tvDesc = findViewById(R.id.tv_desc);
        tvChapter = findViewById(R.id.tv_chapter);
        tvWords = findViewById(R.id.tv_words);
        tvSentence = findViewById(R.id.tv_sentence);
        rvPoster = findViewById(R.id.rv_poster);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPoster.setLayoutManager(manager);
        adapter = new PSTCourseAdapter(this, data);
        rvPoster.setAdapter(adapter);
    }

    private void getData() {
        ApiManager.getPSTCourseDetail(user.getDeviceid(), user.getUserId(), user.getVerify(),
                courseCode, new HttpCallback<PSTCourseDetailWrapper>() {
            @Override
            public void onSuccess(PSTCourseDetailWrapper wrapper) {
                // The callback can arrive while the page is closing, so views are only touched
                // while it is still active.
                if (!isFinishing()) {
                    if (wrapper.getData() != null) {
                        PSTCourseDetailBean bean = wrapper.getData();
                        updateView(bean);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }
        });
    }

    private void updateView(PSTCourseDetailBean bean) {
        ImageLoader.show(this, bean.getFlag(), imgCover, false);
        tvTitle.setText(bean.getTitle());
        // The same title fills both the header and the name field.
        tvName.setText(bean.getTitle());
        tvDesc.setText(bean.getDesc());
        PSTContentBean content = bean.getContent();
        if (content != null) {
            tvChapter.setText(content.getLesson());
            tvWords.setText(content.getWord());
            tvSentence.setText(content.getSentence());
        }
        // Features are appended rather than replaced; getData runs once per doInit, so the list
        // starts empty.
        if (CommonUtils.isListValid(bean.getFeatures())) {
            data.addAll(bean.getFeatures());
            adapter.notifyDataSetChanged();
        }
        // Any sub_state other than 1 keeps the button on the subscribe path; for example, 0 makes
        // the next tap call purchase.
        isPurchare = bean.getSub_state() == 1;
    }

    /**
     * Umeng page tracking; the onResume and onPause calls stay paired across the lifecycle.
     */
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
        // Any exception from the leak fix is logged and swallowed so the rest of teardown still
        // runs.
        try {
            SysUtils.fixInputMethodManagerLeak(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get:
                enterCourse();
                break;
        }
    }

    private void enterCourse() {
        if (isPurchare) {
            // A purchased course is looked up locally by user id and code; if none is found, the
            // tap only closes the progress dialog.
            course = CourseEngine.queryCourse(user.getUserId(), courseCode);
            closeProgressDialog();
            if (course == null) {
                return;
            }
            intentToStudyPage();
        } else {
            purchase();
        }
    }

    private void intentToStudyPage() {
        // The event carrying the code is posted before StudyActivity starts, and this page
        // finishes once the transition is set.
        EventBus.getDefault().post(new UpdateCurrentCourseEvent(courseCode));
        Intent intent = new Intent(this, StudyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.default_close_anim_in,
                R.anim.default_close_anim_exit);
        finish();
    }

    private void purchase() {
        // The dialog shown here is closed in both the success and failure callbacks.
        showProgressDialog();
        ApiManager.subscribeCourse(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseCode),
                new HttpCallback<CourseSubscribeWrapper>() {
            @Override
            public void onSuccess(CourseSubscribeWrapper wrapper) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    if (wrapper.getData() != null) {
                        // The flag is set and the course saved before performClick, so the
                        // re-entered enterCourse takes the purchased branch and its local lookup
                        // runs after the save.
                        isPurchare = true;
                        CourseService.saveSubscribedCourse(user, wrapper.getData());
                        tvSubscribe.performClick();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    // A failed subscribe leaves isPurchare false, so the next tap tries purchase
                    // again.
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }
}
