/*
 * Lists the users who follow the current user, ten per request, with pull-to-refresh, load-more
 * and a search row above the list. Each fetched page goes through updateView, which replaces or
 * extends datas and advances page, or marks the end of the list. Nicknames are replaced by the
 * user's own notes, taken from AppCommonConfig and kept current through RelationshipManager
 * observer callbacks. The screen registers with EventBus and RelationshipManager in doInit and
 * unregisters from both in doDestroy.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.im.MyFollowingAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.im.FollowerBeanWrapper;
import com.evredor.bean.im.FollowingBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.activity.SearchFansActivity;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.NetUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝
 *
 */
public class MyFansActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner, RelationshipManager.Observer {

    /**
     * Sent with every request; the end of the list is detected only when a later page comes back
     * empty, not when a page is short.
     */
    private static final int pageSize = 10;
    private MyFollowingAdapter adapter;

    private MultipleStatusView msView;
    private View emptyView;
    private PullToRefreshRecyclerView rv;

    /**
     * Shared with the adapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<FollowingBean> datas = new ArrayList<FollowingBean>();
    /**
     * Next page to request: 1 replaces the list, and -1 stops load-more.
     */
    private int page = 1;
    private User user;

    /**
     * Maps a user id to a note; a note overrides the server nickname for that user on this screen.
     */
    private HashMap<String, String> userNotes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initData must come first because initView passes user to the adapter and getData reads its
     * credentials.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_fans);
        initData();
        initRegister();
        initView();
        rv.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();

        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
        if (appCommonConfig != null) {
            // Without a config instance the notes map stays empty and server nicknames are shown
            // unchanged.
            userNotes.putAll(appCommonConfig.getUserNotes());
        }
    }

    private void initRegister() {
        RelationshipManager.getInstance().addObserver(this);
    }

    private void initView() {
        // The search row sits inside a list header rather than the activity layout, so its click
        // listener is set on the inflated view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_search, null);
        LinearLayout rc_search_layout = headerView.findViewById(R.id.rc_search_layout);
        rc_search_layout.setOnClickListener(this);

        emptyView = findViewById(R.id.empty_layout);

        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.contact_headrer_fans);

        msView = findViewById(R.id.multi_view);
        msView.setOnRetryListener(this);

        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.addHeaderView(headerView);
        emptyView = findViewById(R.id.empty_layout);

        adapter = new MyFollowingAdapter(datas, this, user, new MyFollowingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Adapter positions run two ahead of the indexes in datas, so position 2 opens
                    // datas[0]; the shifted index is checked before use.
                    int _position = position - 2;
                    if (CommonUtils.isPositionValid(datas, _position)) {
                        FollowingBean followingBean = datas.get(_position);
                        UserHomeDetailActivity.start(MyFansActivity.this, followingBean.getUser_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOptionClick(int position) {

            }
        }, true);
        rv.setAdapter(adapter);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, refresh restarts at page 1 only when the network is
                // available; otherwise it just ends the animation and keeps the current rows and
                // page.
                rv.postDelayed(() -> {
                    if (NetUtil.isNetworkOk(MyFansActivity.this)) {
                        page = 1;
                        getData();

                    } else
                        rv.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {

                if (page == -1) {
                    rv.setNoMore(true);
                } else {
                    getData();
                }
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
        // Removing pending callbacks stops a delayed retry from calling getData after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        RelationshipManager.getInstance().removeObserver(this);
    }

    private void updateView(List<FollowingBean> list) {
        // Example: page 1 returns 10 fans, so datas holds 10 and page becomes 2. If page 3 later
        // comes back empty, page becomes -1 and load-more stops. An empty page 1 shows the empty
        // layout instead.
        if (list != null && list.size() > 0) {

            if (page == 1) datas.clear();
            constructDataList(list);
            notifyDataSetChanged();
            page++;

        } else {
            if (page == 1) {
                datas.clear();
                notifyDataSetChanged();

                rv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

            } else {
                page = -1;
                rv.setNoMore(true);
            }
        }
    }

    private void constructDataList(List<FollowingBean> _datas) {
        // Changes the incoming beans before they are added, so rows from later pages also show the
        // user's notes.
        for (FollowingBean item : _datas) {
            if (userNotes.containsKey(item.getUser_id())) {
                item.setNickname(userNotes.get(item.getUser_id()));
            }
        }

        datas.addAll(_datas);
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

        // Taps within 500 ms of the previous one are ignored.
        if (ClickCheckUtils.isFastClick(500))
            return;

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rc_search_layout: {
                goSearch();
            }
            break;
        }
    }

    private void goSearch() {
        Intent intent = new Intent(this, SearchFansActivity.class);
        // The cast succeeds because datas is always the ArrayList created with the field.
        intent.putExtra("datas", (Serializable) datas);
        startActivity(intent);
        overridePendingTransition(R.anim.popup_top_show, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent update) {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // Retry always restarts from page 1.
        handler.postDelayed(() -> {
            page = 1;
            getData();
        }, 500);
    }

    private void getData() {
        ApiManager.getFans(user.getDeviceid(), user.getVerify(), user.getUserId(), page, pageSize, new HttpCallback<FollowerBeanWrapper>() {
            @Override
            public void onSuccess(FollowerBeanWrapper followerBeanWrapper) {
                if (!isFinishing()) {
                    // The list is shown before updateView runs, so an empty first page can still
                    // hide it again and show the empty layout.
                    msView.closeLoadingView();
                    emptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);

                    List<FollowingBean> followingBeanList = followerBeanWrapper.getFollower();
                    updateView(followingBeanList);

                    rv.refreshComplete();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    rv.refreshComplete();

                    // With no rows loaded, updateView(null) on page 1 clears the list and shows
                    // the empty layout; the no-network state is then shown in either case.
                    if (datas != null && datas.size() == 0) {
                        updateView(null);
                    }

                    rv.setVisibility(View.GONE);
                    msView.show(MultipleStatusView.NO_NET);
                }
            }
        });
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 更新好友备注(用户备注)
     */
    @Override
    public void updateFriendNote(String friendUserId, String note) {
        // Stored first so that fans loaded later also get the note; only the first matching row is
        // updated. friendUserId must not be null, since equals is called on it.
        userNotes.put(friendUserId, note);
        for (int i = 0; i < datas.size(); i++) {
            FollowingBean followerBean = datas.get(i);
            if (friendUserId.equals(followerBean.getUser_id())) {
                followerBean.setNickname(note);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Blacklist and friend changes leave this list unchanged.
     */
    @Override
    public void addBlacklist(String userId) {

    }

    @Override
    public void deleteBlacklist(String userId) {

    }

    @Override
    public void addFriend(String userId) {

    }

    @Override
    public void deleteFriend(String userId) {

    }

    @Override
    public void deletedByFriend(String userId) {

    }
}
