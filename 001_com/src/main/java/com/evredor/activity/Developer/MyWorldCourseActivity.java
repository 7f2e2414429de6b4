/*
 * Lists the world courses the current user has joined, fetched with getJoinWorldCourses, and opens
 * DialectDetailActivity for a tapped row. doInit must call initData before getData, because the
 * request reads the user, and initView before it, because the callback uses the status view, list
 * and adapter. On success the loading view closes and updateView refills datas, which backs the
 * adapter. On failure the list is hidden and the error state is shown, and retry re-requests after
 * 500 ms on the inherited handler, which doDestroy clears.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.AttendCourseAdapter;
import com.evredor.bean.AttendCourse;
import com.evredor.bean.AttendWrapper;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyWorldCourseActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner {

    /**
     * Set from KuyuApplication in initData; its device id, user id and verify value go with each
     * getJoinWorldCourses call.
     */
    private User user;
    private ImageView imgBack;
    private TextView tvTitle;
    private MultipleStatusView msView;
    private RecyclerView rv;
    private AttendCourseAdapter adapter;
    /**
     * The adapter receives this instance once; later updates clear and refill it in place, then
     * call notifyDataSetChanged.
     */
    private List<AttendCourse> datas = new ArrayList<>();

    private View llEmpty;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_world_course);
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.world_language_maps));

        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        llEmpty = findViewById(R.id.ll_empty);

        rv = findViewById(R.id.rv_recycler);
        // Hidden at first, so the status view alone shows until a response arrives.
        rv.setVisibility(View.GONE);
        // loading state
        msView.show(4353);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Although this screen lists world courses, taps go to DialectDetailActivity with the same
        // course_code and province_icon extras as the China list.
        adapter = new AttendCourseAdapter(this, datas, new AttendCourseAdapter.Callback() {
            @Override
            public void onItemClick(int position, View view, String courseCode, String provinceIcon) {
                Intent intent = new Intent(MyWorldCourseActivity.this, DialectDetailActivity.class);
                intent.putExtra("course_code", courseCode);
                intent.putExtra("province_icon", provinceIcon);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Runs for the first load and again for each retry; the result is handled only inside the
     * callback.
     */
    private void getData() {
        RestClient.getApiService().getJoinWorldCourses(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new Callback<AttendWrapper>() {
                    @Override
                    public void success(AttendWrapper attendWrapper, Response response) {
                        msView.closeLoadingView();
                        // Shown before the null check, so a null wrapper leaves the previous rows
                        // visible.
                        rv.setVisibility(View.VISIBLE);
                        if (attendWrapper != null) {
                            updateView(attendWrapper.getCourses());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.setVisibility(View.GONE);
                        // network error state
                        msView.show(4112);
                    }
                });
    }


    /**
     * Example: two courses leave datas holding exactly those two. A non-null empty list clears
     * datas, shows the empty layout and hides the list again. A null list just empties the rows.
     */
    private void updateView(List<AttendCourse> list) {
        if (CommonUtils.isListValid(list)) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();

            if (list != null && list.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        }
    }


    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void genLogJson() {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void retry() {
        msView.show(4353);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }
}
