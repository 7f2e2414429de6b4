/*
 * Shows, inside MySubscriptionActivity, the user's subscribed albums, keeping only entries whose
 * course type is 6. One request to ApiManager.getSubAlbumsList with a very large page size fetches
 * them all. Pull-to-refresh and any SubscribedCourseEvent from EventBus both call getContentData.
 * A successful response passes through updateView, which rebuilds the data list behind the
 * SubscribeUnofficialAdapter and switches the multi-status container to content or empty. A
 * failure shows an error or network-error view depending on connectivity. Tapping an item marks it
 * playable, stores its code in preferences, logs a tracking action and opens a detail screen
 * chosen by course type.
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

public class AccompanyingVideoFragment extends BaseMultiStatusFragment {

    /**
     * The huge page size, together with load-more being disabled, is what makes a single request
     * return the whole subscription list.
     */
    private static final int PAGE_SIZE = 10000;

    private MySubscriptionActivity activity;
    private SmartRefreshLayout srl;
    private RecyclerView rvList;
    private SubscribeUnofficialAdapter adapter;
    private User user;
    /**
     * pageNo is only ever set to 1 in this class. As a result, updateView always clears before
     * adding, and onFailure always goes on to the error views.
     */
    private int pageNo=1;
    /**
     * Holds the filtered items handed to the adapter. Click positions from the adapter index into
     * this list, so it must match what the adapter shows.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> data = new ArrayList<>();

    public static AccompanyingVideoFragment newInstance() {
        return new AccompanyingVideoFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MySubscriptionActivity, or attaching throws
        // ClassCastException. The callbacks use this reference for isFinishing and as the
        // navigation context.
        activity = (MySubscriptionActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events are received for the
        // whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscribe_unofficial, container, false);
        // initData must run before any request because getContentData dereferences user. initView
        // must run before it too, because the callbacks touch srl, adapter and
        // multipleStatusContainer.
        initData();
        initView(view);
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }


    private void initView(View view) {
        multipleStatusContainer =(MultipleStatusContainer) view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> {
            // When the container reports status 2, its retry button opens the discovery page
            // instead of reloading; every other status retries the load.
            if (multipleStatusContainer.getViewStatus()==2){
                intentToDiscoveryPage();
            }else {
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that come within 500 ms of the previous one are dropped, so a double tap
                // cannot open two detail screens.
                if (ClickCheckUtils.isFastClick(500)) return;
                if (CommonUtils.isListPositionValid(data, position)) {
                    MateRecommendEntity.DataDTO.ListDTO dto = data.get(position);
                    // setPlayPower(true) mutates the item in the shared list before it is passed
                    // to the detail screen.
                    dto.setPlayPower(true);
                    // Types 1 and 2 route through intentToAlbumPage and type 6 goes to
                    // CustomCourseDetailActivity. Any other type opens nothing but still records
                    // the code and the tracking action below.
                    if(dto.getCourse_type() == 2 || dto.getCourse_type() == 1){
                        intentToAlbumPage(dto);
                    }else if(dto.getCourse_type() == 6){
                        intentToCourseDetailPage(dto);
                    }
                    // The code is written under "curRadioCourseCode" on every valid tap, after the
                    // navigation call.
                    PreferenceUtil.commitString("curRadioCourseCode", dto.getCode());
                    AppTrackUtils.uploadPageAction(activity, "Subscribe_ChangeCourse_ChangeDiscoverCourse");
                }

            }
        });

        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    @Override
    public void getContentData() {
            ApiManager.getSubAlbumsList(user.getUserId(), pageNo, PAGE_SIZE, new HttpCallback<AlbumListWrapper>() {
                @Override
                public void onSuccess(AlbumListWrapper albumListWrapper) {
                    // The response can arrive after the activity is finishing or the fragment is
                    // detached, so it returns before touching any view.
                    if (activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    srl.finishRefresh();
                    srl.setNoMoreData(true);
                    AlbumListData data = albumListWrapper.getData();
                    // A null payload leaves the list and the container state as they were.
                    if (data != null) {
                        List<MateRecommendEntity.DataDTO.ListDTO> list = data.getList();
                        updateView(list);
                    }
                }

                @Override
                public void onFailure() {
                    if (activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    srl.finishRefresh();
                    srl.setNoMoreData(true);
                    // This guard would suppress error views on later pages, but with pageNo fixed
                    // at 1 it always falls through.
                    if(pageNo!=1) return;
                    // Connectivity decides which failure view appears: a server-side failure while
                    // online gets the generic error, and offline gets the network error.
                    if (NetUtil.isNetworkOk(activity)) {
                        showError();
                    } else {
                        showNetworkError();
                    }
                }
            });
    }


    private void updateView(List<MateRecommendEntity.DataDTO.ListDTO> list) {
        if(CommonUtils.isListValid(list)){
            // Clearing on page 1 makes a refresh replace the old results instead of appending
            // duplicates.
            if (pageNo==1){
                data.clear();
            }
            // only accompanying videos (course type 6) are listed here
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCourse_type() == 6) {
                    data.add(list.get(i));
                }
            }

            adapter.setList(data);

            // Any type 6 item switches the container from its loading, error or empty view to
            // content.
            if (data.size()>0){
                showContent();
            }

            // For example, a response of five items that are all type 1 is a valid list, but it
            // leaves data empty, so the empty view is shown.
            if (data.size()==0){
                showEmpty();
            }
        }else {
            // A null or empty response clears the backing list and shows the empty view.
            data.clear();
            showEmpty();
        }

    }

    private void intentToDiscoveryPage(){
        Intent intent = new Intent(activity, StudyActivity.class);
        // StudyActivity is opened with the extra "learn" set to "discoveryTask".
        intent.putExtra("learn", "discoveryTask");
        startActivity(intent);
    }

    /**
     * Every posted SubscribedCourseEvent triggers a full reload on the main thread, without the
     * refresh delay or the network check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribedCourseEvent event) {
        getContentData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This clears all pending callbacks and messages on the handler inherited from the base
        // fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    public void refresh() {
        // The reload starts after 500 ms. Offline, it only stops the refresh animation and leaves
        // the list and status view unchanged.
        rvList.postDelayed(()->{
            if (NetUtil.isNetworkOk(activity)){
                pageNo=1;
                getContentData();
            }else {
                srl.finishRefresh();
            }

        },500);

    }

    private void intentToAlbumPage(MateRecommendEntity.DataDTO.ListDTO  dto) {
        // The is_album flag chooses between MateCurriculumDetailActivity and
        // CurriculumRecommendDetailActivity; both receive the whole item.
        if( dto.isIs_album()) {
            MateCurriculumDetailActivity.newIntence(activity, dto);
        }else {
            CurriculumRecommendDetailActivity.newIntence(activity, dto);
        }
    }

    private void intentToCourseDetailPage(MateRecommendEntity.DataDTO.ListDTO  dto){
        CustomCourseDetailActivity.newInstance(activity, dto.getCode(), dto.getCourse_type());
    }
}
