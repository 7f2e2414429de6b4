/*
 * Lists one course's homework in a pull-to-refresh list that pages by a cursor the server returns.
 * getHomework is the only loading path: isLoading blocks overlapping requests, page 0 clears the
 * list, results are appended, and a negative returned cursor ends paging. The first page is cached
 * and shown again when a first-page request fails. The network callbacks post code 0 (show list)
 * or 1 (no network) to the handler, which updates views only while the activity is not finishing.
 * Item taps open details and mark the item viewed, and deletes go through a confirm dialog and the
 * server.
 */
package com.evredor.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Homework;
import com.evredor.Rest.Model.Homework.HomeworkBean;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.HomeworkListAdapter;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.WrapContentLinearLayoutManager;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 作业列表
 */
public class HomeworkListActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner, HomeworkListAdapter.Callback {

    /**
     * Page identifier stored in KuyuApplication.curPageName during onCreate.
     */
    public static final String PAGE_NAME = "C12";
    private PullToRefreshRecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so each add, clear or remove only shows on screen
     * after an adapter notify.
     */
    private List<Homework> homeworkList = new ArrayList<>();
    private MultipleStatusView msView;
    private LinearLayout ll_nodata;
    private HomeworkListAdapter adapter;
    private DividerItemDecoration decoration;
    private String courseCode;

    private User user;
    /**
     * Cursor for the next request. It starts at 0, is replaced by the page each response reports,
     * and a negative value means there are no more pages.
     */
    private int pageCursor = 0;
    /**
     * True while a request is in flight, so refresh, load-more and retry cannot start a second
     * request. Both callbacks reset it.
     */
    private boolean isLoading = false;
    private byte headerCnt = 1;
    /**
     * Built on the first remove click and then reused. Its buttons are bound again on each click,
     * so they act on that click's position.
     */
    private AlertDialog deleteItemDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_list);
        // This user's device id, verify token and user id are sent with every server call below.
        user = KuyuApplication.getUser_2();

        initData();
        initView();
        getHomework(pageCursor);
        EventBus.getDefault().register(this);

        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * Reads courseCode from the extras and finishes the activity when it is absent or empty. Every
     * list request is filtered by this code.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode", "");
        }

        if (TextUtils.isEmpty(courseCode)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending delayed reload and retry runnables and any queued status messages, so none
        // of them reach the views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        View imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.homework);

        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pf_recycler);
        // 1 = vertical orientation
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        // The 10 dp divider is converted to pixels. It is removed again when the first page comes
        // back empty.
        decoration = new DividerItemDecoration(this,
                DensityUtils.dip2px(this, 10.0F), 0, 0, 0xfff0eff4);
        recyclerView.addItemDecoration(decoration);
        adapter = new HomeworkListAdapter(this, homeworkList, this);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before reloading the first page. Only page 0 clears the list in
                // getHomework.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCursor = 0;
                        getHomework(pageCursor);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Requests the cursor saved from the last response. Any page other than 0 appends
                // rows instead of clearing them.
                getHomework(pageCursor);
            }
        });

        ll_nodata = (LinearLayout) findViewById(R.id.empty_layout);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        // The loading state stays until the handler gets message 0 or 1.
        msView.show(MultipleStatusView.LOADING);
    }

    /**
     * 获取作业列表内容
     */
    private void getHomework(final int page) {
        // A call made while another request runs is dropped and not queued.
        if (isLoading) {
            return;
        }

        // Page 0 means a full reload, so the old rows are removed before the request is sent.
        if (page == 0) {
            homeworkList.clear();
        }

        isLoading = true;
        RestClient.getApiService().getHomeworks(user.getDeviceid(), user.getVerify(),
                user.getUserId(), page, courseCode,
                new retrofit.Callback<HomeworkWrapper>() {
                    @Override
                    public void success(HomeworkWrapper homeworkWrapper, Response response) {
                        // Stops the pull indicator whatever the body holds.
                        recyclerView.refreshComplete();
                        if (homeworkWrapper != null) {
                            List<Homework> list = homeworkWrapper.getHomeworks();
                            // If the first page is empty, the empty layout is shown, the divider
                            // is removed and pull refresh is turned off. If a later page is empty,
                            // only the cursor is updated, which can end paging.
                            if (ListUtils.isEmpty(list)) {
                                //没有数据
                                if (page == 0) {
                                    recyclerView.setEmptyView(ll_nodata);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    recyclerView.removeItemDecoration(decoration);

                                    recyclerView.setPullRefreshEnabled(false);
                                } else {
                                    pageCursor = homeworkWrapper.getPage();
                                }
                            } else {
                                homeworkList.addAll(list);
                                pageCursor = homeworkWrapper.getPage();

                                if (page == 0) {
                                    // Only the first page is cached, under key "0", which is the
                                    // same key the failure path reads.
                                    new CacheEngine().saveHomeworkList(homeworkWrapper, "0");
                                }
                            }
                            // For example, a returned page of -1 calls setNoMore(true) and stops
                            // load-more. A returned page of 2 keeps it on, and the next load-more
                            // asks for page 2.
                            recyclerView.setNoMore(pageCursor < 0);
                            handler.sendEmptyMessage(0);
                        } else {
                            // A null body is handled like a network error and shows the no-network
                            // state.
                            handler.sendEmptyMessage(1);
                        }
                        isLoading = false;
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        recyclerView.refreshComplete();
                        // Only a first-page failure changes the screen: it shows cached rows with
                        // paging off, or the no-network state if there is no cache. A later-page
                        // failure keeps the rows and cursor, so the next load-more asks for the
                        // same page again.
                        if (page == 0) {
                            HomeworkWrapper wrapper = new CacheEngine().getHomeworkList("0");
                            if (wrapper != null && ListUtils.isNotEmpty(wrapper.getHomeworks())) {
                                homeworkList.addAll(wrapper.getHomeworks());
                                pageCursor = wrapper.getPage();
                                recyclerView.setNoMore(true);
                                handler.sendEmptyMessage(0);
                            } else {
                                handler.sendEmptyMessage(1);
                            }
                        }

                        isLoading = false;
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Positions outside the list are ignored. An unviewed item is marked locally with view_by "1"
     * and redrawn at once. The server is told without waiting, and both callbacks are empty, so
     * the local mark stays whatever the server replies.
     */
    public void goHomeworkDetails(int position) {

        if (position < 0 || position >= homeworkList.size()) {
            return;
        }
        Homework homework = homeworkList.get(position);
        if (!homework.isViewed()) {
            homework.setView_by("1");

            adapter.notifyDataSetChanged();

            RestClient.getApiService().set_homework_viewed(user.getDeviceid(),
                    user.getVerify(), user.getUserId(), homeworkList.get(position).getId(),
                    new retrofit.Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> stringObjectMap, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
        }

        Bundle bundle = new Bundle();
        // Form type "repeatSpeakH" passes 200 to the bean and every other form passes 100. The
        // bean is sent to the details screen as a Serializable extra.
        HomeworkBean homeworkBean = HomeworkBean.construceHomeworkBean(homeworkList.get(position), "repeatSpeakH".equals(homeworkList.get(position).getForm_show_type()) ? 200 : 100);
        bundle.putSerializable("homework", homeworkBean);
        Intent intent = new Intent(this, HomeworkDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Calls within 1000 ms of the previous click are ignored. On success the row is removed by
     * index, so pos must still point at itemId when the reply arrives. On failure the deleting
     * mark is cleared so the row looks normal again.
     */
    public void removeItem(String itemId, final int pos) {

        if (ClickCheckUtils.isFastClick(1000)) {
            return;
        }

        RestClient.getApiService().delete_homework(user.getDeviceid(),
                user.getVerify(), user.getUserId(), itemId,
                new retrofit.Callback<Object>() {
                    @Override
                    public void success(Object object, Response response) {
                        if (CommonUtils.isListValid(homeworkList)) {
                            homeworkList.remove(pos);

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        adapter.setDeletingItem("");

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {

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
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHomework(pageCursor);
            }
        }, 500);
    }

    @Override
    public void onItemClick(int position, View v) {
        goHomeworkDetails(position);
    }

    @Override
    public void onRemoveClick(final int position, View v) {
        adapter.setDeletingItem(homeworkList.get(position).getId());
        adapter.notifyDataSetChanged();
        if (null == deleteItemDialog) {
            deleteItemDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.delete_homework_prompt))
                    .setCancelable(false);
        }

        // Not shown while the activity is finishing or while the dialog is already open, so
        // repeated taps do not stack dialogs.
        if (!isFinishing() && !deleteItemDialog.isShowing()) {
            deleteItemDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.setDeletingItem("");
                    adapter.notifyDataSetChanged();
                }
            }).setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(homeworkList.get(position).getId(), position);
                }
            }).show();
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so messages are
     * handled on the main thread. Code 0 shows the list, 1 shows no network, and 2 shows loading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Responses can arrive after finish() has been called, so views are only
                    // touched while the activity is still active.
                    if (!HomeworkListActivity.this.isFinishing()) {
                        adapter.notifyDataSetChanged();
                        msView.closeLoadingView();
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    break;

                case 1:
                    if (!HomeworkListActivity.this.isFinishing()) {
                        recyclerView.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                    }
                    break;

                case 2:
                    if (recyclerView != null && msView != null) {
                        recyclerView.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.LOADING);
                    }
                    break;
            }
        }
    };
}
