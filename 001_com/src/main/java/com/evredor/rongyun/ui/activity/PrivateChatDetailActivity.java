/*
 * Chat settings screen for one private conversation. It reads the peer id, talkmate id and follow
 * flag from the launching Intent, looks up friend and blacklist state in local tables, and shows
 * the peer's avatar, name and notification switch; a stored note takes the place of the profile
 * name when one exists. doInit runs a fixed sequence: binding, intent data, observer registration,
 * view wiring, relationship lookup, then user info, and the screen closes when RongIM returns no
 * UserInfo for the target. Blocking goes through RongIM first, and only on success updates the
 * local table, notifies observers, drops friendship, follow and note, and syncs the server.
 * RelationshipManager and FeedManager callbacks keep isFriend, isBlocked and isFollowed current
 * while the screen is open, and doDestroy removes both registrations.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Engine.user.UserEngine;
import com.evredor.DB.Mapping.rongcloud.BlackList;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.databinding.ActivityPrivateChatDetailBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.profile.ui.activity.UserReportActivity;
import com.evredor.rongyun.utils.RCOperationUtils;
import com.evredor.rongyun.utils.RCSendMessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.SwitchButton;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.evredor.view.uilalertview.AlertDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PrivateChatDetailActivity extends BaseActivity implements View.OnClickListener,
        SwitchButton.OnCheckedChangeListener, RelationshipManager.Observer, FeedManager.Observer {

    private ActivityPrivateChatDetailBinding binding;

    private User user;
    private String targetId;
    /**
     * Only displayed, inside the talkmate id label; it takes no part in any relationship logic.
     */
    private String talkmateId;
    /**
     * Starts from the Intent extra, is changed by updateFollow events and is cleared when the peer
     * is blocked.
     */
    private boolean isFollowed;
    private boolean isFriend;           // 标记对方是否是自己的talkmate
    private boolean isBlocked;          // 该talkmate是否加入黑名单

    /**
     * Stays null when targetId is empty or RongIM returns nothing for it, and in that case
     * getUserInfo finishes the screen.
     */
    private UserInfo targetUserInfo;

    /**
     * Starts the activity rather than returning one; the three extra keys must match those read in
     * initData.
     */
    public static void newInstance(Context context, String targetId, String talkmateId, boolean isFollowed) {
        Intent intent = new Intent(context, PrivateChatDetailActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("talkmateId", talkmateId);
        intent.putExtra("isFollowed", isFollowed);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*************************** * 生命周期相关方法 **************************/

    @Override
    public void doInit() {
        // The binding has to exist before any later step, because every view access goes through
        // it.
        binding = ActivityPrivateChatDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initRegister();
        initView();
        // Must run before getUserInfo, because updateUserInfo ends in updateBlacklistStatus, which
        // reads isBlocked to pick the block row label.
        queryRelationShip();
        getUserInfo();
    }

    private void initData() {
        // queryRelationShip and the blacklist paths call user.getUserId() without a null check, so
        // a logged-in user is a precondition here.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        talkmateId = intent.getStringExtra("talkmateId");
        // A missing extra counts as not followed, so blocking then skips processCancelFollow.
        isFollowed = intent.getBooleanExtra("isFollowed", false);
    }

    private void initRegister() {
        // 启用关系观察者
        RelationshipManager.getInstance().addObserver(this);
        // 启用FeedManager观察者
        FeedManager.getInstance().addObserver(this);
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.chat_setting));
        binding.llPersonInfo.setOnClickListener(this);
        binding.swNotification.setOnCheckedChangeListener(this);
        binding.llReport.setOnClickListener(this);
        binding.llBlock.setOnClickListener(this);
        binding.llClearMessage.setOnClickListener(this);
    }

    // 查询该用户与自己的联系关系。
    private void queryRelationShip() {
        // The peer counts as a friend exactly when a local friend row exists for this user and
        // target pair.
        isFriend = RCFriendEngine.getFriend(user.getUserId(), targetId) != null;
        isBlocked = RCBlacklistEngine.isInBlacklist(user.getUserId(), targetId);
    }

    private void getUserInfo() {
        // A null or empty targetId skips the lookup entirely, leaves targetUserInfo null and leads
        // to finish() below.
        if (!TextUtils.isEmpty(targetId)) {
            targetUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        }

        if (targetUserInfo != null) {
            updateUserInfo();
            getNotificationState();
        } else {
            // Without user info there is nothing to show or report, so the screen closes right
            // after its layout was set.
            finish();
        }
    }

    // 更新用户资料
    private void updateUserInfo() {
        ImageLoader.show(this, targetUserInfo.getPortraitUri(), R.drawable.icon_person_load_fail, R.drawable.icon_person_load_fail, binding.imageAvatar, false);
        // A null or empty talkmate id is formatted as an empty string, so the label shows only the
        // template text.
        binding.tvTalkmateId.setText(String.format(getResources().getString(R.string.talkmate_id_xx), TextUtils.isEmpty(talkmateId) ? "" : talkmateId));
        AppCommonConfig commonConfig = AppCommonConfig.getInstance();
        // With no config this returns early, so the name and the block row label are left at their
        // layout defaults.
        if (commonConfig == null) return;
        HashMap<String, String> friendNotes = commonConfig.getUserNotes();
        // Notes are keyed by the target's user id; an entry for targetId wins over the profile
        // name, and with no entry the profile name is shown.
        if (friendNotes != null && friendNotes.containsKey(targetId)) {
            binding.tvName.setText(friendNotes.get(targetId));
        } else {
            binding.tvName.setText(targetUserInfo.getName());
        }
        updateBlacklistStatus();
    }

    // 获取消息通知开启状态
    private void getNotificationState() {
        if(RongIM.getInstance() != null) {
            RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    // The switch reads as "notifications on": DO_NOT_DISTURB unchecks it, and any
                    // other status checks it.
                    binding.swNotification.setChecked(conversationNotificationStatus != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {}
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // 移除关系观察者
        RelationshipManager.getInstance().removeObserver(this);
        // 移除FeedManager观察者
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item closes the screen, not only the home button.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /*************************** * 事件监听 **************************/

    @Override
    public void onClick(View view) {
        // A click within 500 ms of the previous one is dropped, so a double tap cannot open two
        // dialogs or pages.
        if(ClickCheckUtils.isFastClick(500)) return;

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llPersonInfo:
                intentToPersonHomePage();
                break;
            case R.id.llReport:
                intentToReportPage();
                break;
            case R.id.llBlock:
                // The same row toggles: it offers removal when the peer is blocked and adding
                // otherwise, based on the cached isBlocked flag.
                if (isBlocked) showRemoveFromBlockDialog();
                else showAddBlockDialog();
                break;
            case R.id.llClearMessage:
                showClearHisDialog();
                break;
            default:
                break;
        }
    }
/**************************** * 点击事件相关方法 ****************************/

    // 点击个人资料，跳转个人主页
    private void intentToPersonHomePage() {
        // 跳转用户主页
        UserHomeDetailActivity.start(this, targetId);
    }

    // 点击举报跳转到举报页面
    private void intentToReportPage() {
        // targetUserInfo is non-null here, because getUserInfo finishes the screen when it is
        // null.
        UserReportActivity.newInstance(this, targetUserInfo.getUserId());
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The flag passed is the inverse of the switch: checked passes false and unchecked passes
        // true, consistent with getNotificationState treating checked as not DO_NOT_DISTURB.
        if(isChecked) {
            if (targetUserInfo != null)
                RCOperationUtils.setConverstionNotif(mContext, Conversation.ConversationType.PRIVATE, targetUserInfo.getUserId(), false);
        } else {
            if (targetUserInfo != null)
                RCOperationUtils.setConverstionNotif(mContext, Conversation.ConversationType.PRIVATE, targetUserInfo.getUserId(), true);
        }
    }

    private void showClearHisDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.clear_chat_message_tip))
                .setPositiveButton(view -> {
                    clearHistoryMessage();
                })
                .setNegativeButton(view -> {})
                .show();

    }

    private void clearHistoryMessage() {
        // When offline, only a toast is shown and neither local nor remote history is touched.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        // 清除本地聊天记录
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, null);
        // 清除服务端某会话的历史消息
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis(), null);
    }

    private void showAddBlockDialog() {
        new AlertDialog(this).builder()
                .setTitleBold(getString(R.string.add_blacklist), 15, Color.BLACK)
                .setMsg(getString(R.string.add_blacklist_tip), 15, Color.BLACK)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(this, R.color.color_20203c), view -> {})
                .setPositiveButtonBold(getString(R.string.Confirm), Color.BLACK, view -> addToBlacklist())
                .show();
    }

    private void showRemoveFromBlockDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.remove_from_blacklist_tip))
                .setPositiveButton(view -> {
                    removeFromBlacklist();
                })
                .setNegativeButton(view -> {})
                .show();
    }

    // 加入黑名单
    private void addToBlacklist() {
        // The network check happens before calling RongIM, so an offline tap changes no state at
        // all.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        RongIM.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // If the screen is already finishing when the callback arrives, everything is
                // skipped, including the local blacklist row and the server sync.
                if (!isFinishing()) {
                    isBlocked = true;
                    updateBlacklistStatus();
                    CustomToast.showBlackToast(getString(R.string.add_blacklist_success));
                    // The local blacklist row stores the peer's profile name together with both
                    // user ids.
                    RCBlacklistEngine.addToBlacklist(new BlackList(user.getUserId(), targetId, targetUserInfo.getName()));
                    RelationshipManager.getInstance().notifyAddBlacklist(targetId);
                    // Blocking also ends a friendship: the local row is deleted, a delete-friend
                    // message goes to the peer and observers are told.
                    if (isFriend) {
                        isFriend = false;
                        RCFriendEngine.deleteFriend(user.getUserId(), targetId);
                        RCSendMessageUtils.sendDeleteFriendMessage(PrivateChatDetailActivity.this, user.getUserId(), targetId);
                        RelationshipManager.getInstance().notifyDeleteFriend(targetId);
                    }
                    // The follow flag is cleared before processCancelFollow runs, so a later block
                    // on the same screen does not repeat it.
                    if (isFollowed) {
                        isFollowed = false;
                        processCancelFollow();
                    }
                    // The note is removed whether or not the peer was a friend.
                    deleteUserNote();
                    // The server is synced last, after all local state has changed, and its result
                    // is ignored.
                    syncAddBlacklist();
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.operation_fail));
                }
            }
        });
    }

    private void processCancelFollow() {
        // The follower count is changed on the current user's own record.
        UserEngine.minusFollower(user);
        // Observers get a follow state of false for targetId, and UpdatePersonInfoEvent tells
        // EventBus subscribers to refresh profile data.
        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(targetId, false));
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    private void deleteUserNote() {
        AppCommonConfig commonConfig = AppCommonConfig.getInstance();
        if (commonConfig == null) return;
        HashMap<String, String> friendNotes = commonConfig.getUserNotes();
        // The note for targetId is removed and the map is written back, so the removal is stored
        // in the config.
        friendNotes.remove(targetId);
        commonConfig.setUserNotes(friendNotes);
        // The profile name is passed as the new nickname, so observers showing the note can fall
        // back to the real name.
        RelationshipManager.getInstance().notifyFriendNote(targetId, targetUserInfo.getName());
    }

    // 移除黑名单
    private void removeFromBlacklist() {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    isBlocked = false;
                    updateBlacklistStatus();
                    CustomToast.showBlackToast(getString(R.string.remove_from_blacklist_success));
                    RCBlacklistEngine.removeFromBlacklist(user.getUserId(), targetId);
                    RelationshipManager.getInstance().notifyDeleteBlacklist(targetId);
                    // The server only learns of the removal after RongIM succeeds and local state
                    // has been updated.
                    syncRemoveBlacklist();
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.operation_fail));
                }
            }
        });
    }

    /**
     * onClick reads the same isBlocked flag, so the label and the dialog choice always agree.
     */
    private void updateBlacklistStatus() {
        if (isBlocked) {
            binding.tvBlock.setText(R.string.rc_private_chat_add_blacklist);
        } else {
            binding.tvBlock.setText(R.string.add_blacklist);
        }
    }

    private void syncAddBlacklist() {
        // 保存黑名单状态
        ApiManager.rcAddBlacklist(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {}
            @Override
            public void onFailure() {}
        });
    }

    private void syncRemoveBlacklist() {
        ApiManager.rcRemoveFromBlacklist(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {}
            @Override
            public void onFailure() {}
        });
    }

    /***************************
     * 配置文件改变时相关处理
     **************************/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /***************************
     * 关系变化回调
     **************************/

    @Override
    public void addFriend(String userId) {
        // compareUserId filters events, so only those for this screen's target change the flags.
        if (compareUserId(userId)) isFriend = true;
    }

    @Override
    public void deleteFriend(String userId) {
        if (compareUserId(userId)) isFriend = false;
    }

    @Override
    public void addBlacklist(String userId) {
        if (compareUserId(userId)) {
            isBlocked = true;
            updateBlacklistStatus();
        }
    }

    @Override
    public void deleteBlacklist(String userId) {
        if (compareUserId(userId)) {
            isBlocked = false;
            updateBlacklistStatus();
        }
    }

    @Override
    public void deletedByFriend(String userId) {
        // When the peer removes us, the friendship flag drops and the stored note is deleted as
        // well.
        if (compareUserId(userId)) {
            isFriend = false;
            deleteUserNote();
        }
    }

    @Override
    public void updateFriendNote(String userId, String nickname) {
        // The label is set straight from the event, without reading the note map again.
        if (compareUserId(userId)) binding.tvName.setText(nickname);
    }

    /**
     * A null or empty targetId never matches, so with no target every observer event is ignored.
     */
    private boolean compareUserId(String userId) {
        // 判断是否为当前会话对象
        if (!TextUtils.isEmpty(targetId)) {
            if (targetId.equals(userId)) return true;
        }
        return false;
    }

    /*************************** * FeedManager 回调 **************************/

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {}

    @Override
    public void genLogJson() {}

    @Override
    public void addNewFeed(Dynamic dynamic) {}

    @Override
    public void delComment(String dynamicId, FeedComment comment) {}

    @Override
    public void delete(String feedId) {}

    @Override
    public void forwardFeed(String feedId) {}

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
        // isFollowed follows the latest follow event for this target; addToBlacklist reads it to
        // decide whether to undo the follow.
        if (compareUserId(feedBasicInfo.getUserId())) isFollowed = feedBasicInfo.isHas_followed();
    }
}
