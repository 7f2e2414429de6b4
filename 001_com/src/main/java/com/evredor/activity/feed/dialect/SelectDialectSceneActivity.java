/*
 * Loads the dialect scene modules from the server and lists them. Tapping one opens
 * CreateDialectCourseActivity with the dialect and topic extras received from the previous step,
 * plus the module's name and code. The page stays open behind the recording page and closes itself
 * when a CloseSelectDialectScenePape event arrives. It registers with the EventBus in doInit and
 * unregisters in doDestroy, which also drops any delayed reload started by retry.
 */
package com.evredor.activity.feed.dialect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.feed.lantopic.LanTopicSceneAdapter;
import com.evredor.bean.event.feed.CloseSelectDialectScenePape;
import com.evredor.bean.feed.dialect.DialectModule;
import com.evredor.bean.feed.dialect.DialectModuleWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of joining a dialect topic: the scene (module) to record; it opens the dialect course
 * recording page and closes once that course was published.
 */
public class SelectDialectSceneActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    private MultipleStatusView msView;
    private RecyclerView rvScene;
    private LanTopicSceneAdapter adapter;
    /**
     * Holds the scene modules shown by the adapter. It is filled in place after a load because the
     * adapter was built with this list.
     */
    private final List<DialectModule> datas = new ArrayList<>();
    private User user;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_scene);
        EventBus.getDefault().register(this);
        user = KuyuApplication.getUser_2();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.select_dialect_scene));
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        rvScene = findViewById(R.id.rv_recycler);
        rvScene.setLayoutManager(new LinearLayoutManager(this));
        // Repeat taps that isFastClick(400) flags are ignored, so that one scene does not open two
        // recording pages.
        adapter = new LanTopicSceneAdapter(datas, this, (view, position) -> {
            if (!ClickCheckUtils.isFastClick(400)) createDialectCourse(position);
        });
        rvScene.setAdapter(adapter);
        // The list stays hidden behind the loading state until the modules arrive.
        rvScene.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void getData() {
        ApiManager.getDialectModules(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<DialectModuleWrapper>() {
                    @Override
                    public void onSuccess(DialectModuleWrapper data) {
                        // A response that arrives while the page is finishing is ignored.
                        if (isFinishing()) return;
                        msView.closeLoadingView();
                        if (CommonUtils.isListValid(data.getModules())) {
                            rvScene.setVisibility(View.VISIBLE);
                            datas.addAll(data.getModules());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing module list shows the no-data state and keeps
                            // the list hidden.
                            msView.show(MultipleStatusView.NO_DATA);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        rvScene.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
    }

    private void createDialectCourse(int position) {
        // A position outside datas is ignored instead of throwing.
        if (!CommonUtils.isPositionValid(datas, position)) return;
        DialectModule module = datas.get(position);
        Intent intent = new Intent(this, CreateDialectCourseActivity.class);
        intent.putExtra("dialect", getIntent().getStringExtra("dialect"));
        intent.putExtra("topicKey", getIntent().getStringExtra("topicKey"));
        intent.putExtra("topicTitle", getIntent().getStringExtra("topicTitle"));
        intent.putExtra("moduleName", module.getModule_name());
        intent.putExtra("moduleCode", module.getModule_code());
        // This page is not finished here, so backing out of the recording page returns to the
        // scene list.
        startActivity(intent);
    }

    // 课程发布后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseSelectDialectScenePape event) {
        finish();
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // The reload runs after 500 ms on the base handler, which doDestroy clears.
        handler.postDelayed(this::getData, 500);
    }

    @Override
    public void doDestroy() {
        // This pairs with the register call in doInit; without it, EventBus would keep delivering
        // to the destroyed page.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
    }
}
