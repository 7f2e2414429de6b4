/*
 * Shows one paged list of competition works in a two-column staggered grid, where a like can be
 * toggled in place and a tap opens the work's video. The list loads when the fragment becomes
 * visible while still on page 1. After that the parent drives onRefresh and onLoadMore, which set
 * pageNum and call getList. getList fetches 20 items per page, replaces or appends to the adapter
 * and to the beanList mirror, and reports back through RefreshLoadMoreListener. EventBus
 * subscriptions, held from onCreate until onDestroy, reload the list after an upload or patch the
 * like state of the work last opened.
 */
package com.evredor.mate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.ContestLikeResult;
import com.evredor.contest.ui.activity.ContestVideoActivity;
import com.evredor.databinding.FragmentMateCompetitionListBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.MateCompetitionListAdapter;
import com.evredor.mate.entity.MateCompetitionItemRefreshEvent;
import com.evredor.mate.entity.MateCompetitionUploadRefreshEvent;
import com.evredor.talklive.activity.DiscoveryActivity;
import com.evredor.talklive.bean.MateCompetitionBean;
import com.evredor.talklive.bean.MateCompetitionListBean;
import com.evredor.utils.CommonUtils;
import com.evredor.view.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MateCompetitionListFragment extends LazyLoadBaseFragment implements OnItemClickListener {

    /**
     * Cast from the context in onAttach, so a host other than DiscoveryActivity throws
     * ClassCastException. Callbacks use it to check that the screen is still alive, and showEmpty
     * uses it as the inflater context.
     */
    private DiscoveryActivity activity;

    private FragmentMateCompetitionListBinding binding;
    private User user;
    private MateCompetitionListAdapter adapter;
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment re-created by the
     * system has a null listener. Every use is therefore null-checked.
     */
    private MateCompetitionFragment.RefreshLoadMoreListener listener;

    /**
     * Used only when there is no arguments bundle. A bundle without the "type" key yields null
     * instead.
     */
    private String type = "2";
    /**
     * Page 1 means the next successful load replaces the list instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Mirrors what has been loaded into the adapter and is read only to decide whether the empty
     * view is needed.
     */
    private List<MateCompetitionListBean> beanList = new ArrayList<>();
    /**
     * Together with clickPosition, records which row opened the video screen, so a later item
     * refresh event can update that row.
     */
    private long clickWorksId = 0;
    private int clickPosition = 0;

    public static MateCompetitionListFragment newInstance(String type,
                                                          MateCompetitionFragment.RefreshLoadMoreListener listener) {
        MateCompetitionListFragment fragment = new MateCompetitionListFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (DiscoveryActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = KuyuApplication.getUser_2();

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }

        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMateCompetitionListBinding.inflate(
                LayoutInflater.from(getContext()));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items are not moved between the two columns to fill gaps after
        // layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rvList.setLayoutManager(layoutManager);

        adapter = new MateCompetitionListAdapter();
        adapter.setType(type);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only taps on the praise icon or the like count are child clicks, and both go to
        // onPraiseClick.
        adapter.addChildClickViewIds(R.id.img_praise, R.id.tv_praise_num);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onPraiseClick(MateCompetitionListFragment.this.adapter.getData().get(position), position);
            }
        });

        // The cast relies on the RecyclerView default animator being a DefaultItemAnimator.
        // Turning change animations off lets a like update through setData redraw the row without
        // a cross-fade.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Refreshes on every return to the tab until a load-more has moved pageNum past 1; after
        // that, revisiting keeps the loaded pages.
        if (pageNum == 1) {
            onRefresh();
        }
    }

    public void onPraiseClick(MateCompetitionListBean data, int position) {
        if (data == null) {
            return;
        }
        // Sends 0 when the work is already liked and 1 otherwise. Local state flips only after
        // success, and the count comes from the server reply, so a failure leaves the row as it
        // was.
        ApiManager.contestLike(data.getIsLikes() ? 0 : 1, data.getWorksId(), new HttpCallback<ContestLikeResult>() {

            @Override
            public void onSuccess(ContestLikeResult bean) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                data.setIsLikes(!data.getIsLikes());
                data.setLikes(bean.getData().getLikes());
                adapter.setData(position, data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void onLoadMore() {
        // The page number is raised before the request is sent and is lowered again on failure, so
        // a failed load-more asks for that page next time.
        pageNum++;

        getList();
    }

    public void onRefresh() {
        pageNum = 1;

        getList();
    }

    /**
     * Requests the current pageNum with a fixed page size of "20", reloading the user first if
     * onCreate found none.
     */
    private void getList() {
        if (user == null) {
            user = KuyuApplication.getUser_2();
        }
        ApiManager.getCompetitionList(String.valueOf(pageNum), "20",
                user.getUserId(), type, new HttpCallback<MateCompetitionBean>() {

                    @Override
                    public void onSuccess(MateCompetitionBean bean) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }
                        // Both finish calls are made because the same callback serves a refresh
                        // and a load-more.
                        if (listener != null) {
                            listener.finishRefresh();
                            listener.finishLoadMore();
                        }
                        MateCompetitionBean data = bean.getData();
                        if (data == null) {
                            showEmpty();
                            return;
                        }
                        List<MateCompetitionListBean> maps = bean.getData().getMaps();
                        int page = pageNum;
                        if (CommonUtils.isListValid(maps)) {
                            // A short page marks the end, for example 13 items on page 3, but
                            // those 13 items are still shown.
                            if (maps.size() < 20) {
                                if (listener != null) {
                                    listener.noMoreData();
                                }
                            }
                            // Page 1 clears the mirror, replaces the adapter data and scrolls to
                            // the top; later pages are appended.
                            if (pageNum == 1) {
                                beanList.clear();

                                adapter.setList(maps);
                                binding.rvList.scrollToPosition(0);
                            } else {
                                adapter.addData(maps);
                            }
                            beanList.addAll(maps);
                        } else {
                            // An empty page stops further loading, and the empty view appears only
                            // when nothing was loaded before, so an empty page 3 keeps the rows
                            // already shown.
                            if (listener != null) {
                                listener.noMoreData();
                            }
                            if (!CommonUtils.isListValid(beanList)) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The parent's indicators are stopped before the isAdded check, so they
                        // end even if the fragment has detached.
                        if (listener != null) {
                            listener.finishRefresh();
                            listener.finishLoadMore();
                        }
                        if (!isAdded()) {
                            return;
                        }
                        if (!CommonUtils.isListValid(beanList)) {
                            showEmpty();
                        }
                    }
                });
    }

    /**
     * Inflates a new empty layout on each call, restyling the title in white bold and the body in
     * the normal typeface, and hands it to the adapter.
     */
    private void showEmpty() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_common_multiple_status_empty, null);
        TextView tvTitle = emptyView.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        TextView tvContent = emptyView.findViewById(R.id.tvContent);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (DoubleUtils.isFastDoubleClick()) { //双击处理
            return;
        }
        MateCompetitionListBean bean = (MateCompetitionListBean) adapter.getData().get(position);
        // The id and position are kept so getItemRefreshEvent can match the event to this row when
        // the video screen reports a like change.
        clickWorksId = bean.getWorksId();
        clickPosition = position;
        ContestVideoActivity.start(getLifecycleActivity(), bean.getType(),
                String.valueOf(bean.getTeamId()), bean.getWorksId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(MateCompetitionUploadRefreshEvent event) {
        // Events arriving while the fragment is hidden are ignored, so only the visible list
        // reloads.
        if (!isVisible()) {
            return;
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemRefreshEvent(MateCompetitionItemRefreshEvent event) {
        long worksId = event.getWorksId();
        if (!isVisible()) {
            return;
        }
        // Only an event for the work last opened is applied, and it is written to the position
        // recorded at click time.
        if (worksId != clickWorksId) {
            return;
        }
        MateCompetitionListBean bean = adapter.getData().get(clickPosition);
        bean.setIsLikes(event.getIsLikes());
        bean.setLikes(event.getLikes());
        adapter.setData(clickPosition, bean);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

}
