/*
 * Lists the scenes (modules) for the language code received from the previous page and opens
 * CreatePoemCourseActivity for the tapped one. doInit registers with EventBus, builds the views,
 * reads the intent extras and user, then requests the modules. That order matters because initData
 * writes to tvTitle, and getData needs user and lanCode. topicKey, topicTitle, lanCode and dialect
 * pass through unchanged, with the tapped module's name and code added. The page stays open after
 * starting the course page and closes when a CloseSelectDialectScenePape event arrives.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择场景
 */
public class SelectPoemSceneActivity extends BaseActivity implements MultipleStatusView.RetryListerner, View.OnClickListener {


    private MultipleStatusView msView;
    private RecyclerView rvScene;
    private LanTopicSceneAdapter adapter;
    private ImageView imgBack;//返回键
    private TextView tvTitle;
    /**
     * Backing list shared with the adapter. updateView appends to it in place and then notifies.
     */
    private List<DialectModule> datas = new ArrayList<>();
    public String title;
    private User user;
    private String topicKey;
    private String topicTitle;
    private String lanCode;
    private String dialect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_scene);
        // Registered here and unregistered in doDestroy, so the close event can finish this page
        // while the course page is on top.
        EventBus.getDefault().register(this);
        initView();
        // Must follow initView, because it sets tvTitle, which initView looks up.
        initData();
        rvScene.setVisibility(View.GONE);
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
            public void onItemClick(View view, int postion) {
                // Drops taps that ClickCheckUtils.isFastClick(400) reports as repeated, so a
                // double tap does not start two course pages.
                if (!ClickCheckUtils.isFastClick(400)) {
                    createDialectCourse(postion);
                }
            }
        });
        rvScene.setLayoutManager(layoutManager);
        rvScene.setAdapter(adapter);
    }

    //更新数据
    private void updateView(List<DialectModule> data) {
        if (CommonUtils.isListValid(data)) {
            // Appends rather than replaces, so entries from an earlier load stay in the list.
            datas.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result hides the list and shows NO_DATA. Its retry requests the modules
            // again.
            rvScene.setVisibility(View.GONE);
            msView.setVisibility(View.VISIBLE);
            msView.show(MultipleStatusView.NO_DATA);
        }
    }

    //点击场景建课
    private void createDialectCourse(int position) {
        // Ignores positions outside datas.
        if (!CommonUtils.isPositionValid(datas, position)) {
            return;
        }
        DialectModule curData = datas.get(position);
        Intent intent = new Intent(this, CreatePoemCourseActivity.class);
        intent.putExtra("dialect", dialect);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("moduleName", curData.getModule_name());
        intent.putExtra("moduleCode", curData.getModule_code());
        // This page is not finished here. It closes later, when the CloseSelectDialectScenePape
        // event arrives.
        startActivity(intent);
    }

    private void getData() {
        // Modules are requested by lanCode only, and the chosen dialect is not sent.
        ApiManager.getLanTopicModules(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                lanCode,
                new HttpCallback<DialectModuleWrapper>() {
                    @Override
                    public void onSuccess(DialectModuleWrapper data) {
                        if (!isFinishing()) {
                            msView.closeLoadingView();
                            // The list is shown before updateView, which hides it again if the
                            // result is empty.
                            rvScene.setVisibility(View.VISIBLE);
                            updateView(data.getModules());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            rvScene.setVisibility(View.GONE);
                            msView.show(MultipleStatusView.NO_NET);
                        }
                    }
                }
        );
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void retry() {
        // The loading state shows at once, and the request starts 500 ms later through the
        // inherited handler.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseSelectDialectScenePape event) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回键
                finish();
                break;
        }
    }

    @Override
    public void genLogJson() {
        // An empty parameter map is logged for this page.
        HashMap<String, Object> pageParams = new HashMap();
        this.logPageParams = CollectKeyDataUtils.getJsonParams(pageParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
