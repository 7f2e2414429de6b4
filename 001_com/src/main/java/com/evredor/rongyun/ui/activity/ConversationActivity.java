/*
 * Runs a chat screen for one target id and conversation type, both taken from the launching
 * Intent, with the message list held in a reused or newly added conversation fragment. doInit
 * reads the extras, wires clicks, registers with the relationship and custom-event managers, then
 * requests follow state, profile and online state, whose callbacks fill the header. For a private
 * chat with someone who is not a friend, it fetches a sent-message count and installs a global
 * RongIM interceptor that blocks sends once the count reaches 5 and resets it when the target
 * writes back. Observer callbacks keep isFriend, isBlocked and the header in step, and doDestroy
 * unregisters and clears the interceptor. The add-friend path goes from the own-block check
 * through an optional unblock, then a server check of the target's blacklist, then the request
 * dialog.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.login.LanguageItem;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.ActivityConversationBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.LanguageCodeItem;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.profile.ui.adapter.LanguageCodeAdapter;
import com.evredor.profile.utils.LocationUtils;
import com.evredor.rongyun.model.MessageLimitWrapper;
import com.evredor.rongyun.model.OnlineStateBean;
import com.evredor.rongyun.model.OnlineStateWrapper;
import com.evredor.rongyun.model.UserRelationData;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.rongyun.ui.fragment.CustomConversationFragment;
import com.evredor.rongyun.utils.CustomEventHandleManager;
import com.evredor.rongyun.utils.RCSendMessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.IMEUtil;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.AddFriendDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 会话界面
 * <p>
 * 输入targetId 和 会话类型 启动
 */
public class ConversationActivity extends BaseActivity implements RelationshipManager.Observer,
        CustomEventHandleManager.Observer, View.OnClickListener {

    private ActivityConversationBinding binding;

    private String targetId;
    /**
     * Items for the horizontal language row: type 1 holds the first skilled language, type 2 is a
     * code-less marker, and each type 3 is one preferred language.
     */
    private List<LanguageCodeItem> codeList = new ArrayList<>();
    /**
     * 客服号
     */
    private boolean customerService;
    /**
     * True when the target is in the current user's own blacklist; read from the local engine and
     * then kept current by addBlacklist/deleteBlacklist. A true value routes the add-friend click
     * to the unblock dialog.
     */
    private boolean isBlocked;
    /**
     * Note names keyed by user id; a note for targetId takes priority over the profile nickname as
     * the displayed name.
     */
    private Map<String, String> userMaps;
    private UserInfo info;
    private User user;
    private CustomConversationFragment fragment;
    private Conversation.ConversationType mConversationType;
    /**
     * isFollowed is only stored and handed to the chat settings screen; it stays false if the
     * follow-state request fails or returns no data.
     */
    private boolean isFriend, isFollowed;
    /**
     * Messages sent to the target while not friends; set from the server, incremented after each
     * sent message, reset to 0 when the target sends one, and compared against 5 before each send.
     */
    private int sendStrangerMsgNum;
    private String targetName;

    @Override
    public void doInit() {

        binding = ActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first because every later request reads targetId and user from it.
        initData();
        initView();
        initRegister();

        initFragment();

        getTargetUserInfo();
        getOnlineState();
    }

    private void initView() {

        binding.imgBack.setOnClickListener(this);
        binding.imgMore.setOnClickListener(this);
        binding.llAddFriend.setOnClickListener(this);
        binding.llFriendInfo.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        user = KuyuApplication.getUser_2();
        targetId = intent.getStringExtra("targetId");
        // The extra is upper-cased with a fixed locale so that, for example, "private" maps to the
        // enum constant PRIVATE regardless of the device's language rules.
        mConversationType = Conversation.ConversationType.valueOf(intent.getStringExtra("ConversationType").toUpperCase(Locale.US));
        // A match with the fixed id turns the more button into a call button and skips all
        // relationship and stranger-limit handling.
        customerService = "5d1086a1ec79207313fa27e7".equals(targetId);

        userMaps = AppCommonConfig.getInstance().getUserNotes();
    }

    private void initRegister() {
        RelationshipManager.getInstance().addObserver(this);
        CustomEventHandleManager.getInstance().addObserver(this);
    }

    private void initFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The same tag is used when adding, so a fragment restored with the activity is found here
        // and shown instead of a second copy being stacked in the container.
        Fragment fragment = supportFragmentManager.findFragmentByTag(CustomConversationFragment.class.getCanonicalName());
        if (fragment != null) {
            this.fragment = (CustomConversationFragment) fragment;
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.show(this.fragment);
            transaction.commitAllowingStateLoss();
        } else {
            this.fragment = new CustomConversationFragment();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, this.fragment, CustomConversationFragment.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }

    private void getTargetUserInfo() {
        ApiManager.getUserFollowState(targetId, user.getUserId(), new HttpCallback<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean stateBean) {
                FollowStateBean stateBeanData  = stateBean.getData();
                if (stateBeanData == null) {
                    return;
                }
                // Only the flag is stored; no view changes here.
                isFollowed = stateBeanData.isFollowed();
            }

            @Override
            public void onFailure() {

            }
        });

        ApiManager.getUserInfo(targetId, new HttpCallback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo info) {

                // Skips view updates once the screen is finishing.
                if (isFinishing()) {
                    return;
                }
                if (info.getData() == null) {
                    return;
                }
                ConversationActivity.this.info = info.getData();

                if (ConversationActivity.this.info != null) {
                    // The header is drawn only after the profile arrives, because the title, time
                    // and profile strip all read info.
                    updateView();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getOnlineState() {
        ApiManager.getOnlineState(targetId, new HttpCallback<OnlineStateWrapper>() {

            @Override
            public void onSuccess(OnlineStateWrapper wrapper) {

                if (isFinishing()) return;
                OnlineStateBean data = wrapper.getData();
                if (data != null) {
                    // A status of 0 shows the offline shape; any other value shows the online
                    // shape.
                    binding.imgState.setBackgroundResource(data.getStatus() == 0 ? R.drawable.shape_person_offline : R.drawable.shape_person_online);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView() {
        updateTitle();

        if (isPrivateChat()) {
            setPrivateChat();
        } else {
            // Non-private chats get no local time row, and the more button becomes INVISIBLE so it
            // keeps its space in the layout.
            binding.llTime.setVisibility(View.GONE);
            binding.imgMore.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTitle() {

        // Example: if the notes map holds "Tom" for targetId, the title shows "Tom" whatever the
        // nickname is.
        if (userMaps != null && userMaps.containsKey(targetId)) {
            targetName = userMaps.get(targetId);
        } else {
            targetName = info.getNickname();
        }
        updateTitleName();
        binding.tvTime.setText(getTimeInfo());
    }

    private void updateTitleName() {
        // An empty name leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(targetName)) {
            binding.tvName.setText(targetName);
        }
    }

    /**
     * 获取时区信息
     */
    private String getTimeInfo() {
        //如果longitude和latitude为空或无法解析出地址则显示未授权时间提示，否则显示用户时区时间
        if (TextUtils.isEmpty(info.getLatitude()) || TextUtils.isEmpty(info.getLongitude())) {
            // The tip is returned when either coordinate is empty or when the coordinates resolve
            // to no address; only otherwise is the time shown.
            return getResources().getString(R.string.unauthorized_time_info);
        } else {
            // The resolved address is used only as a check; the displayed time comes from the
            // profile's time_zone field, not from the location.
            String userLocation = LocationUtils.getAddress(this, Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
            if (TextUtils.isEmpty(userLocation)) {
                return getResources().getString(R.string.unauthorized_time_info);
            } else {
                return formatTime(info.getTime_zone());
            }
        }
    }

    private String formatTime(String timeZone) {
        StringBuilder builder = new StringBuilder();
        // Builds "<alias> <time>", where the alias is a string resource id chosen by TimeUtils for
        // the zone.
        String aliasTime = getString(TimeUtils.getTimeAlias(timeZone));
        builder.append(aliasTime).append(" ");
        String formatTime = TimeUtils.formatTimeOnly(timeZone);
        builder.append(formatTime);
        return builder.toString();
    }

    /**
     * 拉取用户信息成功后
     */
    private void setPrivateChat() {
        binding.imgMore.setVisibility(View.VISIBLE);
        // The service account gets only the call icon; no friend check, stranger limit or profile
        // strip is set up.
        if (customerService) {
            binding.imgMore.setImageResource(R.drawable.img_service_call);
        } else {
            binding.imgMore.setImageResource(R.drawable.icon_person_more);
            queryRelationShip();
            updateTargetUserInfo();
        }
    }

    /**
     * 查询与目标用户的关系
     */
    private void queryRelationShip() {
        // Friendship and own-block state come from local database engines keyed by both user ids,
        // not from the network.
        isFriend = RCFriendEngine.getFriend(user.getUserId(), targetId) != null;
        isBlocked = RCBlacklistEngine.isInBlacklist(user.getUserId(), targetId);
        // Only non-friends get the limit tip and the counter; for friends no interceptor is
        // installed here.
        if (!isFriend) {
            insertStrangerLimitTip();
            getSendStrangerMsgNum();
        }
    }

    private void updateTargetUserInfo() {

        // The profile strip is shown only to non-friends; addFriend and deleteFriend toggle it
        // later.
        binding.llFriendInfo.setVisibility(isFriend ? View.GONE : View.VISIBLE);
        ImageLoader.show(this, info.getPhoto(), R.drawable.icon_person_load_fail, R.drawable.icon_person_load_fail, binding.imageAvatar);
        updateTargetUserName();
        // Only the exact value "male" picks the male icon; any other value, including null, shows
        // the female icon.
        binding.imageGender.setImageResource("male".equals(info.getGender()) ? R.drawable.icon_gender_male : R.drawable.icon_gender_female);
        binding.tvAge.setText(String.valueOf(info.getAge()));

        processCodeList();
    }

    private void updateTargetUserName() {
        if (!TextUtils.isEmpty(targetName)) {
            binding.tvUserName.setText(targetName);
        }
    }

    /**
     * 处理语言名列表
     */
    private void processCodeList() {

        //掌握的语言
        processSkillLanguage();

        //想学习的语言
        processPreferLanguage();

        updateLanguage();
    }

    private void processSkillLanguage() {

        if (CommonUtils.isListValid(info.getSkill_langs())) {
            // Only the first skilled language is shown.
            codeList.add(new LanguageCodeItem(1, info.getSkill_langs().get(0).getLan_code()));
        }
    }

    private void processPreferLanguage() {

        if (CommonUtils.isListValid(info.getPreferLangList())) {
            // Example: skilled [en], preferred [ja, fr] gives [1:en, 2, 3:ja, 3:fr]; with no
            // preferred languages the marker is left out too.
            codeList.add(new LanguageCodeItem(2));
            for (LanguageItem item : info.getPreferLangList()) {
                codeList.add(new LanguageCodeItem(3, item.getLan_code()));
            }
        }
    }

    private void updateLanguage() {
        // A new horizontal layout manager and adapter are attached on each call, built over the
        // shared codeList.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLanguage.setLayoutManager(manager);
        LanguageCodeAdapter adapter = new LanguageCodeAdapter(codeList);
        binding.rvLanguage.setAdapter(adapter);
    }

    private void insertStrangerLimitTip() {

        // Fetches up to 10 messages with the "app:FriendNotify" object name; the tip is inserted
        // only when none are found, so reopening the chat does not add it again.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "app:FriendNotify", -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                if (!CommonUtils.isListValid(messages)) {
                    RCSendMessageUtils.insertStrangerLimitTip(user.getUserId(), targetId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void getSendStrangerMsgNum() {

        // The interceptor is installed only after the server count arrives, so the limit starts
        // from the stored value rather than from zero.
        ApiManager.getSendStrangerMsgNum(user.getDeviceid(), user.getVerify(), user.getUserId(), targetId, new HttpCallback<MessageLimitWrapper>() {

            @Override
            public void onSuccess(MessageLimitWrapper wrapper) {
                if (wrapper == null) {
                    return;
                }
                sendStrangerMsgNum = wrapper.getSendNum();
                initStrangerInfo();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void initStrangerInfo() {

        // The interceptor is set on the RongIM singleton, so each call replaces any earlier one
        // for the whole app.
        RongIM.getInstance().setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {

                // Any incoming message from the target lifts the limit locally; returning false
                // lets the message be handled normally.
                if (message.getSenderUserId().equals(targetId)) {
                    sendStrangerMsgNum = 0;
                }
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(Message message) {
                // Returning true here cancels the send.
                return processMessageInterceptor(message);
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {

                // Only messages to this target count; after the increment, the own count is
                // uploaded and the target's count toward this user is reset on the server.
                if (message.getTargetId().equals(targetId)) {
                    sendStrangerMsgNum++;
                    uploadMeSentMsgNum();
                    uploadTargetSentMsgNum();
                }
                return false;
            }
        });
    }

    private boolean processMessageInterceptor(Message message) {

        // Example: after the fifth sent message the count is 5, so the sixth attempt is blocked, a
        // failed copy of its content is inserted locally, and true cancels the real send.
        if (message.getTargetId().equals(targetId) && sendStrangerMsgNum >= 5) {
            RCSendMessageUtils.insertSendFailMessage(message.getContent(), message.getTargetId(), user.getUserId());
            return true;
        }
        return false;
    }

    /**
     * 给陌生人发送消息的数量上传给服务器（给自己的记录上传）
     */
    private void uploadMeSentMsgNum() {
        // The two ids after the current user id are sender then receiver: self then target here,
        // reversed in uploadTargetSentMsgNum.
        ApiManager.uploadSendStrangerMsg(user.getDeviceid(), user.getVerify(), user.getUserId(), user.getUserId(), targetId, sendStrangerMsgNum, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success symbolSuccess) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 将对方给自己发送消息的数量置为0上传给服务器（给对方的记录上传）
     */
    private void uploadTargetSentMsgNum() {
        // Sending to the target counts as a reply, so the target's count toward this user is set
        // to 0.
        ApiManager.uploadSendStrangerMsg(user.getDeviceid(), user.getVerify(), user.getUserId(), targetId, user.getUserId(), 0, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success symbolSuccess) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            // The fragment gets the back key first; the screen finishes only when the fragment
            // does not consume it.
            if (fragment != null && !fragment.onBackPressed()) {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Analytics page timing is paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

        RelationshipManager.getInstance().removeObserver(this);
        CustomEventHandleManager.getInstance().removeObserver(this);
        // Drops pending posts, such as the delayed add-friend action, so they cannot touch views
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        // The interceptor is global to RongIM, so it is cleared when this screen goes away.
        RongIM.getInstance().setMessageInterceptor(null);
    }

    @Override
    public void addFriend(String userId) {

        // View changes are posted through handler; the blacklist callbacks below only set a flag
        // and run directly.
        handler.post(() -> {
            if (compareUserId(userId)) {
                isFriend = true;
                // Becoming friends removes the interceptor, which lifts the stranger limit at
                // once.
                RongIM.getInstance().setMessageInterceptor(null);
                binding.llFriendInfo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void deleteFriend(String userId) {

        handler.post(() -> {
            if (compareUserId(userId)) {
                isFriend = false;
                binding.llFriendInfo.setVisibility(View.VISIBLE);
                // Back to stranger: the count is fetched again, which reinstalls the interceptor.
                getSendStrangerMsgNum();
            }
        });
    }

    @Override
    public void addBlacklist(String userId) {

        if (compareUserId(userId)) {
            isBlocked = true;
        }
    }

    @Override
    public void deleteBlacklist(String userId) {

        if (compareUserId(userId)) {
            isBlocked = false;
        }
    }

    @Override
    public void deletedByFriend(String userId) {

        handler.post(() -> {
            if (compareUserId(userId)) {
                isFriend = false;
                binding.llFriendInfo.setVisibility(View.VISIBLE);
                getSendStrangerMsgNum();
                // Being removed by the friend also drops the note name, so the title falls back to
                // the nickname.
                deleteUserNote();
            }
        });
    }

    private void deleteUserNote() {
        AppCommonConfig instance = AppCommonConfig.getInstance();
        if (instance == null) {
            return;
        }
        HashMap<String, String> userNotes = instance.getUserNotes();
        // After saving, observers are told the nickname is the new name, which reaches
        // updateFriendNote here and updates both name views.
        if (userNotes.containsKey(targetId)) {
            userNotes.remove(targetId);
            instance.setUserNotes(userNotes);
            if (info != null) {
                RelationshipManager.getInstance().notifyFriendNote(targetId, info.getNickname());
            }
        }
    }

    @Override
    public void updateFriendNote(String userId, String targetName) {

        // Events for other users are ignored; only this conversation's target is handled.
        if (compareUserId(userId)) {
            this.targetName = targetName;
            updateTitleName();
            updateTargetUserName();
        }
    }

    @Override
    public void onClick(View v) {

        //点击事件防抖动
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgBack:
                if (fragment != null && !fragment.onBackPressed()) {
                    finish();
                }
                break;
            case R.id.imgMore:
                if (customerService) {
                    showCallDialog();
                } else {
                    goChatSetting();
                }
                break;
            case R.id.llAddFriend:
                if (IMEUtil.isSysKeyboardVisiable(this)) {
                    // 隐藏键盘
                    IMEUtil.hideIme(this);
                }
                // 延时处理
                handler.postDelayed(() -> {
                    // isBlocked is read when the delayed action runs, 200 ms after the click, not
                    // at click time.
                    if (isBlocked) {
                        showBlockAddFriendDialog();
                    } else if (isNetworkAvailable()) {
                        checkTargetBlackList();//检测陌生人是否黑名单
                    }
                }, 200);
                break;
            case R.id.llFriendInfo:
                UserHomeDetailActivity.start(ConversationActivity.this, targetId);
                break;
        }
    }

    private void showCallDialog() {

        // Tapping call hands off to SysUtils.callPhone; cancel only closes the dialog.
        new AlertDialog(this).builder().setMsg("400-000-0000").setMsgSize(18f).setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), v -> {
                }).setPositiveButton(getString(R.string.call), v -> SysUtils.callPhone(this)).show();
    }

    /**
     * 先解除加入黑名单然后发送好友邀请的弹窗
     */
    private void showBlockAddFriendDialog() {
        //解除加入黑名单弹窗提示
        new AlertContentDialog(ConversationActivity.this).builder().setMsg(getResources().getString(R.string.remove_from_block_and_friend))
                .setPositiveButton(v -> {
                    // With no network nothing happens; isNetworkAvailable is expected to do any
                    // user feedback.
                    if (isNetworkAvailable()){
                        removeFromBlacklist();
                    }
                })
                .setNegativeButton(v -> {
                })
                .show();
    }

    /**
     * 解除黑名单
     */
    private void removeFromBlacklist() {
        RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (isFinishing()) return;
                // After the SDK unblocks, the local database, the observers (which clears
                // isBlocked here) and the app server are updated in turn, then the add-friend flow
                // continues.
                RCBlacklistEngine.removeFromBlacklist(user.getUserId(), targetId);
                RelationshipManager.getInstance().notifyDeleteBlacklist(targetId);

                syncRemoveBlacklist();

                //检查是否被对方加入黑名单，未被加入则弹出发送好友邀请窗口
                checkTargetBlackList();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isFinishing()) {
                    return;
                }
                //解除黑名单失败提示
                CustomToast.showBlackToast(getString(R.string.operation_fail));
            }
        });
    }

    /**
     * 调用服务器解除黑名单的接口
     */
    private void syncRemoveBlacklist() {
        ApiManager.rcRemoveFromBlacklist(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 向服务器请求用户黑名单信息，然后查询当前用户（A）是否已被加入对方（B）的黑名单
     * <p>
     * 如果用户A被用户B加入黑名单，则提示给予对方发送好友请求被拒绝。反之弹出发送好友邀请请求
     */
    private void checkTargetBlackList() {
        // The progress dialog is closed in both callbacks unless the screen is finishing.
        showProgressDialog();
        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserRelationWrapper>() {
            @Override
            public void onSuccess(UserRelationWrapper wrapper) {
                if (isFinishing()) return;
                closeProgressDialog();
                UserRelationData data = wrapper.getData();
                if (data == null) {
                    return;
                }
                // If the target has blacklisted the current user, only a failure toast appears and
                // no request dialog opens.
                if (data.getBlackedUids().contains(targetId)) {
                    CustomToast.showBlackToast(getResources().getString(R.string.friend_fail_tip));
                } else {
                    showAddFriendDialog();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * 发送好友邀请
     */
    private void showAddFriendDialog() {

        // Guards against opening the dialog with no target to send to.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        AddFriendDialog findContactsTipDialog = new AddFriendDialog(ConversationActivity.this).builder();
        findContactsTipDialog.setCancelable(false);
        // On submit, the request message is sent and the application is recorded on the server;
        // the result of the upload is not used.
        findContactsTipDialog.setListener(message -> {
            RCSendMessageUtils.sendFriendRequest(this, user, targetId, message);
            uploadApplyRecord();
        });
        findContactsTipDialog.show();
    }

    /**
     * 上传好友申请记录
     */
    private void uploadApplyRecord() {
        ApiManager.friendApply(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void goChatSetting() {

        // Settings need the target's profile, so the tap does nothing until getUserInfo has
        // succeeded.
        if (info != null) {
            PrivateChatDetailActivity.newInstance(this, targetId, info.getTalkmate_id(), isFollowed);
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onConversationClick(Context context, View view, UiMessage message) {

    }

    @Override
    public void onConversationLongClick(Context context, View view, UiMessage message) {

    }

    @Override
    public void onMessageClick(Context context, View view, Message message) {

    }

    @Override
    public void onMessageLongClick(Context context, View view, Message message) {

    }

    public boolean isFriend() {
        return isFriend;
    }

    private boolean compareUserId(String userId) {
        // An empty targetId never matches, so events cannot hit a screen opened without an id.
        return !TextUtils.isEmpty(targetId) && targetId.equals(userId);
    }

    /**
     * 是否为单聊（两人聊天）
     *
     * @return true：单聊
     */
    public boolean isPrivateChat() {
        // Depends on mConversationType having been set in initData.
        return mConversationType.equals(Conversation.ConversationType.PRIVATE);
    }
}
