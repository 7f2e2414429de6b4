/*
 * Lists the scene modules returned for a language code and starts course creation for the chosen
 * one. doInit registers for EventBus, builds the views, reads the intent extras, shows the loading
 * state and requests the modules. A successful response fills the shared datas list behind the
 * adapter; a failure shows the no-network status, whose retry reloads after 500 ms. Tapping a
 * scene opens CreateLanCourseActivity with the incoming extras plus that module's name and code. A
 * CloseSelectDialectScenePape event closes the screen.
 */
package com.evredor.activity.feed.lantopic;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLanSceneActivity extends BaseActivity implements MultipleStatusView.RetryListerner, View.OnClickListener {
    private RecyclerView rvScene;
    private MultipleStatusView msView;
    private LanTopicSceneAdapter adapter;
    /**
     * Shared with LanTopicSceneAdapter through its constructor, so adding to this list and
     * notifying the adapter is how rows appear.
     */
    private List<DialectModule> datas = new ArrayList<>();
    private String topicKey;
    private User user;
    public String title;
    private ImageView imgBack;
    private TextView tvTitle;
    /**
     * Taken from the intent and only passed on to the course creation screen.
     */
    private String dialect;
    private String topicTitle;
    private String lanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_scene);
        EventBus.getDefault().register(this);
        // initView must run before initData, because initData sets the text of tvTitle, which
        // initView looks up.
        initView();
        initData();
        rvScene.setVisibility(View.GONE);
        // retry() shows the same loading state.
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void initData() {
        Intent intent = getIntent();
        dialect = intent.getStringExtra("dialect");
        topicKey = getIntent().getStringExtra("topicKey");
        topicTitle = getIntent().getStringExtra("topicTitle");
        lanCode = intent.getStringExtra("lanCode");

        user = KuyuApplication.getUser_2();
        tvTitle.setText(getString(R.string.select_dialect_scene));
    }

    private void initView() {
        rvScene = (RecyclerView) findViewById(R.id.rv_recycler);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LanTopicSceneAdapter(datas, this, new LanTopicSceneAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap that isFastClick(400) reports as too quick is ignored, so one scene cannot
                // start the creation screen twice.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                createDialectCourse(position);
            }
        });
        rvScene.setLayoutManager(layoutManager);
        rvScene.setAdapter(adapter);
    }

    // 更新场景列表
    private void updateView(List<DialectModule> dialectModules) {
        if (CommonUtils.isListValid(dialectModules)) {
            // Rows are appended rather than replaced; the list view was made visible by the
            // success callback before this runs.
            datas.addAll(dialectModules);
            adapter.notifyDataSetChanged();
        } else {
            rvScene.setVisibility(View.GONE);
            msView.setVisibility(View.VISIBLE);
            // Empty or null module list shows the no-data status instead of the list.
            msView.show(MultipleStatusView.NO_DATA);
        }
    }

    // 进入创建课程页
    private void createDialectCourse(int pos) {
        // Guards against a position that no longer maps to an entry in datas.
        if (!CommonUtils.isPositionValid(datas, pos)) {
            return;
        }
        DialectModule bean = datas.get(pos);
        Intent intent = new Intent(this, CreateLanCourseActivity.class);
        intent.putExtra("dialect", dialect);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("moduleName", bean.getModule_name());
        intent.putExtra("moduleCode", bean.getModule_code());
        startActivity(intent);
    }

    private void getData() {
        // The modules are requested for the lanCode received in the intent.
        ApiManager.getLanTopicModules(user.getDeviceid(), user.getVerify(), user.getUserId(),
                lanCode, new HttpCallback<DialectModuleWrapper>() {
                    @Override
                    public void onSuccess(DialectModuleWrapper bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // The loading view is closed before updateView, which may show the no-data
                        // status instead when getModules returns an empty or null list.
                        msView.closeLoadingView();
                        rvScene.setVisibility(View.VISIBLE);
                        updateView(bean.getModules());
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        rvScene.setVisibility(View.GONE);
                        // Request failure shows the no-network status, whose retry action calls retry().
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Pairs with the EventBus registration in doInit so this activity receives no events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // Shows the loading state at once and sends the request 500 ms later through the base
        // class handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    // 关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseSelectDialectScenePape bean) {
        // The close event finishes this screen, whichever thread posts it, because delivery
        // happens on the main thread.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void genLogJson() {
        Map<String, Object> data = new HashMap<>();
        // This page logs an empty parameter map.
        logPageParams = CollectKeyDataUtils.getJsonParams(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
