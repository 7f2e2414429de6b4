/*
 * Displays today's study-time leaderboard for one course. A header shows the signed-in user's
 * rank, avatar, name and today's study minutes, and the ranked list of learners follows. onCreate
 * reads the arguments and converts the seconds to minutes before onCreateView builds the header.
 * onCreateView then loads the cached user, builds the views and requests the ranking. The callback
 * fills the header and replaces the list contents, and tapping a row opens that learner's profile
 * page; the host must be a KidMineStudyActivity because onAttach casts the context to it.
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
import com.evredor.utils.TimeUtils;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日学霸
 */
public class TodayStudyRankFragment extends BaseFragment
        implements StudyDurationRankAdapter.MyItemClickListener {

    /**
     * Host activity, set in onAttach. The request callbacks also check it so they can drop
     * responses that arrive after the screen is gone.
     */
    private KidMineStudyActivity activity;
    private String courseCode;
    private int learnTimeInSecond;
    private int todayLearnMinutes;
    private User user;

    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, so the
     * adapter keeps holding the same reference.
     */
    private List<LearnRecordRankInfo> datas = new ArrayList<>();

    private StudyDurationRankAdapter adapter;

    private PullToRefreshRecyclerView rvRecycler;
    private TextView tvRank;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvDuration;

    public static TodayStudyRankFragment newInstance(String courseCode, int learnTimeInSecond) {

        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putInt("learnTimeInSecond", learnTimeInSecond);
        TodayStudyRankFragment fragment = new TodayStudyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseCode = arguments.getString("courseCode", "");
            learnTimeInSecond = arguments.getInt("learnTimeInSecond", 0);
            // The minutes are computed once here and used both in the header text and by the
            // adapter.
            todayLearnMinutes = TimeUtils.secondConvertToMinute(learnTimeInSecond);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (KidMineStudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_study_rank, container, false);
        // initData must run before getData, because the request reads the device id, user id and
        // verify token from the user loaded here.
        initData();
        initView(rootView);
        // The request starts on every view creation; updateView replaces the contents of datas,
        // so a second load does not duplicate rows.
        getData();

        return rootView;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View rootView) {
        rvRecycler = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(linearLayoutManager);

        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_study_rank_header, null);
        tvRank = (TextView) headerView.findViewById(R.id.tv_current_rank);
        imgAvatar = (CircleImageView) headerView.findViewById(R.id.img_avatar);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvDuration = (TextView) headerView.findViewById(R.id.tv_current_duration);
        // The duration comes from the passed-in seconds, not from the server response.
        tvDuration.setText(String.format(activity.getResources().getString(R.string.xx_study_minutes),
                String.valueOf(todayLearnMinutes)));
        rvRecycler.addHeaderView(headerView);

        // The numeric argument is passed to the adapter unchanged.
        adapter = new StudyDurationRankAdapter(activity, datas, 4112, todayLearnMinutes);
        adapter.setOnItemClickListener(this);
        rvRecycler.setAdapter(adapter);
        // Paging and pull-to-refresh are both turned off, so the list only ever holds a single
        // response.
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setPullRefreshEnabled(false);
    }

    private void getData() {
        ApiManager.getKidTodayRank(user.getDeviceid(), user.getUserId(),
                user.getVerify(), courseCode, new HttpCallback<LearnRecordRankWrapper>() {
                    @Override
                    public void onSuccess(LearnRecordRankWrapper result) {
                        // Skips the update when the host is finishing or the fragment is no longer
                        // added, so the views of a screen that has left are not touched.
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }

                        updateView(result);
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

    private void updateView(LearnRecordRankWrapper result) {
        LearnRecordRankData data = result.getData();
        // A missing data block, or a missing current-user entry, leaves both the header and the
        // list as they were.
        if (data == null) {
            return;
        }

        LearnRecordRankInfo info = data.getCurrentInfo();
        if (info == null) {
            return;
        }

        tvRank.setText(String.valueOf(info.getRankNum()));
        ImageLoader.show(activity, info.getPhoto(), R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar, imgAvatar, false);
        tvName.setText(info.getNickName());

        List<LearnRecordRankInfo> ranks = data.getRanks();
        // An empty or absent ranks list keeps any rows already shown instead of clearing them.
        if (CommonUtils.isListValid(ranks)) {
            datas.clear();
            datas.addAll(ranks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // A 500 ms debounce, so a double tap opens only one profile page.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // Positions outside datas are ignored, so such a click does nothing.
        if (!CommonUtils.isListPositionValid(datas, position)) {
            return;
        }

        LearnRecordRankInfo info = datas.get(position);
        UserHomeDetailActivity.start(activity, info.getUserId());
    }
}
