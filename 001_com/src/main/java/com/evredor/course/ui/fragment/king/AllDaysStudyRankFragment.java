/*
 * Shows the all-time study ranking for one course: a header with the current user's rank, avatar,
 * name and day count, and a list of ranked users below it. When the view is created, the fragment
 * reads the logged-in user, builds the list with its header, then requests the ranking using the
 * user's credentials and courseCode. The callback drops the result if the fragment is no longer
 * added or the host activity is finishing. Otherwise it fills the header, passes the day count up
 * to the host activity and replaces the list rows. Tapping a row opens that user's profile page,
 * and quick repeated taps are ignored.
 */
package com.evredor.course.ui.fragment.king;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.LearnRecordRankData;
import com.evredor.course.model.LearnRecordRankInfo;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.ui.activity.KidMineStudyActivity;
import com.evredor.course.ui.adapter.StudyDurationRankAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部时间排行榜页
 */
public class AllDaysStudyRankFragment extends BaseFragment implements StudyDurationRankAdapter.MyItemClickListener {

    /**
     * Set by the cast in onAttach, so attaching to any other activity type throws
     * ClassCastException; it also receives the day count in updateView.
     */
    private KidMineStudyActivity activity;
    /**
     * Read in initData; its device id, user id and verify values are sent with the ranking
     * request.
     */
    private User user;

    private PullToRefreshRecyclerView rvRecycler;
    private StudyDurationRankAdapter adapter;
    /**
     * Backing list shared with the adapter; each successful load replaces the rows already there.
     */
    private List<LearnRecordRankInfo> datas = new ArrayList<>();

    private TextView tvRank;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvDuration;

    /**
     * Stays null if the fragment has no arguments; it becomes an empty string when the bundle
     * lacks the "courseCode" key.
     */
    private String courseCode;

    /*************************************** 类实例化 ********************************************/

    public static AllDaysStudyRankFragment newInstance(String courseCode) {
        // The course code travels in the arguments bundle rather than a constructor, so onCreate
        // can read it back when the fragment is recreated.
        AllDaysStudyRankFragment fragment = new AllDaysStudyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*************************************** 生命周期 ********************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseCode = arguments.getString("courseCode", "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (KidMineStudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_rank, container, false);
        // Order matters: getData dereferences user, which initData sets, and its callback writes
        // to the header views and adapter created in initView.
        initData();
        initView(view);
        getData();
        return view;
    }

    //初始化数据
    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    //初始化组件
    private void initView(View view) {
        rvRecycler = view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(layoutManager);

        // Inflated without a parent because it is handed to the list as a header view rather than
        // added to a layout.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_study_rank_header, null);
        tvRank = headerView.findViewById(R.id.tv_current_rank);
        imgAvatar = headerView.findViewById(R.id.img_avatar);
        tvName = headerView.findViewById(R.id.tv_name);
        tvDuration = headerView.findViewById(R.id.tv_current_duration);
        rvRecycler.addHeaderView(headerView);

        // The adapter is given the same datas list, so updateView only has to change that list and
        // notify.
        adapter = new StudyDurationRankAdapter(activity, datas, 0x1011, 0);
        adapter.setOnItemClickListener(this);
        rvRecycler.setAdapter(adapter);

        // Paging and pull-to-refresh are both off, so the ranking loads once each time the view is
        // created.
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setPullRefreshEnabled(false);
    }

    //获取全部有效天数排行榜数据
    private void getData() {
        ApiManager.getKidAllRank(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<LearnRecordRankWrapper>() {
            @Override
            public void onSuccess(final LearnRecordRankWrapper wrapper) {
                // The response can arrive after the user has left the screen; touching views or
                // resources then could fail, so the result is dropped.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                updateView(wrapper);
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    private void updateView(LearnRecordRankWrapper wrapper) {
        LearnRecordRankData data = wrapper.getData();
        // With no data, neither the header nor the list is touched and whatever was shown before
        // stays on screen.
        if (data == null) {
            return;
        }
        LearnRecordRankInfo currentInfo = data.getCurrentInfo();
        // A missing current-user entry also skips the list update below, even when ranks are
        // present.
        if (currentInfo == null) {
            return;
        }
        tvRank.setText(String.valueOf(currentInfo.getRankNum()));
        ImageLoader.show(activity, currentInfo.getPhoto(),
                R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar,
                imgAvatar, false);
        tvName.setText(currentInfo.getNickName());
        // The day count is substituted into a format string; for example, 12 days inserts "12"
        // into the xx_study_days text.
        tvDuration.setText(String.format(activity.getResources().getString(R.string.xx_study_days), String.valueOf(currentInfo.getDays())));
        activity.updateStudyDays(currentInfo.getDays());

        List<LearnRecordRankInfo> ranks = data.getRanks();
        // A null or empty ranks list leaves the previous rows in place instead of clearing them.
        if (CommonUtils.isListValid(ranks)) {
            // Cleared before adding, so a repeated call does not duplicate rows.
            datas.clear();
            datas.addAll(ranks);
            adapter.notifyDataSetChanged();
        }
    }

    /*************************************** adapter interface ********************************************/

    @Override
    public void onItemClick(int position) {
        // Taps within 500 ms of the previous one are ignored, which prevents opening the profile
        // page twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Invalid positions are ignored, so a tap that races with a data change cannot read past
        // the list.
        if (CommonUtils.isListPositionValid(datas, position)) {
            LearnRecordRankInfo rankInfo = datas.get(position);
            UserHomeDetailActivity.start(activity, rankInfo.getUserId());
        }
    }
}
