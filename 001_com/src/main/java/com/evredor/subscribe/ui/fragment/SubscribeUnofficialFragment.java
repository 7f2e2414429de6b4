/*
 * Lists the items returned by ApiManager.getSubAlbumsList for the user inside a multi-status
 * container that switches between content, empty, error and network-error views. getContentData
 * requests the list with pageNo and PAGE_SIZE. updateView keeps only items whose course_type is 1
 * or 2 and decides between content and empty. Pull-to-refresh and SubscribedCourseEvent both call
 * getContentData again. The retry button either reloads or, when the container status is 2, opens
 * StudyActivity with learn set to discoveryTask. Tapping an item opens a detail screen chosen by
 * course type and album flag, and saves its code to preferences.
 */
package com.evredor.subscribe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.AlbumListData;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.subscribe.event.SubscribedCourseEvent;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.subscribe.ui.adapter.SubscribeUnofficialAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeUnofficialFragment extends BaseMultiStatusFragment {
    private MySubscriptionActivity activity;
    private User user;
    private SubscribeUnofficialAdapter adapter;
    /**
     * Starts at 1 and refresh sets it back to 1. At 1, updateView clears data before appending,
     * and a failed load shows the error views.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size, so one request asks for up to 10000 items; load-more stays disabled.
     */
    private static final int PAGE_SIZE = 10000;
    private RecyclerView rvList;
    private SmartRefreshLayout srl;
    /**
     * Holds only the kept items of course_type 1 or 2; click positions index into it because the
     * adapter is given this list.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> data = new ArrayList<>();

    public static SubscribeUnofficialFragment newInstance() {
        SubscribeUnofficialFragment fragment = new SubscribeUnofficialFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MySubscriptionActivity, or this cast throws a ClassCastException.
        this.activity = (MySubscriptionActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so SubscribedCourseEvent reaches this fragment
        // until it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscribe_unofficial, container, false);
        initData();
        // initView must run before getData, because the load callbacks use srl and the status
        // container that it sets up.
        initView(rootView);
        getData();
        return rootView;
    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
    }

    private void initView(View rootView) {
        // Assigned to the field inherited from BaseMultiStatusFragment; rvList and srl are then
        // looked up inside it.
        multipleStatusContainer = rootView.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> {
            // In status 2 the retry button opens StudyActivity on its discovery task instead of
            // reloading; every other status calls retry().
            if (multipleStatusContainer.getViewStatus() == 2) {
                intentToDiscoveryPage();
            } else {
                retry();
            }
        });
        rvList = multipleStatusContainer.findViewById(R.id.rvList);
        srl = multipleStatusContainer.findViewById(R.id.srl);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubscribeUnofficialAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Taps that isFastClick(500) reports are ignored before any navigation, preference
                // write or tracking.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                if (CommonUtils.isListPositionValid(data, position)) {
                    MateRecommendEntity.DataDTO.ListDTO entity = data.get(position);
                    entity.setPlayPower(true);
                    // Types 1 and 2 go to the album page and type 6 to the course detail page. Any
                    // other type opens nothing but still has its code saved and the action
                    // tracked.
                    if (entity.getCourse_type() == 2
                            || entity.getCourse_type() == 1) {
                        intentToAlbumPage(entity);
                    } else if (entity.getCourse_type() == 6) {
                        intentToCourseDetailPage(entity);
                    }
                    // Records the tapped item's code under curRadioCourseCode whether or not a
                    // page was opened.
                    PreferenceUtil.commitString("curRadioCourseCode", entity.getCode());

                    //埋点：更换课程 (自主订阅内容-更换课程-发现课程)
                    AppTrackUtils.uploadPageAction(activity, "Subscribe_ChangeCourse_ChangeDiscoverCourse");
                }
            }
        });

        this.srl.setEnableLoadMore(false);
        this.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void getContentData() {
        // Requests the list for the current user's id with the current pageNo and PAGE_SIZE.
        ApiManager.getSubAlbumsList(user.getUserId(), pageNo, PAGE_SIZE, new HttpCallback<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper albumListWrapper) {
                // The response can arrive after the activity starts finishing or the fragment is
                // detached; in that case the views are left untouched.
                if (!activity.isFinishing() && isAdded()) {
                    srl.finishRefresh();
                    srl.setNoMoreData(true);
                    AlbumListData albumListData = albumListWrapper.getData();
                    // With null data the indicator stops, but the list and status view stay as
                    // they were.
                    if (albumListData != null) {
                        updateView(albumListData.getList());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!activity.isFinishing() && isAdded()) {
                    srl.finishRefresh();
                    srl.setNoMoreData(true);
                    // Error views replace the content only when pageNo is 1; NetUtil decides
                    // between the general error view and the network error view.
                    if (pageNo == 1) {
                        if (NetUtil.isNetworkOk(activity)) {
                            showError();
                        } else {
                            showNetworkError();
                        }
                    }
                }
            }
        });
    }

    private void updateView(List<MateRecommendEntity.DataDTO.ListDTO> dataTemp) {
        if (CommonUtils.isListValid(dataTemp)) {
            if (pageNo == 1) {
                data.clear();
            }

            // Example: types [1, 6, 2] keep the first and third item, so two rows show and
            // showContent runs. Types [6, 6] keep none, which leaves data empty and calls
            // showEmpty.
            for (int i = 0; i < dataTemp.size(); i++) {
                if (dataTemp.get(i).getCourse_type() == 2
                        || dataTemp.get(i).getCourse_type() == 1) {
                    this.data.add(dataTemp.get(i));
                }
            }

            this.adapter.setList(data);

            // Any kept item switches the container from its loading, error or empty view to
            // content.
            if (data.size() > 0) {
                showContent();
            }
            if (data.size() == 0) {
                showEmpty();
            }
        } else {
            // A response that fails isListValid clears data and switches to the empty view without
            // calling setList.
            data.clear();
            showEmpty();
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    /**
     * Opens StudyActivity with learn set to discoveryTask.
     */
    private void intentToDiscoveryPage() {
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("learn", "discoveryTask");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribedCourseEvent event) {
        getContentData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering matches onCreate, so no event reaches the fragment after it is destroyed;
        // pending messages on the inherited handler are dropped too.
        handler.removeCallbacksAndMessages(null);
    }

    public void refresh() {
        // The 500 ms delay is posted on rvList. When offline, only the refresh indicator stops, so
        // the current list and status view remain.
        rvList.postDelayed(() -> {

            if (NetUtil.isNetworkOk(activity)) {
                pageNo = 1;
                getContentData();
            } else {
                srl.finishRefresh();
            }
        }, 500);
    }

    private void intentToAlbumPage(MateRecommendEntity.DataDTO.ListDTO entity) {
        // isIs_album selects MateCurriculumDetailActivity; otherwise
        // CurriculumRecommendDetailActivity gets the same entity.
        if (entity.isIs_album()) {
            MateCurriculumDetailActivity.newIntence(activity, entity);
        } else {
            CurriculumRecommendDetailActivity.newIntence(activity, entity);
        }
    }

    /**
     * Passes the item's code and course type to CustomCourseDetailActivity.
     */
    private void intentToCourseDetailPage(MateRecommendEntity.DataDTO.ListDTO entity) {
        //进入课程详情
        CustomCourseDetailActivity.newInstance(activity, entity.getCode(), entity.getCourse_type());
    }
}
