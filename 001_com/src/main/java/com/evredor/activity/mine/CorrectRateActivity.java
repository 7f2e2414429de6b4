/*
 * Shows, for one course, a list of correct-answer rates per chapter. doInit reads the logged-in
 * user and the course code and name from the launching Intent. It builds the list and a
 * MultipleStatusView, then requests the chapter states. The callback either refills the datas list
 * that the adapter reads or switches to the no-network view, and retry from that view repeats the
 * request. initData must run before initView because the title uses courseName, and initView
 * before getData because both callbacks touch rv and msView.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.ChapterCorrectRate;
import com.evredor.Rest.Model.Course.ChapterStatesModel;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.CorrectRateAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 答题正确率页面，查看每个单元的正确题目占总题目的比例
 */

public class CorrectRateActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private RecyclerView rv;
    private ImageView imgBack;
    private TextView tvTitle;
    private User user;
    private String courseCode = "";
    private String courseName;
    /**
     * Backing list handed to CorrectRateAdapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter keeps reading the same instance.
     */
    private List<ChapterCorrectRate> datas = new ArrayList<>();
    private CorrectRateAdapter adapter;
    private MultipleStatusView msView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_correct_rate);
        initData();
        initView();
        // The list stays hidden behind the loading state until a response arrives.
        rv.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("courseCode");
        courseName = getIntent().getStringExtra("courseName");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // courseName fills the format placeholder of the talkmat_book string for the header.
        tvTitle.setText(String.format(getResources().getString(R.string.talkmat_book), courseName));
        rv = (RecyclerView) findViewById(R.id.rv);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        adapter = new CorrectRateAdapter(datas, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    private void getData() {
        // The course code from the Intent is sent with the user's device id, user id and verify
        // token.
        RestClient.getApiService().getChapterStates(user.getDeviceid(), user.getUserId(), user.getVerify(),
                courseCode, new Callback<ChapterStatesModel>() {
                    @Override
                    public void success(ChapterStatesModel model, Response response) {
                        msView.closeLoadingView();
                        rv.setVisibility(View.VISIBLE);
                        // A null body still reveals the list, which then keeps whatever rows it
                        // already had.
                        if (model != null) {
                            upDateView(model.getStates());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Replaces the contents of the shared list. A non-empty result is copied in, while a null or
     * empty one leaves the list empty, so the adapter shows no rows rather than stale ones.
     */
    private void upDateView(List<ChapterCorrectRate> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas.clear();
            this.datas.addAll(datas);
            adapter.notifyDataSetChanged();
        } else {
            this.datas.clear();
            adapter.notifyDataSetChanged();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void retry() {
        // Shows loading again and waits 500 ms, posted on msView, before re-requesting. The list
        // stays hidden until a success makes it visible.
        msView.show(MultipleStatusView.LOADING);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // This page logs an empty parameter map.
        logPageParams = CollectKeyDataUtils.getJsonParams(stringObjectHashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }
}
