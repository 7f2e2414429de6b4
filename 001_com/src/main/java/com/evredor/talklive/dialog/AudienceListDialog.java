/*
 * Shows a side panel listing the room's broadcasters and audience. The panel holds one
 * RecyclerView of audience rows, and its header view carries a nested list of members plus both
 * counts. Both adapters share one click handler: a tap on the follow icon follows the user or,
 * after a confirm dialog, unfollows them through the API, and a tap on a row opens that user's
 * profile. The two lists belong to the caller, who changes them and then calls updateData to
 * redraw the rows and counts.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.DialogAudienceListBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.InviteFriendsListAdapter;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间内的观众列表dialog
 */
public class AudienceListDialog extends Dialog implements OnItemChildClickListener, OnItemClickListener {

    private TextView tvAudienceNum;
    private InviteFriendsListAdapter adapter;
    private List<TalkUser> audiencesList;
    private List<TalkUser> memberList;
    private TextView tvMemberNum;
    private InviteFriendsListAdapter memberAdapter;
    private TalkRoomActivity activity;
    private User user;
    private String roomId;
    /**
     * Room role of the current user; 0 marks the owner, which showProfileDialog passes on as the
     * owner flag.
     */
    private int role = -1;
    private String ownerUserId;
    private DialogAudienceListBinding binding;

    public AudienceListDialog(TalkRoomActivity activity, List<TalkUser> memberList, List<TalkUser> audiencesList, String roomId, int role, String ownerUserId) {
        super(activity, R.style.RightInAnimDialogStyle);
        this.activity = activity;
        this.memberList = memberList;
        this.audiencesList = audiencesList;
        this.roomId = roomId;
        this.role = role;
        this.ownerUserId = ownerUserId;
        binding = DialogAudienceListBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // Order matters here: initData loads the user that both adapters need in initView. Inside
        // initView, the audience adapter must exist before initHeaderView attaches the header to
        // it.
        initWindow();
        initData();
        initView();

    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // The panel has a fixed width from resources, fills the full height and is pinned to the
        // end edge, so it sits as a right-hand drawer.
        lp.width = activity.getResources().getDimensionPixelOffset(R.dimen.width_234);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.END);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }


    private void initView() {
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviteFriendsListAdapter(audiencesList, user, role);
        initHeaderView();
        // Only the follow icon is a child-click target; a tap anywhere else on the row goes to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.imgFollow);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.rvFriends.setAdapter(adapter);
        binding.llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                InviteListFragment inviteListFragment = InviteListFragment.newInstance(roomId, ownerUserId, role);
                inviteListFragment.show(activity.getSupportFragmentManager(), "inviteListFragment");
            }
        });
    }

    /**
     * Builds the member section as the audience adapter's header. It also sets tvMemberNum and
     * tvAudienceNum, which updateUserNum writes straight away, so this must run before any count
     * update.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_friends_header, binding.rvFriends, false);
        tvMemberNum = headerView.findViewById(R.id.tvMemberNum);
        tvAudienceNum = headerView.findViewById(R.id.tvAudienceNum);
        RecyclerView rvMember = headerView.findViewById(R.id.rvMember);
        rvMember.setLayoutManager(new LinearLayoutManager(activity));
        memberAdapter = new InviteFriendsListAdapter(memberList, user, role);
        memberAdapter.addChildClickViewIds(R.id.imgFollow);
        memberAdapter.setOnItemChildClickListener(this);
        memberAdapter.setOnItemClickListener(this);
        rvMember.setAdapter(memberAdapter);
        adapter.addHeaderView(headerView);
        updateUserNum();
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps within 500 ms of the previous one are dropped, which keeps a double tap from
        // sending two follow requests.
        if (ClickCheckUtils.isFastClick(500)) return;

        // The adapter identity tells which list the position belongs to: member taps come from
        // memberAdapter, and everything else is audience.
        boolean broadcaster = adapter == memberAdapter;
        TalkUser talkUser = checkListValid(broadcaster, position);
        // Rows for the current user are ignored, so nobody can follow or open a profile for
        // themselves from here.
        if (talkUser == null || talkUser.getUserId().equals(user.getUserId())) return;

        if (talkUser.isFollowed()) {
            showCancelFollowDialog(talkUser.getUserId(), broadcaster, position);
        } else {
            followUser("1", talkUser.getUserId(), broadcaster, position);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (ClickCheckUtils.isFastClick(500)) return;

        boolean broadcaster = adapter == memberAdapter;
        TalkUser talkUser = checkListValid(broadcaster, position);
        if (talkUser == null || talkUser.getUserId().equals(user.getUserId())) return;
        showProfileDialog(talkUser.getUserId());
    }

    @Nullable
    private TalkUser checkListValid(boolean broadcaster, int position) {
        // Returns null when the position falls outside the chosen list, for example after the list
        // has shrunk while the panel was open.
        List<TalkUser> listData = broadcaster ? memberList : audiencesList;
        if (CommonUtils.isListPositionValid(listData, position)) {
            return listData.get(position);
        }
        return null;
    }

    private void showCancelFollowDialog(String talkUserId, boolean broadcaster, int postion) {
        AlertContentDialog dialog = new AlertContentDialog(activity, 4113);
        dialog.builder()
                .setMsg(activity.getResources().getString(R.string.cancel_follow_user_tip))
                .setNegativeButton(v -> {

                })
                .setPositiveButton(v -> {
                    followUser("0", talkUserId, broadcaster, postion);
                })
                .show();
    }

    /**
     * optType "1" follows and "0" unfollows. The same string is stored as the row's new follow
     * state once the server call succeeds.
     */
    private void followUser(final String optType, final String talkUserId, boolean broadcaster, int postion) {
        if (optType.equals("1") && talkUserId.equals(user.getUserId())) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.can_not_follow_myself));
            return;
        }

        ApiManager.followUser(optType, talkUserId, "1", roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                // A response that arrives after the panel closed is dropped. The server change
                // still stands, but the local count, events and rows are left as they were.
                if (!isShowing()) return;
                final boolean follow = optType.equals("1");
                CustomToast.showBlackToast(getContext().getResources().getString(follow ? R.string.user_home_detail_followed : R.string.user_home_detail_unfollowed));
                //更改关注数
                int following_count = user.getFollowing_count();
                if (follow) {
                    following_count++;
                } else {
                    // Unfollowing never takes the stored following count below zero; a count of 0
                    // stays 0.
                    if (following_count > 0) {
                        following_count--;
                    }
                }
                user.setFollowing_count(following_count);
                // The new count is saved locally and put back on the application user before
                // UpdatePersonInfoEvent tells other screens to refresh.
                user.save();
                KuyuApplication.setUser(user);
                EventBus.getDefault().post(new UpdatePersonInfoEvent());

                FeedManager feedManager = FeedManager.getInstance();
                // Other feed screens are told of the new follow state for this user id, so their
                // follow buttons match.
                if (!TextUtils.isEmpty(talkUserId)) {
                    if (follow) {
                        feedManager.notifyFollowStateChanged(FeedBasicInfo.getInfo(talkUserId, true));
                    } else {
                        feedManager.notifyFollowStateChanged(FeedBasicInfo.getInfo(talkUserId, false));
                    }
                }
                if (broadcaster) {
                    // The position is checked again because the list may have changed during the
                    // network call.
                    if (CommonUtils.isListPositionValid(memberList, postion)) {
                        TalkUser talkUser = memberList.get(postion);
                        talkUser.setFollowState(optType);
                        memberAdapter.notifyItemChanged(postion, talkUser);
                    }
                } else {
                    if (CommonUtils.isListPositionValid(audiencesList, postion)) {
                        TalkUser talkUser = audiencesList.get(postion);
                        talkUser.setFollowState(optType);
                        // postion indexes audiencesList, but the header takes the adapter's first
                        // row. Data index 2 is therefore adapter row 3, hence the +1; the member
                        // adapter has no header, so it uses postion as is.
                        adapter.notifyItemChanged(postion + 1, talkUser);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Opens the profile of another user in this room, with owner rights only when role is 0.
     */
    public void showProfileDialog(String userId) {
        boolean owner = false;
        if (role == 0) {
            owner = true;
        }
        UserProfileDialog userProfileDialog = new UserProfileDialog(activity, roomId, userId, owner);
        userProfileDialog.show();
    }

    /**
     * Call after changing memberList or audiencesList; it redraws both lists and rewrites the two
     * counts.
     */
    public void updateData() {
        memberAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        updateUserNum();
    }

    private void updateUserNum() {
        // Each count is the current size of the shared list, formatted into its string resource.
        tvMemberNum.setText(String.format(activity.getResources().getString(R.string.broadcaster_num_xx), String.valueOf(memberList.size())));
        tvAudienceNum.setText(String.format(activity.getResources().getString(R.string.audience_num_xx), String.valueOf(audiencesList.size())));
    }

}
