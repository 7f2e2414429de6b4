/*
 * Shows today's study-time ranking for one course: the signed-in child's own rank, avatar, name
 * and minutes in a header, then the ranked list below, where each row opens that user's home page.
 * newInstance stores the course code and the seconds studied in the arguments. onCreate turns the
 * seconds into minutes, and both the header text and the adapter receive that value. onCreateView
 * loads the user, builds the views, then starts one request whose callback fills the header and
 * the shared datas list. Refresh and load-more are off, so that request is the only load.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.course.model.LearnRecordRankData;
import com.evredor.course.model.LearnRecordRankInfo;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.ui.activity.KidMineStudyActivity;
import com.evredor.course.ui.adapter.StudyDurationRankAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TodayStudyRankFragment extends BaseFragment
    implements StudyDurationRankAdapter.MyItemClickListener {

    private KidMineStudyActivity activity;
    private PullToRefreshRecyclerView rvRecycler;
    private StudyDurationRankAdapter adapter;
    /**
     * Backs the adapter; only updateView changes it, and it replaces the contents in place.
     */
    private List<LearnRecordRankInfo> datas = new ArrayList<>();
    private TextView tvRank;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvDuration;
    /**
     * Whole minutes from learnTimeInSecond, as TimeUtils converts them; stays 0 when the fragment
     * has no arguments.
     */
    private int todayLearnMinutes;
    private String courseCode;
    private User user;
    private int learnTimeInSecond;

    public static TodayStudyRankFragment newInstance(String courseCode, int learnTimeInSecond) {
        TodayStudyRankFragment fragment = new TodayStudyRankFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putInt("learnTimeInSecond", learnTimeInSecond);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            courseCode = args.getString("courseCode", "");
            learnTimeInSecond = args.getInt("learnTimeInSecond", 0);
            todayLearnMinutes = TimeUtils.secondConvertToMinute(learnTimeInSecond);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to KidMineStudyActivity; attaching it to any other host
        // throws ClassCastException.
        activity = (KidMineStudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_rank, container, false);
        // Order matters: getData reads the user that initData sets, and its callback writes to the
        // header views and adapter that initView creates.
        initData();
        initView(view);
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        rvRecycler = (PullToRefreshRecyclerView) view.findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(linearLayoutManager);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_study_rank_header, null);
        tvRank = headerView.findViewById(R.id.tv_current_rank);
        imgAvatar = headerView.findViewById(R.id.img_avatar);
        tvName = headerView.findViewById(R.id.tv_name);
        tvDuration = headerView.findViewById(R.id.tv_current_duration);
        // The header shows the minutes from the arguments at once; the request later fills rank,
        // avatar and name but never rewrites this text.
        tvDuration.setText(String.format(activity.getResources().getString(R.string.xx_study_minutes),
            String.valueOf(todayLearnMinutes)));
        rvRecycler.addHeaderView(headerView);
        // The adapter holds the same datas list that updateView fills, so
        // notifyDataSetChanged alone shows the new rows.
        adapter = new StudyDurationRankAdapter(activity, datas, 4112,
            todayLearnMinutes);
        adapter.setOnItemClickListener(this);
        rvRecycler.setAdapter(adapter);
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setPullRefreshEnabled(false);
    }

    private void getData() {
        // Sends the current user's device id, user id and verify value with the course code; the
        // result arrives only through the callback.
        ApiManager.getKidTodayRank(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode,
            new HttpCallback<LearnRecordRankWrapper>() {
                @Override
                public void onSuccess(LearnRecordRankWrapper object) {
                    // The reply may come after the screen is gone; without this check updateView
                    // or getString would run on a detached fragment, and getString would throw.
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    updateView(object);
                }

                @Override
                public void onFailure() {
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    ImageToast.falseToast(getString(R.string.fail_request));
                }
            });
    }

    private void updateView(LearnRecordRankWrapper object) {
        LearnRecordRankData data = object.getData();
        // Missing data or a missing current entry leaves the header and list as they were, with no
        // message shown.
        if (data == null) {
            return;
        }
        LearnRecordRankInfo currentInfo = data.getCurrentInfo();
        if (currentInfo == null) {
            return;
        }
        tvRank.setText(String.valueOf(currentInfo.getRankNum()));
        ImageLoader.show(activity, currentInfo.getPhoto(), R.drawable.icon_colorful_avatar,
            R.drawable.icon_colorful_avatar, imgAvatar, false);
        tvName.setText(currentInfo.getNickName());
        List<LearnRecordRankInfo> ranks = data.getRanks();
        // A null or empty ranks list keeps the previous rows, so a reply without ranks never
        // empties the list.
        if (CommonUtils.isListValid(ranks)) {
            // Ranks replace what the list held, so a second load lists each rank once.
            datas.clear();
            datas.addAll(ranks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Drops a click that ClickCheckUtils counts as a fast repeat within the 500 window, so a
        // double tap opens one page.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Positions outside datas are ignored, since get would otherwise throw.
        if (!CommonUtils.isListPositionValid(datas, position)) {
            return;
        }
        LearnRecordRankInfo learnRecordRank = datas.get(position);
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        // The home page is keyed by the tapped row's user id under other_user_id.
        intent.putExtra("other_user_id", learnRecordRank.getUserId());
        startActivity(intent);
    }
}
