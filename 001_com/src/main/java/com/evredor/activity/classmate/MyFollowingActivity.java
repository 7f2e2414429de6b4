/*
 * Shows the signed-in user's follows as a paged list, with a search row as the list header. doInit
 * builds the list, shows the loading state, fetches page 1 and registers for EventBus. After that,
 * refresh, load-more and retry all go through getData, which requests the current page. updateView
 * merges each result into datas and moves page forward, or ends paging. The datas list is the
 * adapter's backing list and is also what the search screen receives.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.im.MyFollowingAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.im.FollowingBean;
import com.evredor.bean.im.FollowingBeanWrapper;
import com.evredor.databinding.ActivityMyFollowingBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.activity.SearchFollowingActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The people the current user follows, a page at a time, with the search over them above the list
 * (the twin of MyFansActivity).
 */
public class MyFollowingActivity extends BaseActivity {

    /**
     * Sent as the page size with every request; the paging logic never changes it.
     */
    private static final int pageSize = 10;
    private ActivityMyFollowingBinding binding;
    private MyFollowingAdapter adapter;
    /**
     * The adapter keeps this same list instance, so it is only changed in place (clear and addAll)
     * and then the adapter is notified, never reassigned.
     */
    private List<FollowingBean> datas = new ArrayList<FollowingBean>();
    /**
     * The next page to request: 1 at start and after refresh or retry, one higher after each
     * non-empty page, and -1 once a later page comes back empty.
     */
    private int page = 1;
    private User user;

    @Override
    public void doInit() {
        binding = ActivityMyFollowingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The user must be read before initView and getData, because the adapter is built with it
        // and its id goes into every request.
        user = KuyuApplication.getUser_2();
        initView();
        // The list stays hidden behind the loading state until the first response arrives.
        binding.list.setVisibility(View.GONE);
        binding.multiView.show(MultipleStatusView.LOADING);
        getData();
        // Paired with the unregister in doDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_search, null);
        // Taps that isFastClick(500) reports as too quick are ignored, so a double tap does not
        // open the search screen twice.
        headerView.findViewById(R.id.rc_search_layout).setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500)) goSearch();
        });
        binding.multiView.setOnRetryListener(() -> {
            binding.multiView.show(MultipleStatusView.LOADING);
            // Retry starts over from page 1, so updateView clears whatever rows were there before.
            page = 1;
            getData();
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addHeaderView(headerView);
        adapter = new MyFollowingAdapter(datas, this, user, new MyFollowingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // As on the fans page, two rows come before the first follow.
                int _position = position - 2;
                // Header taps give a negative index, for example 0 - 2 = -2, and this check drops
                // them; a tap at position 2 opens datas[0].
                if (CommonUtils.isPositionValid(datas, _position)) {
                    UserHomeDetailActivity.start(MyFollowingActivity.this, datas.get(_position).getUser_id());
                }
            }

            @Override
            public void onOptionClick(int position) {
            }
        }, true);
        binding.list.setAdapter(adapter);
        binding.list.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // At -1 a later page already came back empty, so no request is sent and the list
                // just shows its end.
                if (page == -1) {
                    binding.list.setNoMore(true);
                } else {
                    getData();
                }
            }
        });
    }

    private void getData() {
        ApiManager.getFollowing(user.getUserId(), page, pageSize, new HttpCallback<FollowingBeanWrapper>() {
            @Override
            public void onSuccess(FollowingBeanWrapper wrapper) {
                // The response can arrive after the activity has begun finishing; the views are
                // left alone then.
                if (isFinishing()) return;
                binding.multiView.closeLoadingView();
                binding.list.setVisibility(View.VISIBLE);
                updateView(wrapper.getFollowing());
                binding.list.refreshComplete();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                binding.list.refreshComplete();
                // Any failure, a load-more failure included, hides the whole list behind the
                // no-network state; retry then reloads from page 1.
                binding.list.setVisibility(View.GONE);
                binding.multiView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    /** As on the fans page: page advances after a non-empty page; an empty later page sets it to -1. */
    private void updateView(List<FollowingBean> list) {
        if (list != null && list.size() > 0) {
            // Example: page 1 returns 10 rows, so datas holds 10 and page becomes 2; page 2
            // returns 4, so datas holds 14 and page becomes 3; an empty page 3 sets page to -1.
            if (page == 1) datas.clear();
            datas.addAll(list);
            adapter.notifyDataSetChanged();
            page++;
        } else if (page == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
            binding.list.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            page = -1;
            binding.list.setNoMore(true);
        }
    }

    private void goSearch() {
        Intent intent = new Intent(this, SearchFollowingActivity.class);
        // Hands over only the follows loaded so far.
        intent.putExtra("datas", (Serializable) datas);
        startActivity(intent);
        overridePendingTransition(R.anim.popup_top_show, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent update) {
        // Only this field is refreshed; the adapter keeps the User reference it was given at
        // construction.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }
}
