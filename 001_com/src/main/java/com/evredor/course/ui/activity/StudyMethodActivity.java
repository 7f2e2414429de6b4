/*
 * Shows a list of study-method videos passed in by the caller and reports which one the user
 * plays. The caller's list travels through the Intent and is read back in doInit before the
 * adapter is built. This screen registers itself as the static player callback, so player events
 * arrive in onEvent. onEvent matches the event's URL against the list to find the video title.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.model.courseLevel.CourseVideoBean;
import com.evredor.course.model.courseLevel.VideoInfoBean;
import com.evredor.course.ui.adapter.StudyMethodAdapter;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyMethodActivity extends BaseActivity implements View.OnClickListener, JZUserAction {
    private ImageView imgBack;
    private TextView tvTitle;
    private RecyclerView rvRecycler;
    private StudyMethodAdapter adapter;
    private List<CourseVideoBean> data = new ArrayList<>();

    /**
     * The cast to Serializable throws ClassCastException unless the given list type implements
     * Serializable, as ArrayList does.
     */
    public static void newInstance(Context context, List<CourseVideoBean> data) {
        Intent intent = new Intent(context, StudyMethodActivity.class);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_study_method);
        // Must run before initView, because the adapter is constructed with the list read here.
        getIntentData();
        initView();

        // The callback is static on the player class, so this screen receives events from every
        // player view while it is registered.
        JzvdStd.setJzUserAction(this);// 设置播放回调
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置全屏和普通状态下的屏幕方向
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Stops and releases every player when the screen leaves the foreground, so no audio keeps
        // playing.
        Jzvd.releaseAllVideos();// 退出关闭视频播放
    }

    @Override
    public void onBackPressed() {
        // The call returns true when the player consumed the press, such as by leaving full
        // screen; only otherwise does the screen close.
        if (Jzvd.backPress()) {//横屏状态下退出全屏
            return;
        }

        super.onBackPressed();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            // If the extra is absent this yields null, replacing the initial empty list.
            data = (List<CourseVideoBean>) intent.getSerializableExtra("data");
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.study_method));
        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(layoutManager);
        adapter = new StudyMethodAdapter(this, data);
        rvRecycler.setAdapter(adapter);
    }

    /**
     * 清理资源
     */
    @Override
    public void doDestroy() {
        // A null token removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void onSimpleEvent(int event) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onEvent(int event, Object url, int position, Object... when) {
        // Only event codes 0, 2 and 4 are reported. Items whose info is null are skipped, and the
        // first item with a matching m3u8 URL is tracked.
        if (event == 0 || event == 4 || event == 2) {
            for (CourseVideoBean videoInfoBean : data) {
                VideoInfoBean videoInfo = videoInfoBean.getInfo();
                if (videoInfo != null && url.equals(videoInfo.getVideo().getM3u8Url())) {
                    AppTrackUtils.uploadPageAction(this, AppTrackConstants.ChooseStudyVideo,
                            "video_name", videoInfo.getTitle());
                    // 后面的内容不检查
                    break;
                }
            }
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
