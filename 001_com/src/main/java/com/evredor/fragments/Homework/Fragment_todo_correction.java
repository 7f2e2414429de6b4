/*
 * Loads a user's corrections from a REST service and shows them as a paged, swipeable list. When
 * the view is created, an AsyncTask reads the "status" argument, clears the locally stored
 * corrections and requests the first page of 15. Further pages are requested by scrolling, using
 * the last item's page time as the cursor. Retrofit callbacks write into the shared correctionList
 * and post BusEvent messages suffixed with status, which the main-thread subscriber turns into
 * adapter and visibility changes. goToCorrection marks an item viewed on the server and then opens
 * the homework details screen; delete_correction removes an item on the server, then locally, then
 * from the adapter.
 */
package com.evredor.fragments.Homework;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.DB.Engine.CorrectionEngine;
import com.evredor.DB.Mapping.Homework.Correction;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CorrectionTodoAdapter;
import com.evredor.Rest.Model.Homework.CorrectionHistoryBean;
import com.evredor.Rest.Model.Homework.CorrectionHistoryWrapper;
import com.evredor.Rest.Model.Homework.HomeworkBean;
import com.evredor.Rest.Model.Value;
import com.evredor.Rest.RestClient;
import com.evredor.activity.homework.HomeworkDetailsActivity;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.BusEvent;
import com.evredor.view.MultipleStatusView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class Fragment_todo_correction extends AbstractBaseFragment implements MultipleStatusView.RetryListerner {


	/**
	 * Stored as KuyuApplication.curPageName in onCreate.
	 */
	public static final String PAGE_NAME = "Y22";

    private UltimateRecyclerView rv;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout ll_nodata;
    /**
     * Page time of the last item received, sent as the cursor for the next page request; it starts
     * at 0.
     */
    private int pageCursor = 0;
    /**
     * Stays -1 until the init task reads it from the arguments; it is appended to every BusEvent
     * name, so only events tagged with this fragment's status are matched.
     */
    private int status = -1;
    private CorrectionTodoAdapter mAdapter;
    private User user;
    private Fragment_todo_correction actualFrag = null;
    private MultipleStatusView msView;
    /**
     * Set in onCreate so that load-more cannot fire before the first page arrives; each page
     * callback clears it.
     */
    private Boolean lock_refresh = false;
    private List<Correction> correctionList = new ArrayList<>();
    private Correction correction;

    private Bundle bundle = null;
    /**
     * Written by delete_correction's background runnable just before it posts the delete event,
     * then read by the subscriber to remove that row.
     */
    private int deletePos = 0;

    /**
     * Message 0 shows the list, 1 hides it and shows the failure state, and 2 hides it and shows
     * the loading state; the init task sends 2 from its worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case 0: // 请求成功，显示请求内容
                    msView.closeLoadingView();
                    rv.setVisibility(View.VISIBLE);
                    break;
                case 1: // 请求失败
                    rv.setVisibility(View.GONE);
                    msView.show(4112);
                    break;

                case 2: // 初始化
                    if (rv != null && msView != null) {
                        rv.setVisibility(View.GONE);
                        msView.show(4353);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        executor = KuyuApplication.application.executor;
        lock_refresh = true;
        // Paired with the unregister in onDestroy, so events are received for the whole life of
        // the fragment.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The order matters: views must exist before initData sets the layout manager and before
        // the init task's handler message and callbacks touch rv and msView.
        View view = inflater.inflate(R.layout.fm_layout_correction, container, false);
        actualFrag = this;
        initView(view);
        initData();
        new InitialisationCorrection().execute("");
        setListener();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops queued status messages and any pending delayed retry, so they cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // For example, with status 2 this matches "getCorrection2".
        if (event.message.equals(("getCorrection" + status))) { // 第一次获取作业时刷新
            if (correctionList != null && correctionList.size() > 0) {
                // The new adapter wraps correctionList itself, so later pages appended to that
                // list only need notifyDataSetChanged in the "update" branch.
                mAdapter = new CorrectionTodoAdapter(correctionList, getActivity(), actualFrag);
                mAdapter.setMode(SwipeItemManagerInterface.Mode.Single);
                rv.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                rv.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
            dismissProgressDialog();
        } else if (event.message.equals(("deleteCorrection" + status))) { // 左滑删除作业
            mAdapter.remove(deletePos);
        } else if (event.message.equals(("update" + status))) { // 加载更多后刷新
            if (correctionList != null && correctionList.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.message.contains("correctionSend_")) {
            // For example, "correctionSend_abc" yields "abc", the text between the first and
            // second underscores.
            String correctionid = event.message.split("_")[1];
            if (correction != null && correction.getCorrectionid().equals(correctionid)) {
            }
        }
        // Runs after every event, so an empty list always ends with the empty layout showing.
        if (correctionList == null || correctionList.size() == 0) {
            rv.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View view) {
        rv = (UltimateRecyclerView) view.findViewById(R.id.rv);
        ll_nodata = (LinearLayout) view.findViewById(R.id.empty_layout);
        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
    }

    @Override
    protected void initData() {
        // A placeholder empty list; the adapter is replaced once the first page event arrives.
        List<Correction> corrections = new ArrayList<>();
        user = KuyuApplication.getUser_2();
        mAdapter = new CorrectionTodoAdapter(corrections, getActivity(), actualFrag);
        mAdapter.setMode(SwipeItemManagerInterface.Mode.Single);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
    }

    public void delete_correction(final String itemId, final int pos) {
        // On server success, the local delete runs on the shared executor off the main thread; a
        // failure leaves the item in both the list and the database.
        RestClient.getApiService().delete_correction(user.getDeviceid(), user.getVerify(), user.getUserId(), itemId, new retrofit.Callback<Value>() {
            @Override
            public void success(Value value, Response response) {
                executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        CorrectionEngine correctionEngine = new CorrectionEngine();
                        correctionEngine.deleteCorrection(user, itemId);
                        // Must be set before posting, because the main-thread subscriber reads
                        // deletePos when it handles the event.
                        deletePos = pos;
                        EventBus.getDefault().post(new BusEvent("deleteCorrection" + status));
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    public void goToCorrection(final int position) {
        // Out-of-range positions do nothing; no request is sent.
        if (position >= 0 && position < correctionList.size()) {
            RestClient.getApiService().set_homework_viewed(user.getDeviceid(), user.getVerify(), user.getUserId(), correctionList.get(position).getCorrectionid(),
                    new retrofit.Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> stringObjectMap, Response response) {
                            try {
                                Correction correction = correctionList.get(position);
                                correctionList.get(position).setView_by("1");
                                mAdapter.notifyDataSetChanged();
                                Bundle bundle = new Bundle();
                                // A form_show_type of "repeatSpeakH" gives type 200; anything else
                                // gives 100. The type is passed to construceHomeworkBean.
                                int type = "repeatSpeakH".equals(correction.getForm_show_type()) ? 200 : 100;
                                bundle.putSerializable("homework", HomeworkBean.construceHomeworkBean(correction, type));
                                // The callback can arrive after the fragment is detached; then the
                                // item is still marked viewed, but no screen is opened.
                                if (getActivity() != null) {
                                    Intent intent = new Intent(getActivity(), HomeworkDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        }
    }

    @Override
    protected void setListener() {
        rv.enableLoadmore();
        rv.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Another page is requested only when no request is in flight and the list size is
                // a nonzero multiple of 15. For example, 30 items triggers a request, while 37
                // means the last page was short, so nothing more is fetched.
                if (!lock_refresh && correctionList.size() > 0 && (correctionList.size() % 15 == 0)) {
                    lock_refresh = true;
                    getCorrection(pageCursor);
                }
            }
        });
    }

    /**
     * Requests the first page. On success it replaces the list contents and leaves pageCursor at
     * the page time of the last bean. Message 0 is sent even when the wrapper is null.
     */
    private void getCorrection() {
        RestClient.getApiService().get_reply_list(user.getDeviceid(), user.getVerify(), user.getUserId(), 15, new retrofit.Callback<CorrectionHistoryWrapper>() {
            @Override
            public void success(CorrectionHistoryWrapper correctionHistoryWrapper, Response response) {
                handler.sendEmptyMessage(0);
                if (correctionHistoryWrapper != null) {
                    correctionList.clear();
                    List<CorrectionHistoryBean> c = correctionHistoryWrapper.getHomeworks();
                    for (CorrectionHistoryBean cor : c) {
                        correctionList.add(cor.constructCorrection());
                        pageCursor = cor.getPage_time();
                    }
                    // Unlocks paging only after a non-null first page has been stored.
                    lock_refresh = false;
                    EventBus.getDefault().post(new BusEvent("getCorrection" + status));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                handler.sendEmptyMessage(1);
                error.printStackTrace();
            }
        });
    }

    /**
     * Requests the page that follows the given time cursor and appends it. A failure also clears
     * the lock, so a later scroll can retry.
     */
    private void getCorrection(long time) {
        RestClient.getApiService().get_reply_list(user.getDeviceid(), user.getVerify(), user.getUserId(), 15, time,
                new retrofit.Callback<CorrectionHistoryWrapper>() {
            @Override
            public void success(CorrectionHistoryWrapper correctionHistoryWrapper, Response response) {
                // A null wrapper leaves lock_refresh set, so no further pages are requested after
                // it.
                if (correctionHistoryWrapper != null) {
                    List<CorrectionHistoryBean> c = correctionHistoryWrapper.getHomeworks();
                    for (CorrectionHistoryBean cor : c) {
                        pageCursor = cor.getPage_time();
                        correctionList.add(cor.constructCorrection());
                    }
                    lock_refresh = false;
                    EventBus.getDefault().post(new BusEvent("update" + status));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                lock_refresh = false;
                error.printStackTrace();
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading state, then reloads the first page after 500 ms; the list is cleared
        // only when that request succeeds.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCorrection();
            }
        }, 500);
    }

    private class InitialisationCorrection extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... arg0) {
            // Read before any request is sent, so the event names built in the callbacks carry the
            // right status.
            status = bundle.getInt("status");
            // Swaps in a new empty list. The initData adapter keeps its own list until the
            // first-page event installs an adapter over this one.
            correctionList = null;
            correctionList = new ArrayList<>();
            CorrectionEngine correctionEngine = new CorrectionEngine();
            // Wipes all locally stored corrections for the user before fresh data is fetched.
            correctionEngine.full_delete(user);
            handler.sendEmptyMessage(2);
            // Retrofit delivers the result through the callback, so this returns immediately and
            // the task's own result is unused.
            getCorrection();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
