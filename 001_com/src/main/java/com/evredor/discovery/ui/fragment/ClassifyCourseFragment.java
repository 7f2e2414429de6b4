/*
 * Shows one channel's courses as a paged list fetched through ApiManager.getMateList, with a sort
 * popup and a member-free toggle that each restart paging. onCreateView sets up the user, then the
 * views, then issues the first request, and the HTTP callbacks drive loading, no-net and empty
 * states through the shared offset and datas fields. The channel id picks the adapter: the live id
 * gets LiveCourseNewAdapter and hides the filter row, and any other id gets RadioCourseNewAdapter.
 * Both adapters read the same datas list and report row taps back through onItemClick(int).
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.discovery.ui.activity.ClassifyCourseActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.adapter.LiveCourseNewAdapter;
import com.evredor.mate.adapter.RadioCourseNewAdapter;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.CommonUtils;
import com.evredor.view.CustomPartShadowPopupView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class ClassifyCourseFragment extends BaseFragment implements View.OnClickListener, LoadMoreRecyclerView.LoadingListener, MultipleStatusView.RetryListerner, CustomPartShadowPopupView.MyItemClickListener, RadioCourseNewAdapter.Callback {

    /**
     * Set only in onAttach, so this fragment can be hosted only by ClassifyCourseActivity; the
     * HTTP callbacks use it to detect a finished host.
     */
    private ClassifyCourseActivity activity;
    private String channelUUID;
    private String lanCode;
    /**
     * Compared with channelUUID in initView and updateView, so both must agree on which adapter
     * exists; the other adapter field stays null.
     */
    private final String LIVE_CHANNEL_UUID = "course_listLive";

    private MultipleStatusView msView;
    private View llFiltrate, llSort;
    private LoadMoreRecyclerView rvRecycler;

    private LiveCourseNewAdapter liveCourseAdapter;
    private RadioCourseNewAdapter radioCourseAdapter;

    private TextView tvSort;
    private TextView tvMemberFree;
    private View emptyView;
    private User user;

    private final int PAGE_SIZE = 8;//每页数量
    /**
     * Paging position. After each non-empty page it is recomputed as datas.size() / PAGE_SIZE;
     * values 0 and 1 both mean a fresh first load.
     */
    private int offset = 1;//请求下一页
    private String sortName;
    private String sortKey;//排序关键字
    /**
     * One list is shared by reference with whichever adapter is built, so updates here show after
     * notifyDataSetChanged.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> datas = new ArrayList<>();
    //会员课程免费
    private boolean freeForMember = false;

    private CustomPartShadowPopupView popupView;

    public ClassifyCourseFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments bundle is required, because onCreate reads it without a null check.
     */
    public static ClassifyCourseFragment newInstance(String channelUUID, String lanCode) {
        ClassifyCourseFragment fragment = new ClassifyCourseFragment();
        Bundle args = new Bundle();
        args.putString("channelUUID", channelUUID);
        args.putString("lanCode", lanCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelUUID = getArguments().getString("channelUUID");
        lanCode = getArguments().getString("lanCode");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ClassifyCourseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classify_course, container, false);
        // Order matters: getData reads user, and its callbacks use rvRecycler and msView, so both
        // init steps must run first.
        initData();
        initView(view);
        getData();
        return view;
    }


    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        llFiltrate = view.findViewById(R.id.ll_filtrate);

        tvMemberFree = view.findViewById(R.id.tv_member_free);
        tvMemberFree.setOnClickListener(this);

        llSort = view.findViewById(R.id.ll_sort);
        tvSort = view.findViewById(R.id.tv_sort);
        // Restores the chosen sort label when the view is rebuilt after a sort was picked.
        if (!TextUtils.isEmpty(sortName)) {
            tvSort.setText(sortName);
        }
        llSort.setOnClickListener(this);

        rvRecycler = view.findViewById(R.id.rv_recycler);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        if (LIVE_CHANNEL_UUID.equals(channelUUID)){
            liveCourseAdapter = new LiveCourseNewAdapter(activity, datas, this);
            rvRecycler.setAdapter(liveCourseAdapter);
            llFiltrate.setVisibility(View.GONE);
        } else {
            radioCourseAdapter = new RadioCourseNewAdapter(activity, datas, this);
            rvRecycler.setAdapter(radioCourseAdapter);
        }
        rvRecycler.setLoadingListener(this);
        msView = view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        emptyView = view.findViewById(R.id.ll_empty);

        // The list stays hidden behind the loading view until the first response arrives.
        rvRecycler.setVisibility(View.GONE);
        msView.showLoading();
    }

    private void getData() {
        ApiManager.getMateList(user.getDeviceid(), user.getUserId(), user.getVerify(), PAGE_SIZE, offset, System.currentTimeMillis() + "", channelUUID, new HttpCallback<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity response) {
                // Drops the response if the fragment has left its host, since the views and
                // getString below need an attached fragment.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                msView.closeLoadingView();
                rvRecycler.refreshComplete();
                rvRecycler.setVisibility(View.VISIBLE);
                updateView(response);
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                rvRecycler.refreshComplete();
                // The no-network page replaces the list only for offset 0 or 1 requests. Other failures
                // keep the rows already shown, step the offset back and toast.
                if (offset == 0 || offset == 1) {
                    rvRecycler.setVisibility(View.GONE);
                    msView.showNoNet();
                } else {
                    offset -= 1;
                }
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    private void updateView(MateRecommendEntity response) {
        // Assumes getData() is non-null; only the inner list is checked.
        List<MateRecommendEntity.DataDTO.ListDTO> list = response.getData().getList();
        if (CommonUtils.isListValid(list)) {
            // The list is cleared before appending only when offset is 0 or 1. In every other case the
            // new rows go after the ones already shown.
            if (offset == 0 || offset == 1){ datas.clear();}
            datas.addAll(list);
            // Integer division keeps the page count. Example: two full pages give 16 / 8 = 2, so
            // the next onLoadMore asks for 3. A short page of 5 after 8 gives 13 / 8 = 1.
            offset = datas.size() / PAGE_SIZE ;
        } else {
            // An empty result shows the empty view only on a reset load (offset 0). An empty page
            // while loading more leaves the rows as they are.
            if (offset == 0){
                datas.clear();
                rvRecycler.setEmptyView(emptyView);
            }
        }
        if (channelUUID.equals(LIVE_CHANNEL_UUID)){
            liveCourseAdapter.notifyDataSetChanged();
        } else {
            radioCourseAdapter.notifyDataSetChanged();
        }

        // A page shorter than PAGE_SIZE (e.g. 5 of 8) means the server has no more rows, so
        // load-more is switched off.
        if (list != null && list.size() < PAGE_SIZE) {
            rvRecycler.setNoMore(true);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_sort) {
            showSortPopupWindow();
        } else if (v.getId() == R.id.tv_member_free) {//会员课程免费
            // Toggles the flag and shows the state by text colour only (highlighted when on).
            // Setting offset to 0 makes the next success replace the list instead of appending.
            if (freeForMember) {
                tvMemberFree.setTextColor(ContextCompat.getColor(activity, R.color.color_0a2b40));
                freeForMember = false;
            } else {
                tvMemberFree.setTextColor(ContextCompat.getColor(activity, R.color.color_2c98f9));
                freeForMember = true;
            }
            offset = 0;
            getData();
        }
    }

    /**
     * 显示排序弹框
     */
    private void showSortPopupWindow() {
        // Marks the sort button as open with a selected background and a taller bottom padding.
        // onDismiss restores the normal background and uses the top padding for the bottom again.
        llSort.setBackgroundResource(R.drawable.drawable_sort_selected);
        int paddingLeftAndRight = getResources().getDimensionPixelOffset(R.dimen.margin_20);
        int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.dp16);
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.dp5);
        llSort.setPadding(paddingLeftAndRight, paddingTop, paddingLeftAndRight, paddingBottom);
        // The popup is built once and reused. Later calls only re-register the listener and show
        // it again.
        if (popupView == null) {
            popupView = (CustomPartShadowPopupView) new XPopup.Builder(getContext())
                    .atView(llFiltrate)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            llSort.setBackgroundResource(R.drawable.drawable_price_normal);
                            llSort.setPadding(paddingLeftAndRight, paddingTop, paddingLeftAndRight, paddingTop);
                        }
                    })
                    .asCustom(new CustomPartShadowPopupView(activity));
        }
        popupView.setOnItemClickListener(this);
        popupView.show();
    }

    @Override
    public void retry() {
        // Swaps the no-net page for a different status view, then retries after 500 ms with the
        // current offset.
        msView.show(4353);
        msView.postDelayed(() -> getData(), 500);
    }

    @Override
    public void onItemClick(String sortKey, String sortName) {
        this.sortKey = sortKey;
        this.sortName = sortName;
        offset = 0;
        getData();
        popupView.dismiss();
        tvSort.setText(sortName);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes datas directly, so it relies on the adapter rows matching datas
        // one-to-one. Album items open MateCurriculumDetailActivity and the rest open
        // CurriculumRecommendDetailActivity.
        MateRecommendEntity.DataDTO.ListDTO listDTO = datas.get(position);
        if (listDTO.isIs_album()){
            MateCurriculumDetailActivity.newIntence(getLifecycleActivity(), listDTO );

        }else {
            CurriculumRecommendDetailActivity.newIntence(getLifecycleActivity(),listDTO);
        }
    }

    @Override
    public void onLoadMore() {
        // Advances one page before requesting. If the request fails at an offset above 1,
        // onFailure steps it back, so a retry asks for the same page.
        offset += 1;
        getData();
    }
}
