/*
 * Lists other learners' recorded courses for one activity code and lets the user open one or
 * praise it. initData reads the current user and the intent extras. initView wires the list to the
 * shared `list` through `OtherMatesSoundAdapter`. getDatas then requests the records and copies
 * them into `list`. `MultipleStatusView` shows the loading and network-error states, and retry
 * repeats the request after a short delay. Tapping a row opens `OtherMatesSoundActivity` for that
 * course, passing whether the course belongs to the current user.
 */
package com.evredor.activity.studysystem;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.studysystem.OtherMatesSoundAdapter;
import com.evredor.bean.SoundMatesRecordsBean;
import com.evredor.bean.Success;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OtherMatesRecordCourseActivity extends BaseActivity implements 
        View.OnClickListener,MultipleStatusView.RetryListerner {

    private MultipleStatusView msView;
    private RecyclerView rvRecycler;
    private TextView tvTitle;

    /**
     *  Data
     */
    private String activityCode;
    private String courseName;
    private User user;
    /**
     * The adapter keeps this same list instance, so updateView changes it in place (clear and
     * addAll) instead of assigning a new list; a new list would not be seen by the adapter.
     */
    private List<SoundMatesRecordsBean.RecordCourse> list = new ArrayList<>();
    private OtherMatesSoundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_other_mates_sound);

        initData();
        initView();

        rvRecycler.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING); //加载中
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

        // getDatas and praiseCourse call methods on this user, so it must be non-null by the time
        // either runs.
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        activityCode = intent.getStringExtra("activityCode");
        courseName = intent.getStringExtra("courseName");
    }

    private void initView() {

        findViewById(R.id.img_back).setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.other_partner_record));

        msView = (MultipleStatusView) findViewById(R.id.multi_view);
        msView.setOnRetryListener(this);

        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        adapter = new OtherMatesSoundAdapter(this, list, new OtherMatesSoundAdapter.ItemClick() {
            @Override
            public void onItemClick(View v, int position) {  //查看课程
                // A stale or out-of-range position is ignored instead of throwing from list.get.
                if (CommonUtils.isListPositionValid(list,position)) {
                    SoundMatesRecordsBean.RecordCourse recordCourse = list.get(position);
                    // The record owner's id is passed along so the detail screen can tell whether
                    // the course belongs to the current user.
                    viewRecordCourseDetail(recordCourse.getCourse_id(),recordCourse.getUser_id());
                }
            }

            @Override
            public void onPraiseClick(String courseId) {  //点赞
                praiseCourse(courseId);
            }
        });
        rvRecycler.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.addItemDecoration(new DividerItemDecoration(
                this, 1, 0, 0,
                Color.parseColor("#eaeaea")));
        rvRecycler.setAdapter(adapter);
    }

    private void getDatas() {
        // Sends the current user's device id, verify value and user id with the activity code. On
        // failure the list is hidden and the NO_NET state is shown, from which the user can call
        // retry.
        RestClient.getApiService().soundMateRecordList(user.getDeviceid(),
                user.getVerify(), user.getUserId(), activityCode, new Callback<SoundMatesRecordsBean>() {
                    @Override
                    public void success(SoundMatesRecordsBean soundMatesRecordsBean, Response response) {

                        msView.closeLoadingView();
                        rvRecycler.setVisibility(View.VISIBLE);
                        // A null body, or an activity that is no longer available, leaves the list
                        // contents unchanged.
                        if (isActivityAvailable() && soundMatesRecordsBean != null) {
                            updateView(soundMatesRecordsBean.getCourse_list());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvRecycler.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET); //加载出错
                    }
                });
    }

    private void praiseCourse(String courseId) {

        // The result and any failure are ignored; this method changes no praise state on screen.
        RestClient.getApiService().praiseCourse(user.getDeviceid(),
                user.getVerify(), user.getUserId(), courseId, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    private void viewRecordCourseDetail(String courseId,String userId) {
        // An empty or null course id opens nothing. userId must be non-null because equals is
        // called on it: a record whose user id matches the current user's sends isOwn=true, and
        // any other user id sends false.
        if (!TextUtils.isEmpty(courseId)) {
            Intent intent = new Intent(this, OtherMatesSoundActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("isOwn", userId.equals(user.getUserId()));
            startActivity(intent);
        }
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
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this,Color.WHITE,0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:  //返回
                finish();
                break;
        }
    }

    private void updateView(List<SoundMatesRecordsBean.RecordCourse> list) {

        // A null or empty response list keeps whatever was shown before rather than clearing it.
        if (CommonUtils.isListValid(list)) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            rvRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void retry() {
        // Shows the loading state at once, then requests again after 500 ms through the inherited
        // handler.
        msView.show(MultipleStatusView.LOADING); //加载中
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        },500);
    }

    @Override
    public void genLogJson() {
        // Page log parameters hold only the activity code this screen was opened with.
        HashMap<String,Object> params = new HashMap<>();
        params.put("activity_code", activityCode);
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
