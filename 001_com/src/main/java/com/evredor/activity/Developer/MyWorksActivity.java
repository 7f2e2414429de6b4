/*
 * Shows the user's portfolio as three entries, each with a count, and opens a separate screen for
 * each. getData sends two independent requests: getJoinCourses, whose course count fills the China
 * entry, and get_releases for page 0, whose result count fills the audio entry. The world count is
 * set to 0 in initView, and getData does not change it. doInit runs initData before getData
 * because both requests read the user's device id, user id and verify value. Tapping the China
 * entry opens MyAttendCourseActivity, the world entry MyWorldCourseActivity, and the audio entry
 * DeveloperHomeActivity.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.AttendCourse;
import com.evredor.bean.AttendWrapper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyWorksActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgBack;
    private TextView tvTitle;

    private LinearLayout llChinaMap;
    private TextView tvChinaNum;
    private LinearLayout llWorldMap;
    private TextView tvWorldNum;
    private LinearLayout llAudioMap;
    private TextView tvAudioNum;

    /**
     * Sent as the page argument of get_releases; it stays 0 here, so the audio count is the size
     * of that one page of results.
     */
    private int page = 0;
    /**
     * Loaded by initData and read by both requests in getData, so initData must run first.
     */
    private User user;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_works);
        initData();
        initView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_portfolio));


        llChinaMap = findViewById(R.id.ll_china_map);
        llChinaMap.setOnClickListener(this);
        llWorldMap = findViewById(R.id.ll_world_map);
        llWorldMap.setOnClickListener(this);
        llAudioMap = findViewById(R.id.ll_audio_course);
        llAudioMap.setOnClickListener(this);

        // The China and audio counts keep their layout text until their request succeeds with a
        // list that isListValid accepts.
        tvChinaNum = findViewById(R.id.tv_china_num);
        tvWorldNum = findViewById(R.id.tv_world_num);
        tvWorldNum.setText("0");
        tvAudioNum = findViewById(R.id.tv_audio_num);

    }

    /**
     * The two requests are not ordered against each other; each callback updates only its own
     * counter, so either may arrive first or fail on its own.
     */
    private void getData() {
        RestClient.getApiService().getJoinCourses(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new Callback<AttendWrapper>() {
                    @Override
                    public void success(AttendWrapper attendWrapper, Response response) {
                        // Callbacks can arrive after finish(); the isFinishing check keeps them
                        // from writing to the views of a closing screen.
                        if (!isFinishing()) {
                            if (attendWrapper != null) {
                                List<AttendCourse> list = attendWrapper.getCourses();
                                // Example: a response with 5 courses sets the China count to "5";
                                // a list that isListValid rejects leaves the text as it was.
                                if (CommonUtils.isListValid(list)) {
                                    int size = list.size();
                                    tvChinaNum.setText(size + "");
                                }
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures are only logged; the counter keeps its current text and no
                        // retry is scheduled.
                        error.printStackTrace();
                    }
                });

        RestClient.getApiService().get_releases(user.getDeviceid(), user.getVerify(),
                user.getUserId(), page, new Callback<ReleasedCourseWraper>() {
                    @Override
                    public void success(ReleasedCourseWraper mapCourseWrapper, Response response) {
                        if (!isFinishing()) {
                            if (mapCourseWrapper != null) {
                                List<RadioCoursesDetail> list = mapCourseWrapper.getResults();
                                // Counts only the results in this one response; for example, 12
                                // releases show as "12".
                                if (CommonUtils.isListValid(list)) {
                                    int size = list.size();
                                    tvAudioNum.setText(size + "");
                                }
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                });
    }

    @Override
    public void genLogJson() {

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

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

    /**
     * Each of the three entries opens its screen only when isFastClick(1000) returns false, so a
     * tap it flags as too soon after the last one does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_china_map:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    goToChinaMapPage();
                }
                break;
            case R.id.ll_world_map:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    goToWorldMapPage();
                }
                break;
            case R.id.ll_audio_course:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    goToAudioCoursePage();
                }
                break;
        }
    }

    private void goToWorldMapPage() {
        Intent intent = new Intent(this, MyWorldCourseActivity.class);
        startActivity(intent);
    }

    /**
     * The China entry leads to MyAttendCourseActivity, which lists the same joined courses whose
     * count this screen shows.
     */
    private void goToChinaMapPage() {
        Intent intent = new Intent(this, MyAttendCourseActivity.class);
        startActivity(intent);
    }
    /**
     * The audio entry opens DeveloperHomeActivity rather than a list screen of its own.
     */
    private void goToAudioCoursePage() {
        Intent intent = new Intent(this, DeveloperHomeActivity.class);
        startActivity(intent);
    }

}
