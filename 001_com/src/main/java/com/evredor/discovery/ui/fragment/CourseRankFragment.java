/*
 * Shows a ranked course list for one rank type and language code, loaded page by page from the
 * server inside a CourseRankActivity. newInstance stores both strings in the arguments bundle, and
 * onCreate reads them back. onCreateView loads the user, builds the recycler around the shared
 * datas list and requests the first page. Each load-more triggers getData again with the offset
 * the previous reply returned, and updateView appends the page and turns off load-more once a page
 * comes back short. Tapping a row opens the detail screen for that course.
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.ui.activity.CourseRankActivity;
import com.evredor.discovery.ui.adapter.CourseRankAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门分类列表
 */

public class CourseRankFragment extends BaseFragment implements CourseRankAdapter.MyItemClickListener{

    /**
     * Set in onAttach by casting the host context, so the fragment must sit in a
     * CourseRankActivity or attaching throws ClassCastException; the network callbacks also use it
     * as a liveness check.
     */
    private CourseRankActivity activity;
    private LoadMoreRecyclerView rvRecycler;
    private MultipleStatusView msView;

    private String rankType;
    private String lanCode;

    private User user;
    /**
     * The adapter is handed this same list, so pages are appended to it in place; replacing it
     * with a new list would leave the adapter showing the old one.
     */
    private List<LiveCourseDetail> datas = new ArrayList<>();
    private CourseRankAdapter adapter;
    private final int PAGE_SIZE = 10;
    /**
     * Sent with every request, starting at 0, and replaced by the offset the server returns after
     * each non-empty page rather than being counted locally.
     */
    private int offset = 0;

    public static CourseRankFragment newInstance(String rankType,
                                                 String lanCode) {
        CourseRankFragment fragment = new CourseRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lanCode", lanCode);
        bundle.putString("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rankType = arguments.getString("rankType");
            lanCode = arguments.getString("lanCode");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CourseRankActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_rank, container, false);
        initData();
        initView(view);
        // The first page is requested only after initData and initView, because getData reads user
        // and its callbacks touch rvRecycler and adapter.
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        rvRecycler = (LoadMoreRecyclerView) view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(layoutManager);

        adapter = new CourseRankAdapter(activity, datas);
        adapter.setOnItemClickListener(this);
        rvRecycler.setAdapter(adapter);
        rvRecycler.setLoadingListener(() -> getData());
    }

    private void getData(){
        ApiManager.getCourseRankList(user.getDeviceid(), user.getUserId(), user.getVerify(), lanCode, rankType, offset, PAGE_SIZE, new HttpCallback<CourseListsWrapper>() {
            @Override
            public void onSuccess(CourseListsWrapper wrapper) {
                // A reply can arrive after the activity finishes or the fragment is removed;
                // returning early keeps views and getString from being used on a detached
                // fragment.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // The loading state is ended on both success and failure, so a failed page does
                // not leave the loader spinning.
                rvRecycler.refreshComplete();
                updateView(wrapper);
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                rvRecycler.refreshComplete();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    private void updateView(CourseListsWrapper wrapper) {
        List<LiveCourseDetail> courses = wrapper.getCourses();
        if (CommonUtils.isListValid(courses)) {
            datas.addAll(courses);
            adapter.notifyDataSetChanged();
            // The offset advances only when courses arrived, so an empty reply leaves it unchanged
            // and the next load-more asks for the same page again.
            offset = wrapper.getOffset();
        }
        // A short page ends loading, e.g. 7 courses with PAGE_SIZE 10, and so does an empty list
        // since 0 < 10; a null list leaves load-more enabled.
        if (courses != null && courses.size() < PAGE_SIZE) {
            rvRecycler.setNoMore(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clicks that isFastClick(500) flags are dropped, which keeps a double tap from opening
        // the detail screen twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // The position is checked against datas before get, so a stale position from the adapter
        // cannot throw.
        if (CommonUtils.isListPositionValid(datas, position)) {
            LiveCourseDetail detail = datas.get(position);
            CustomCourseDetailActivity.newInstance(activity, detail.getCode(), detail.getCourseType());
        }
    }
}
