/*
 * Lists the courses the current user has joined, fetched with getJoinCourses, and opens
 * DialectDetailActivity when a row is tapped. doInit runs initData, initView and getData in that
 * order: the request needs the user, and the views and adapter must exist before the callback
 * touches them. A successful response hides the loading view and passes the courses to updateView,
 * which rewrites datas, the list given to the adapter. A failure hides the list and switches the
 * status view to its error state, and from there retry sends the request again after a short
 * delay.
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

public class MyAttendCourseActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner {

    /**
     * Taken from KuyuApplication in initData; getData sends its device id, user id and verify
     * value with each request.
     */
    private User user;
    private ImageView imgBack;
    private TextView tvTitle;
    private MultipleStatusView msView;
    private RecyclerView rv;
    private AttendCourseAdapter adapter;
    /**
     * Handed to the adapter once in initView; updateView clears and refills this same instance
     * rather than replacing it, then tells the adapter to redraw.
     */
    private List<AttendCourse> datas = new ArrayList<>();

    /**
     * Made visible only when the server returns a non-null empty course list.
     */
    private View llEmpty;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_attend_course);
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
        tvTitle.setText(getString(R.string.chinese_language_maps));

        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        llEmpty = findViewById(R.id.ll_empty);

        rv = findViewById(R.id.rv_recycler);
        // The list stays hidden until the first successful response, so only the status view shows
        // while the request is pending.
        rv.setVisibility(View.GONE);
        // loading state
        msView.show(4353);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Row taps pass the course code and province icon to DialectDetailActivity as the
        // course_code and province_icon extras.
        adapter = new AttendCourseAdapter(this, datas, new AttendCourseAdapter.Callback() {
            @Override
            public void onItemClick(int position, View view, String courseCode, String provinceIcon) {
                Intent intent = new Intent(MyAttendCourseActivity.this, DialectDetailActivity.class);
                intent.putExtra("course_code", courseCode);
                intent.putExtra("province_icon", provinceIcon);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Asynchronous: the result arrives in the Retrofit callback, not as a return value, and both
     * the first load and each retry go through here.
     */
    private void getData() {
        RestClient.getApiService().getJoinCourses(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new Callback<AttendWrapper>() {
                    @Override
                    public void success(AttendWrapper attendWrapper, Response response) {
                        // The list is made visible even when attendWrapper is null; in that case
                        // datas keeps the rows it already held.
                        msView.closeLoadingView();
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
     * Example: three courses replace datas with those three rows. A non-null empty list clears
     * datas, then shows the empty layout and hides the list that success just made visible. A null
     * list only clears the rows.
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

    /**
     * Drops any delayed retry still queued on the inherited handler, so getData does not run after
     * the activity is gone.
     */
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
