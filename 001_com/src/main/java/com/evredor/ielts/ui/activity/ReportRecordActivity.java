/*
 * Shows the user's exam report records for one month at a time, with a month picker,
 * pull-to-refresh and paged loading. doInit builds the view, shows the loading state and calls
 * getMonth. A successful month list selects its first month and calls getData, whose results pass
 * through updateView into the shared data list that the adapter renders. The page field is shared
 * by refresh, load-more, month selection and updateView: it is reset to 1 to start over,
 * incremented after each non-empty page, and set to -1 once a later page comes back empty.
 * Failures switch the status container to an error or no-network view depending on connectivity,
 * and retry reruns whichever request the months list shows is still needed.
 */
package com.evredor.ielts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.databinding.ActivityReportRecordBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ReportItem;
import com.evredor.ielts.model.ReportListBean;
import com.evredor.ielts.model.ReportMonthBean;
import com.evredor.ielts.ui.adapter.RecordListAdapter;
import com.evredor.ielts.ui.dialog.SelectMonthPopupWindow;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 报告记录
 */

public class ReportRecordActivity extends BaseActivity implements IMultipleStatusController,
        PullToRefreshRecyclerView.LoadingListener, RecordListAdapter.ItemClickListener {

    private MultipleStatusContainer multipleStatusContainer;
    private PullToRefreshRecyclerView rvList;
    private RecordListAdapter adapter;
    private User user;
    /**
     * Backing list handed to the adapter by reference in initView; updateView mutates this same
     * instance instead of replacing it, so notifyDataSetChanged reflects the changes.
     */
    private List<ReportItem> data = new ArrayList<>();
    /**
     * Month choices from the server, with null entries removed. While empty it marks that months
     * have not loaded yet, which retry and showSelectMonthDialog both check.
     */
    private List<String> months = new ArrayList<>();
    private String currentMonth;
    /**
     * Next page number to request, starting at 1; -1 means an empty later page came back, so
     * load-more stops requesting.
     */
    private int page = 1;
    private ActivityReportRecordBinding binding;

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, ReportRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityReportRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before getMonth because the request reads user, and initView must run
        // before showLoading because it assigns multipleStatusContainer.
        initData();
        initView();
        showLoading();
        getMonth();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.ielts_report));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.llMonth.setOnClickListener(view -> showSelectMonthDialog());
        binding.tvMonth.setTypeface(KuyuApplication.boldTypeface);

        // The list view sits inside the status container's content area, so it is looked up
        // through the container.
        rvList = multipleStatusContainer.findViewById(R.id.rvList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadingMoreEnabled(true);
        rvList.setLoadingListener(this);

        adapter = new RecordListAdapter(this, data, this);
        rvList.setAdapter(adapter);
    }

    /**
     * 获取可选月份列表
     */
    private void getMonth() {
        ApiManager.getReportMonths(user.getUserId(), new HttpCallback<ReportMonthBean>() {
            @Override
            public void onSuccess(ReportMonthBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Null entries are stripped before the validity check, so a list holding only
                // nulls counts as empty and shows the empty view.
                List<String> data = bean.getData();
                if (data != null) {
                    data.removeAll(Collections.singleton(null));
                }
                if (CommonUtils.isListValid(data)) {
                    months.clear();
                    months.addAll(data);
                    // The first month returned becomes the default selection shown in the header.
                    currentMonth = months.get(0);
                    binding.tvMonth.setText(currentMonth);
                    getData();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                if (NetUtil.isNetworkOk(ReportRecordActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void getData() {
        // Requests page `page` of currentMonth, with a page size of 20 passed as a string.
        ApiManager.getReportList(user.getUserId(), currentMonth, page, "20", new HttpCallback<ReportListBean>() {
            @Override
            public void onSuccess(ReportListBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Both the refresh and the load-more indicators are finished whichever one started
                // the request; a null payload then leaves the list and status view as they were.
                rvList.refreshComplete();
                rvList.loadMoreComplete();
                ReportListBean data = bean.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                if (NetUtil.isNetworkOk(ReportRecordActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * Example: page 1 returns 20 items, so data is cleared, the 20 items are added and page
     * becomes 2. If page 2 then returns nothing, page becomes -1 and the no-more footer is shown.
     * If page 1 itself returns nothing, the list is cleared and the empty view appears.
     */
    private void updateView(ReportListBean bean) {
        List<ReportItem> list = bean.getList();
        if (CommonUtils.isListValid(list)) {
            showContent();
            if (page == 1) {
                data.clear();
            }
            data.addAll(list);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            if (page == 1) {
                data.clear();
                adapter.notifyDataSetChanged();
                showEmpty();
            } else {
                page = -1;
                rvList.setNoMore(true);
            }
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onRefresh() {
        // The refresh runs after 500 ms. When offline it only stops the refresh indicator and
        // keeps the current list and page.
        rvList.postDelayed(() -> {
            if (NetUtil.isNetworkOk(ReportRecordActivity.this)) {
                page = 1;
                getData();
            } else {
                rvList.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        // Once updateView has set page to -1, load-more makes no request and just shows the
        // no-more footer again.
        if (page != -1) {
            getData();
        } else {
            rvList.setNoMore(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickCheckUtils.isFastClick(800)) {
            return;
        }
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        // The adapter position is one ahead of the data index, so position 1 maps to data[0];
        // positions outside the list, such as 0, are ignored.
        if (CommonUtils.isListPositionValid(data, position - 1)) {
            ReportItem item = data.get(position - 1);
            // Only items that already have a report open ExamReportActivity with their session id;
            // the rest show a "report generating" toast.
            if (item.hasReport()) {
                ExamReportActivity.newInstance(this, item.getSessionId());
            } else {
                CustomToast.showBlackToast(getResources().getString(R.string.report_generating));
            }
        }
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

    private void showSelectMonthDialog() {
        // Does nothing until the months have loaded.
        if (!CommonUtils.isListValid(months)) {
            return;
        }
        // The arrow icon shows the expanded state while the popup is open, and the dismiss
        // listener below switches it back to folded.
        binding.imgMonthEnter.setImageResource(R.drawable.icon_month_expand);
        SelectMonthPopupWindow window = new SelectMonthPopupWindow(this, months, currentMonth);
        window.showPopupWindow(binding.llMonth);
        // The lambda parameter shadows the field, so the field is written through
        // ReportRecordActivity.this. Picking a month restarts from page 1 behind the loading view.
        window.setCallBack(currentMonth -> {
            ReportRecordActivity.this.currentMonth = currentMonth;
            binding.tvMonth.setText(ReportRecordActivity.this.currentMonth);
            page = 1;
            showLoading();
            getData();
        });
        window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.imgMonthEnter.setImageResource(R.drawable.icon_month_fold);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void retry() {
        // Nothing happens when isNetworkAvailable is false. Otherwise, after 500 ms it reloads the
        // list if months are already known, or restarts from getMonth if they are not.
        if (isNetworkAvailable()) {
            showLoading();
            handler.postDelayed(() -> {
                if (CommonUtils.isListValid(months)) {
                    getData();
                } else {
                    getMonth();
                }
            }, 500);
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
        // The empty state also hides the month selector row.
        binding.llMonth.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        // The no-network view is not shown again when the status is already no-network; the toast
        // still appears every time.
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        }
        CustomToast.showNetworkFailed(this);
    }
}
