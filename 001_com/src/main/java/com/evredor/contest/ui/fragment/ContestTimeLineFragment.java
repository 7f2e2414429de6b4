/*
 * Lists the contest's stages in a RecyclerView and lets the user act on stage rows. It loads the
 * timeline for the current user when the view is created, and again whenever an
 * UpdateContestTimeLineEvent arrives on the main thread, for example after a reward is claimed in
 * ContestTaskFragment. Each load appends a blank placeholder row and hands the list to the
 * adapter. Half a second later it collapses the activity's app bar and scrolls to the last stage
 * with status 1. Taps on a row's state view are routed by stage id to work upload, the host's
 * share dialog or the reward screen, each gated by the row's button state and the response's
 * upload flag.
 */
package com.evredor.contest.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.ContestTimeLine;
import com.evredor.contest.model.ContestTimeLineBean;
import com.evredor.contest.model.UpdateContestTimeLineEvent;
import com.evredor.contest.ui.activity.MyContestActivity;
import com.evredor.contest.ui.activity.ReceiveAwardActivity;
import com.evredor.contest.ui.adapter.ContestTimeLineAdapter;
import com.evredor.databinding.FragmentContestTimelineBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.MateCompetitionWorksUploadActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// ==================== 时间线 ====================
public class ContestTimeLineFragment extends BaseFragment implements OnItemChildClickListener {

    private MyContestActivity activity;
    private FragmentContestTimelineBinding binding;
    private User user;
    private LinearLayoutManager layoutManager;
    private ContestTimeLineAdapter adapter;
    /**
     * Last timeline response; clicks read the upload flag and share info from it.
     */
    private ContestTimeLineBean data;
    /**
     * Index of the last row with status 1. It is not reset between loads, so when no row has
     * status 1 the previous index (initially 0) is used.
     */
    private int currentStage;

    public static ContestTimeLineFragment newInstance() {
        Bundle bundle = new Bundle();
        ContestTimeLineFragment fragment = new ContestTimeLineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MyContestActivity; any other host throws
        // ClassCastException here.
        activity = (MyContestActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so reload events are
        // received for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentContestTimelineBinding.inflate(getLayoutInflater());
        initData();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(layoutManager);

        adapter = new ContestTimeLineAdapter();
        // Only taps on a row's llState view reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.llState);
        adapter.setOnItemChildClickListener(this);

        binding.rvList.setAdapter(adapter);
    }

    /**
     * 获取时间线数据
     */
    private void getData() {
        ApiManager.getContestTimeLine(user.getUserId(), new HttpCallback<ContestTimeLineBean>() {
            @Override
            public void onSuccess(ContestTimeLineBean bean) {
                // A response arriving after the activity is finishing or the fragment is no longer
                // added is dropped, so views of a closed screen are not updated.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    ContestTimeLineBean data = bean.getData();
                    if (data != null) updateView(data);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(ContestTimeLineBean data) {
        this.data = data;
        List<ContestTimeLine> timelines = data.getTimelines();
        // When the list fails the helper's check, the adapter keeps its previous rows and no
        // scroll is scheduled.
        if (CommonUtils.isListValid(timelines)) {
            //增加占位符
            timelines.add(new ContestTimeLine());
            adapter.setList(timelines);
            //在时间线RecyclerView绑定完数据后，再自动滑动到当前阶段
            handler.postDelayed(() -> autoScrollToCurrentStage(timelines), 500);
        }
    }

    /**
     * 初始化后自动滑动到当前阶段
     */
    private void autoScrollToCurrentStage(List<ContestTimeLine> timelines) {
        int size = timelines.size();
        // A later match overwrites an earlier one: with statuses 2, 1, 1, 0 the loop ends with
        // currentStage 2.
        for (int i = 0; i < size; i++) {
            if (timelines.get(i).getStatus() == 1) {
                currentStage = i;
            }
        }

        // Collapses the activity's app bar first, then scrolls so the current stage's row sits at
        // the top of the list with no offset.
        activity.setAppbarLayoutFold();
        layoutManager.scrollToPositionWithOffset(currentStage, 0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        List<ContestTimeLine> timelines = adapter.getData();
        if (ClickCheckUtils.isFastClick(500) && data != null) return;
        // Positions outside the adapter's list are ignored.
        if (CommonUtils.isListPositionValid(timelines, position)) {
            ContestTimeLine timeline = timelines.get(position);
            int id = timeline.getId();
            int buttonActive = timeline.getButtonActive();
            // Stage id 2 opens work upload, 3 and 5 open sharing, and 8 opens the reward screen;
            // any other id, including the placeholder row's, does nothing.
            switch (id) {
                case 2://作品上传
                    //根据接口返回字段控制上传：1-队长可上传，2-提示仅队长可上传
                    if (data.getWorksUploadFlag() == 2) {
                        CustomToast.showNewBlackToast(activity.getResources().getString(R.string.only_leader_can_upload));
                        return;
                    }

                    if (buttonActive == 1 || buttonActive == 2) {
                        // Upload also needs flag 1 and the host to report the user as team leader;
                        // otherwise the tap does nothing.
                        if (data.getWorksUploadFlag() == 1 && activity != null && activity.isTeamLeader()) {
                            MateCompetitionWorksUploadActivity.newInstance(activity);
                        }
                    }
                    break;
                case 3:
                case 5:
                    // Sharing only works while the row's button state is 1.
                    if (buttonActive == 1) {
                        activity.openShareDialog(data.getShareInfo());
                    }
                    break;
                case 8://领取奖励
                    // The reward screen opens only while the row's button state is 1.
                    if (buttonActive == 1) {
                        ReceiveAwardActivity.newInstance(activity);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateContestTimeLineEvent event) {
        // Reloads the timeline so the rows reflect changes made elsewhere, such as a claimed
        // reward.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed scroll so it cannot run against the activity and layout
        // manager after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
