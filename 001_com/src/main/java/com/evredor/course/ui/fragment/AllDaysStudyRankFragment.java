/*
 * Shows the all-days study ranking for one course: the current user's own rank, avatar, name and
 * day count in a header, above a list of other learners' ranks. onCreateView reads the logged-in
 * user and builds the list with its header. It then requests the ranking for the course code taken
 * from the arguments. The success callback fills the header, passes the day count back to the
 * hosting activity, and replaces the contents of the datas list that the adapter reads. Tapping a
 * row opens that learner's home page.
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
import com.evredor.view.ImageToast;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AllDaysStudyRankFragment extends BaseFragment implements StudyDurationRankAdapter.MyItemClickListener {
    /**
     * Set in onAttach by a cast, so this fragment can only be hosted by KidMineStudyActivity; any
     * other host fails with ClassCastException on attach.
     */
    private KidMineStudyActivity activity;
    private PullToRefreshRecyclerView rvRecycler;
    private StudyDurationRankAdapter adapter;
    /**
     * The adapter is built over this same list object; it is only changed in place, never
     * reassigned, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<LearnRecordRankInfo> datas = new ArrayList<>();

    private TextView tvRank;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvDuration;

    private User user;
    /**
     * Stays null when the fragment has no arguments bundle; newInstance always supplies one.
     */
    private String courseCode;

    /**
     * Passing the code through arguments lets it survive the system re-creating the fragment,
     * since onCreate reads it back from there.
     */
    public static AllDaysStudyRankFragment newInstance(String courseCode) {
        AllDaysStudyRankFragment fragment = new AllDaysStudyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode", "");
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
        // Order matters: getData reads fields of the user set by initData, and its callback writes
        // to the header views and adapter created by initView.
        initData();
        initView(view);
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        rvRecycler = view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(layoutManager);
        // The header is inflated without a parent and handed to the list as a header view, so it
        // scrolls together with the rank rows.
        View layout_header = LayoutInflater.from(activity).inflate(R.layout.layout_study_rank_header, null);
        tvRank = layout_header.findViewById(R.id.tv_current_rank);
        imgAvatar = layout_header.findViewById(R.id.img_avatar);
        tvName = layout_header.findViewById(R.id.tv_name);
        tvDuration = layout_header.findViewById(R.id.tv_current_duration);
        rvRecycler.addHeaderView(layout_header);
        // 4113: all-days study rank type
        adapter = new StudyDurationRankAdapter(activity, datas, 4113, 0);
        adapter.setOnItemClickListener(this);
        rvRecycler.setAdapter(adapter);
        // With load-more and pull-refresh both off, the call to getData in onCreateView is the
        // only load for each created view.
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setPullRefreshEnabled(false);
    }

    private void getData() {
        ApiManager.getKidAllRank(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<LearnRecordRankWrapper>() {
            @Override
            public void onSuccess(LearnRecordRankWrapper learnRecordRankWrapper) {
                // The response can arrive after the activity finished or the fragment was removed;
                // these checks stop writes to stale views and the getString call, which needs an
                // attached fragment.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!AllDaysStudyRankFragment.this.isAdded()) {
                    return;
                }
                updateView(learnRecordRankWrapper);
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!AllDaysStudyRankFragment.this.isAdded()) {
                    return;
                }
                ImageToast.falseToast(getString(R.string.fail_request));
            }
        });
    }

    private void updateView(LearnRecordRankWrapper learnRecordRankWrapper) {
        LearnRecordRankData rankData = learnRecordRankWrapper.getData();
        // Without data or current-user info, neither the header nor the list changes; ranks are
        // read only after currentInfo passes.
        if (rankData == null) {
            return;
        }
        LearnRecordRankInfo currentInfo = rankData.getCurrentInfo();
        if (currentInfo == null) {
            return;
        }
        tvRank.setText(String.valueOf(currentInfo.getRankNum()));
        ImageLoader.show(activity,
                currentInfo.getPhoto(),
                R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar,
                imgAvatar,
                false);
        tvName.setText(currentInfo.getNickName());
        // The day count is put as text into the localized template, e.g. 12 days becomes "12"
        // substituted into xx_study_days.
        tvDuration.setText(String.format(activity.getResources().getString(R.string.xx_study_days), String.valueOf(currentInfo.getDays())));
        // 更新学习天数
        activity.updateStudyDays(currentInfo.getDays());
        List<LearnRecordRankInfo> list = rankData.getRanks();
        // When the helper rejects the rank list, the rows already shown stay as they are.
        if (CommonUtils.isListValid(list)) {
            // Replaces rather than appends, so a second load on the same instance, such as after a
            // view re-creation, lists each rank once.
            datas.clear();
            datas.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Taps flagged by the 500 ms fast-click check are dropped, so a quick double tap does not
        // open the home page twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (CommonUtils.isListPositionValid(datas, position)) {
            LearnRecordRankInfo info = datas.get(position);
            Intent intent = new Intent(activity, UserHomePageActivity.class);
            // The home page reads the learner's id under the "other_user_id" key.
            intent.putExtra("other_user_id", info.getUserId());
            startActivity(intent);
        }
    }
}
