/*
 * Lists the user's collected albums inside MySubscriptionActivity, reusing
 * SubscribeUnofficialAdapter and the fragment_subscribe_unofficial layout.
 * ApiManager.getCollectAlbums takes no paging arguments, so each load returns the whole
 * collection. updateView then replaces the backing list and switches the multi-status container to
 * content or empty. Pull-to-refresh reloads after a 500 ms delay if the network is up. Tapping an
 * item opens one of two detail screens depending on whether the item is an album.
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
import com.evredor.bean.AlbumListData;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.subscribe.ui.adapter.SubscribeUnofficialAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseMultiStatusFragment {

    private MySubscriptionActivity activity;
    private SmartRefreshLayout srl;
    private RecyclerView rvList;
    private SubscribeUnofficialAdapter adapter;
    private User user;
    /**
     * Holds the list behind the adapter. Click positions index into it, so it is always replaced
     * as a whole and never merged.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> data = new ArrayList<>();

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MySubscriptionActivity, or attaching throws ClassCastException. The
        // response callbacks check this activity for isFinishing.
        activity = (MySubscriptionActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscribe_unofficial, container, false);
        initData();
        // initData runs first so that user is set before getContentData reads user.getUserId().
        // initView runs next so the views exist before any response is handled.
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
            // View status 2 makes the retry button open the discovery page; any other status
            // retries the load.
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
                if (CommonUtils.isListPositionValid(data, position)) {
                    MateRecommendEntity.DataDTO.ListDTO dto = data.get(position);
                    // Items that are present but null are skipped, so neither detail screen is
                    // opened for them.
                    if (dto==null) return;
                    // Albums go to MateCurriculumDetailActivity and everything else goes to
                    // CurriculumRecommendDetailActivity, each with the whole item.
                    if( dto.isIs_album()) {
                        MateCurriculumDetailActivity.newIntence(activity, dto);
                    }else {
                        CurriculumRecommendDetailActivity.newIntence(activity, dto);
                    }
                }
            }
        });

        // Load-more is off because the collection request has no paging.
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
        ApiManager.getCollectAlbums(user.getUserId(), new HttpCallback<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper albumListWrapper) {
                // The guard drops responses that arrive after the activity is finishing or the
                // fragment has left its activity, before any view is touched.
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                srl.finishRefresh();
                srl.setNoMoreData(true);
                // This local data is the response payload and shadows the field of the same name;
                // updateView then fills the field.
                AlbumListData data = albumListWrapper.getData();
                if (data != null) {
                    List<MateRecommendEntity.DataDTO.ListDTO> list = data.getList();
                    updateView(list);
                }else {
                    // A response without a payload is treated as an error and shows the error
                    // view.
                    showError();
                }
            }

            @Override
            public void onFailure() {
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                srl.finishRefresh();
                srl.setNoMoreData(true);

                // A failure shows the generic error while online, and the network error while
                // offline.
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
            // The list is cleared first, so every successful load fully replaces the previous
            // list.
            data.clear();
            data.addAll(list);
            adapter.setList(data);

            // showContent runs only when the container reports status 1. For any other status, the
            // adapter gets the new rows but the container keeps its current view.
            if (multipleStatusContainer.getViewStatus()==1){
                showContent();
            }
            srl.setNoMoreData(true);
        }else {
            // A null or empty result clears the backing list and shows the empty view.
            data.clear();
            showEmpty();
        }

    }

    private void intentToDiscoveryPage(){
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("learn", "discoveryTask");
        startActivity(intent);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    public void refresh() {
        // The 500 ms delay runs before the network check. Offline, it only stops the refresh
        // animation and leaves the current rows and status view unchanged.
        rvList.postDelayed(()->{
            if (NetUtil.isNetworkOk(activity)){
                getContentData();
            }else {
                srl.finishRefresh();
            }

        },500);

    }

}
