/*
 * Shows the signed-in user's coupons in a list, in one of two modes chosen at launch: plain
 * browsing via newInstance, or picking a coupon via newInstanceForResult. doInit reads the launch
 * extras and the user, binds the adapter to the shared data list, shows the loading state, then
 * getData calls the endpoint that matches the mode. Both network callbacks hide the loading view
 * and copy results into data through updateView, or show the no-network state on failure. In
 * picking mode, tapping a non-expired coupon returns it to the caller. The activity registers with
 * EventBus in onCreate and unregisters in doDestroy, and it reloads when the member state changes.
 */
package com.evredor.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.databinding.ActivityCouponsBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.model.CouponBean;
import com.evredor.mine.ui.adapter.CouponListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券页面
 */
public class CouponsActivity extends BaseActivity implements MultipleStatusView.RetryListerner,
        CouponListAdapter.ItemClickListener {
    /**
     * Set only by the "needResult" extra from newInstanceForResult; it picks the available-coupon
     * endpoint, is passed to the adapter, and lets onItemClick return a coupon.
     */
    private boolean needResult;

    private ActivityCouponsBinding binding;
    private User user;

    private CouponListAdapter adapter;
    /**
     * The one list object the adapter holds; updateView changes it in place with clear and addAll
     * rather than swapping it, so the adapter always sees the current contents.
     */
    private List<CouponBean> data = new ArrayList<>();

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, CouponsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses request code 100; the caller gets result code 101 with a "coupon" extra when the user
     * picks a coupon.
     */
    public static void newInstanceForResult(Activity activity) {
        Intent intent = new Intent(activity, CouponsActivity.class);
        intent.putExtra("needResult", true);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in doDestroy, so member-state events reach onEventMainThread
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInit() {
        binding = ActivityCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run first: initView builds the adapter with needResult, and getData reads
        // user.
        initData();
        initView();
        binding.rvData.setVisibility(View.GONE);
        // 显示加载状态
        binding.multiView.show(MultipleStatusView.LOADING);
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        needResult = getIntent().getBooleanExtra("needResult", false);
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(v -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.voucher));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvEmptyTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvEmptyContent.setTypeface(KuyuApplication.normalTypeface);
        binding.multiView.setOnRetryListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvData.setLayoutManager(manager);
        adapter = new CouponListAdapter(this, data, needResult, this);
        binding.rvData.setAdapter(adapter);
    }

    private void getData() {
        if (needResult) {
            getAvailableCoupons();
        } else {
            getCoupons();
        }
    }

    private void getCoupons() {
        ApiManager.getCouponList(user.getUserId(), new HttpCallback<CouponBean>() {
            @Override
            public void onSuccess(CouponBean entity) {
                // The response can arrive after the user has left, so a closing activity skips all
                // view updates.
                if (isFinishing()) {
                    return;
                }
                binding.multiView.closeLoadingView();
                binding.rvData.setVisibility(View.VISIBLE);
                updateView(entity.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                binding.rvData.setVisibility(View.GONE);
                // 显示错误状态
                binding.multiView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    private void getAvailableCoupons() {
        ApiManager.getAvailableCoupon(user.getUserId(), new HttpCallback<CouponBean>() {
            @Override
            public void onSuccess(CouponBean entity) {
                if (isFinishing()) {
                    return;
                }
                binding.multiView.closeLoadingView();
                binding.rvData.setVisibility(View.VISIBLE);
                updateView(entity.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                binding.rvData.setVisibility(View.GONE);
                binding.multiView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    /**
     * A non-empty list replaces the shown coupons. An empty or invalid list hides the RecyclerView
     * and shows the empty layout instead, and data keeps its old contents.
     */
    private void updateView(List<CouponBean> couponBeans) {
        if (CommonUtils.isListValid(couponBeans)) {
            data.clear();
            data.addAll(couponBeans);
            adapter.notifyDataSetChanged();
        } else {
            binding.rvData.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void retry() {
        binding.multiView.show(MultipleStatusView.LOADING);
        // The 500 ms delay lets the loading state appear before the request is sent again.
        handler.postDelayed(() -> getData(), 500);
    }

    /**
     * 会员状态变化后重新获取数据
     * @param event 会员状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // The user is read again before reloading, because both requests use its user id.
        user = KuyuApplication.getUser_2();
        getData();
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
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<String, Object>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * The checks run in this order: a debounce of 800 ms, network, index bounds, then expiry. Only
     * picking mode does anything after them; in browsing mode a tap has no further effect.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickCheckUtils.isFastClick(800)) {
            return;
        }
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        CouponBean couponBean = data.get(position);
        if (couponBean.isExpire()) {
            return;
        }
        if (needResult) {
            Intent intent = new Intent();
            intent.putExtra("coupon", couponBean);
            // Result code 101 answers request code 100 from newInstanceForResult.
            setResult(101, intent);
            this.finish();
            // The slide animation is applied right after finish, so it replaces the default close
            // transition.
            this.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
        }
    }
}
