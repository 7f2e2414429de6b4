/*
 * Shows the user's current contest task stage. On view creation it reads the user from the
 * application, wires up the share link, the receive button and the tip text, then requests the
 * task data and fills the title, rule, team number, stage icon, vote progress and reward texts
 * from the response. The response is kept in a field that click handling depends on. A receive
 * click claims the reward for the current stage, shows the returned award image in a dialog,
 * clears the field, broadcasts an UpdateContestTimeLineEvent, and reloads the task when the dialog
 * is dismissed. The fragment must be attached to a MyContestActivity, whose share dialog it opens.
 */
package com.evredor.contest.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.ContestTaskBean;
import com.evredor.contest.model.TaskAwardBean;
import com.evredor.contest.model.UpdateContestTimeLineEvent;
import com.evredor.contest.ui.activity.MyContestActivity;
import com.evredor.contest.ui.dialog.ReceiveAwardDialog;
import com.evredor.databinding.FragmentContestTaskBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.mentionviews.TextCommonUtils;

import org.greenrobot.eventbus.EventBus;

// ==================== 活动任务 ====================
public class ContestTaskFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity set in onAttach; used for resources, the share dialog, image loading and as
     * the context of the award dialog.
     */
    private MyContestActivity activity;
    private FragmentContestTaskBinding binding;
    private User user;
    /**
     * Last task response. It is null until the first load succeeds and null again after an award
     * dialog is shown, and onClick ignores every click while it is null.
     */
    private ContestTaskBean data;

    public static ContestTaskFragment newInstance() {
        Bundle bundle = new Bundle();
        ContestTaskFragment fragment = new ContestTaskFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentContestTaskBinding.inflate(getLayoutInflater());
        initData();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.tvShare.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvShare.getPaint().setAntiAlias(true);
        binding.tvShare.setOnClickListener(this);
        binding.imgReceive.setOnClickListener(this);
        // Colours the official account name inside the help tip; tapping the tip copies a fixed
        // account text to the clipboard.
        binding.tvTip.setText(SpannableStringUtils.getColorSpan(getResources().getString(R.string.contest_help_tip)
                , activity.getResources().getString(R.string.official_wechat)
                , activity.getResources().getColor(R.color.color_ff6a8d)));
        binding.tvTip.setOnClickListener(view -> TextCommonUtils.copyContentToClipboard("example-account-00", activity));
    }

    /**
     * 获取活动任务数据
     */
    private void getData() {
        ApiManager.getContestTask(user.getUserId(), new HttpCallback<ContestTaskBean>() {
            @Override
            public void onSuccess(ContestTaskBean bean) {
                // A response arriving after the activity is finishing or the fragment is no longer
                // added is dropped, so views and resources of a closed screen are not touched.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    ContestTaskBean data = bean.getData();
                    if (data != null) updateView(data);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(ContestTaskBean data) {
        this.data = data;
        binding.tvTitle.setText(data.getStageName());
        binding.tvRule.setText(data.getDescription());
        binding.tvTeamId.setText(String.format(activity.getResources().getString(R.string.team_id_xx), data.getWorksNumber()));
        ImageLoader.show(activity, data.getTaskNameIcon(), binding.imgStage, false);
        binding.tvProgress.setText("（" + data.getVoteNumber() + "/" + data.getTaskVoteNumber() + "）");
        // Multiplying by 100f makes the division floating point: 3 votes of 8 gives 37.5, which
        // the cast truncates to 37, shown as "37%".
        int progress = (int) (data.getVoteNumber() * 100f / data.getTaskVoteNumber());
        binding.progressBar.setIndicatorText(progress + "%");
        binding.progressBar.setProgress(progress);
        binding.progressBar.setEnabled(false);
        binding.tvInviteNum.setText(String.format(activity.getResources().getString(R.string.task_invite_person_xx), String.valueOf(data.getDiffVoteNumber())));
        binding.tvVoteNum.setText(String.format(activity.getResources().getString(R.string.task_vote_xx), String.valueOf(data.getAwardVote())));
        // Only flag 1 enables the button; any other value disables it. setOnClickListener in
        // initView makes the view clickable, so this later call decides the final state.
        if (data.getAwardFlag() == 1) {
            binding.imgReceive.setImageResource(R.drawable.icon_receive_enable);
            binding.imgReceive.setClickable(true);
        } else {
            binding.imgReceive.setImageResource(R.drawable.icon_receive_disable);
            binding.imgReceive.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Drops a click that comes within 500 ms of the previous one, then drops any click while
        // no task data is loaded.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (data == null) return;
        int id = view.getId();
        if (id == R.id.imgReceive) receiveAward();
        else if (id == R.id.tvShare) activity.openShareDialog(data.getShareInfo());
    }

    /**
     * 领取奖励
     */
    private void receiveAward() {
        // Claims the reward for the stage held in data; onClick has already checked that data is
        // not null.
        ApiManager.receiveTaskAward(user.getUserId(), data.getStage(), new HttpCallback<TaskAwardBean>() {
            @Override
            public void onSuccess(TaskAwardBean bean) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    TaskAwardBean data = bean.getData();
                    if (data != null) {
                        showReceiveAwardDialog(data);
                        // ContestTimeLineFragment subscribes to this event and reloads its
                        // timeline.
                        EventBus.getDefault().post(new UpdateContestTimeLineEvent());
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void showReceiveAwardDialog(TaskAwardBean data) {
        ReceiveAwardDialog receiveAwardDialog = new ReceiveAwardDialog(activity);
        receiveAwardDialog.setCoverPath(data.getAwardImg());
        receiveAwardDialog.show();
        // Reloading on dismissal restores data and sets the receive button from the new award
        // flag.
        receiveAwardDialog.setOnDismissListener(dialog -> getData());
        // Clearing data makes onClick ignore further receive and share taps until the reload after
        // dismissal succeeds.
        this.data = null;
    }
}
