/*
 * Shows a course's lessons under a header in a list that cannot be refreshed or paged, with data
 * pushed in by the host activity through updateView. A tap on a lesson asks the host
 * BaseLiveDetailActivity to play that position, unless that lesson is already playing. The host
 * marks the playing item through setPlayingIndex and scrolls to it with smoothToCurPosition, which
 * also folds the app bar near the end of the list.
 */
package com.evredor.live.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.fragments.BaseFragment;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.live.ui.acitivity.BaseLiveDetailActivity;
import com.evredor.live.ui.adapter.LiveCourseListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseListFragment extends BaseFragment implements LiveCourseListAdapter.MyItemClickListener {
    private PullToRefreshRecyclerView rvRecycler;
    private BaseLiveDetailActivity activity;
    private LiveCourseListAdapter adapter;

    /**
     * Shared with the adapter and refilled in place by updateView.
     */
    private List<LiveCourseInfo> datas = new ArrayList<>();
    private AdjustLinearLayoutManager linearLayoutManager;
    private String courseName = "";

    public static LiveCourseListFragment getInstance() {
        LiveCourseListFragment fragment = new LiveCourseListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseLiveDetailActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_course_list, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        rvRecycler = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_recycler);
        // The header is added to the recycler ahead of the lesson rows.
        View head = LayoutInflater.from(activity).inflate(R.layout.layout_live_course_header, null);
        rvRecycler.addHeaderView(head);
        linearLayoutManager = new AdjustLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setScrollType(-1);
        rvRecycler.setLayoutManager(linearLayoutManager);
        adapter = new LiveCourseListAdapter(activity, datas);
        adapter.setItemClickListener(this);
        rvRecycler.setPullRefreshEnabled(false);
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setAdapter(adapter);
    }

    /**
     * Replaces every lesson and sets the cover before a single full notify. courseName is only
     * stored here.
     */
    public void updateView(List<LiveCourseInfo> newDatas, String courseCover, String courseName) {
        datas.clear();
        datas.addAll(newDatas);

        adapter.setCourseCover(courseCover);
        adapter.notifyDataSetChanged();

        this.courseName = courseName;
    }

    @Override
    public void onCourseClicked(int position) {
        if (activity.isFinishing() || ClickCheckUtils.isFastClick(500)) {
            return;
        }

        if (activity.getCurrentPlayingIndex() == position) {
            return;
        }

        // 播放视频
        activity.playVideoModel(position);
    }

    /**
     * Passes the index to the adapter and redraws every row, so the old and new playing rows both
     * update.
     */
    public void setPlayingIndex(int position) {
        adapter.setPlayingIndex(position);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Example: with 8 lessons, positions 5, 6 and 7 fold the app bar. With 4 lessons it never
     * folds.
     */
    public void smoothToCurPosition(int position) {
        // 靠近列表末尾时折叠AppBar
        if (datas.size() >= 5 && position >= datas.size() - 3) {
            activity.setAppbarLayoutFold();
        }

        // The scroll target is the data position plus 2, so position 4 scrolls to recycler row 6.
        rvRecycler.smoothScrollToPosition(position + 2);
    }
}
