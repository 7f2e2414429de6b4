/*
 * Sets up the RongCloud IM kit once per process and then serves as its single receive,
 * connection-status and user-info callback. init must run after the Application exists: push
 * settings are applied before the SDK starts, and listeners, providers and custom message types
 * are registered only after IMCenter is initialised. Incoming messages are routed by content
 * class: friend notices update the local friend store and RelationshipManager, and live reminders
 * go to LiveStateManager. Chat-room and talk-room messages are copied to every registered Handler,
 * and system messages open a dialog on the current activity. Two pieces of state are shared: the
 * logged-in User read by initData, and the Handler list that pages add and remove themselves from.
 */
package com.evredor.rongyun;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.rongyun.event.MyConversationListBehaviorListener;
import com.evredor.rongyun.interfaces.MyConversationClickListener;
import com.evredor.rongyun.message.module.AddFriendMessage;
import com.evredor.rongyun.message.module.ChatRoomMessage;
import com.evredor.rongyun.message.module.CustomBlacklistNotifyMessage;
import com.evredor.rongyun.message.module.CustomFriendNotifyMessage;
import com.evredor.rongyun.message.module.DeleteFriendMessage;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.rongyun.message.module.LiveReminderMessage;
import com.evredor.rongyun.message.module.LiveReminderSilentMessage;
import com.evredor.rongyun.message.module.SysContentMessage;
import com.evredor.rongyun.message.module.SysImageMessage;
import com.evredor.rongyun.message.module.SysMessage;
import com.evredor.rongyun.message.module.provider.AddFriendMessageProvider;
import com.evredor.rongyun.message.module.provider.CustomBlackListNotifyMessageProvider;
import com.evredor.rongyun.message.module.provider.CustomFriendNotifyProvider;
import com.evredor.rongyun.message.module.provider.LiveReminderMessageProvider;
import com.evredor.rongyun.message.module.provider.PrivateChatListProvider;
import com.evredor.rongyun.message.module.provider.SysContentMessageProvider;
import com.evredor.rongyun.message.module.provider.SysImageMessageProvider;
import com.evredor.rongyun.message.module.provider.SysMessageProvider;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.ui.activity.ConversationActivity;
import com.evredor.rongyun.ui.activity.ConversationListActivity;
import com.evredor.rongyun.ui.widget.extension.CustomExtensionConfig;
import com.evredor.rongyun.utils.MessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.AppManager;
import com.evredor.view.MyActivityManager;
import com.evredor.view.customdialog.CustomDialog;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton that the SDK calls back on three paths: onReceived for messages, onChanged for
 * connection state, and getUserInfo for profile lookups.
 */
public class IMManager extends RongIMClient.OnReceiveMessageWrapperListener
        implements UserDataProvider.UserInfoProvider, RongIMClient.ConnectionStatusListener {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object to another thread.
     */
    private static volatile IMManager instance;
    private Context context;

    /**
     * Values written to android.os.Message.what so that receiving Handlers can tell a live chat
     * message, a connection change and a talk-room message apart.
     */
    public static final int MSG_TYPE_LIVE_CHAT = 1;
    public static final int MSG_TYPE_LIVE_START = 2;
    public static final int MSG_TYPE_UPDATE_STATE = 3;
    public static final int MSG_TYPE_TALK_ROOM = 6;

    /**
     * Pages that want live-chat or talk-room messages register their Handler here. handleMessage
     * copies each message to all of them, and an empty list changes how talk-room messages are
     * shown.
     */
    private List<Handler> messageHandlerList = new ArrayList<>();

    /**
     * Cached logged-in user. Friend updates skip the local store while it is null, and
     * getRCUserInfo reads its id for every lookup. Call initData again after a login change to
     * refresh it.
     */
    private User user;

    private IMManager() {
    }

    /**
     * The first null check avoids locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: push config must be set before IMCenter.init, and every later step uses
     * RongConfigCenter or RongIM, which need the kit initialised first.
     */
    public void init(Application app) {
        context = app.getApplicationContext();
        initPush();
        initRongIM(app);
        initData();
        initListener();
        initExtension();
        initConversationPage();
        initMessageAndTemplate();
    }

    private void initPush() {
        // 初始化5家厂商的推送
        PushConfig config = new PushConfig.Builder()
                //小米配置 appId，appKey
                .enableMiPush("YOUR_MI_APP_ID",
                        "YOUR_MI_APP_KEY")
                .enableHWPush(true)
                //魅族配置 appId，appKey
                .enableMeiZuPush("YOUR_MEIZU_APP_ID",
                        "YOUR_MEIZU_APP_KEY")
                //OPPO配置 appKey，appSecret
                .enableOppoPush("YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET")
                //VIVO 无需配置参数
                .enableVivoPush(true)
                .build();
        // Stored globally so that the SDK picks it up when IMCenter.init runs in initRongIM.
        RongPushClient.setPushConfig(config);
    }

    /**
     * setServerInfo is called before IMCenter.init so that the connection uses these navigation
     * and file servers from the start.
     */
    private void initRongIM(Application app) {
        // 初始化融云SDK，初始化IMKit模块
        RongIMClient.getInstance();
        // 设置导航服务器和文件服务器地址
        RongIMClient.setServerInfo("nav.cn.ronghub.com", "up.qbox.me");
        // The third argument turns on push for this app key.
        IMCenter.init(app, "YOUR_RONGCLOUD_APP_KEY", true);
    }

    /**
     * Public so that it can be called again to reload the user, for example after signing in,
     * without repeating the whole init.
     */
    public void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initListener() {
        // Replaces the kit's default click and long-press handling on the conversation list and on
        // conversation items with the app's own listeners.
        RongConfigCenter.conversationListConfig().setBehaviorListener(new MyConversationListBehaviorListener());
        RongConfigCenter.conversationConfig().setConversationClickListener(new MyConversationClickListener());

        //消息接收监听器
        IMCenter.getInstance().addOnReceiveMessageListener(this);

        //设置连接状态变化的监听器.
        RongIM.setConnectionStatusListener(this);

        //设置用户信息提供者
        RongIM.setUserInfoProvider(this, true);
        // Attaches the sender's user info to outgoing messages, so receivers can show a name and
        // avatar before their own lookup finishes.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void initExtension() {
        // 会话扩展功能配置
        RongExtensionManager.getInstance().setExtensionConfig(new CustomExtensionConfig());
    }

    /**
     * Swaps the list-row renderer for private conversations and routes the kit's navigation to the
     * app's own conversation and list activities.
     */
    private void initConversationPage() {
        RongConfigCenter.conversationListConfig()
                .getProviderManager()
                .replaceProvider(PrivateConversationProvider.class, new PrivateChatListProvider());
        //会话页面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        //会话列表页面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, ConversationListActivity.class);
    }

    /**
     * Message classes must be registered with the client before they can be decoded on receipt.
     * Providers tell the conversation page how to draw them. Any exception stops the remaining
     * registrations in this block.
     */
    private void initMessageAndTemplate() {
        try {
            //注册自定义消息类型
            List<Class<? extends MessageContent>> classList = new ArrayList<>();
            classList.add(SysMessage.class);
            classList.add(SysImageMessage.class);
            classList.add(SysContentMessage.class);
            classList.add(AddFriendMessage.class);
            classList.add(CustomFriendNotifyMessage.class);
            classList.add(CustomBlacklistNotifyMessage.class);
            classList.add(DeleteFriendMessage.class);
            classList.add(ChatRoomMessage.class);
            classList.add(LiveReminderMessage.class);
            classList.add(LiveReminderSilentMessage.class);
            classList.add(TalkRoomMessage.class);
            RongIMClient.registerMessageType(classList);

            /**
             * 注册自定义消息模版
             */
            RongConfigCenter.conversationConfig().addMessageProvider(new SysMessageProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new SysImageMessageProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new SysContentMessageProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new AddFriendMessageProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new CustomFriendNotifyProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new CustomBlackListNotifyMessageProvider());
            RongConfigCenter.conversationConfig().addMessageProvider(new LiveReminderMessageProvider());
        } catch (Exception e) {
        }
    }

    /**
     * Always returns null. The kit then shows the conversation without profile data until
     * getRCUserInfo pushes the fetched info into its cache.
     */
    @Override
    public UserInfo getUserInfo(String rongcloudId) {
        getRCUserInfo(rongcloudId);
        return null;
    }

    /**
     * Fetches the profile from the app's API, keyed by the logged-in user's id and the requested
     * id. The result goes into RongIM's cache rather than back to the caller.
     */
    private void getRCUserInfo(String Id) {
        ApiManager.rcGetUserInfo(user.getUserId(), Id,
                new HttpCallback<RCUserInfo>() {
                    @Override
                    public void onSuccess(RCUserInfo rcUserInfo) {
                        // The response wrapper carries the real profile in its data field. A
                        // missing payload leaves the cache unchanged.
                        RCUserInfo data = rcUserInfo.getData();
                        if (data == null) {
                            return;
                        }

                        String userName = data.getName();
                        if (TextUtils.isEmpty(userName)) {
                            // Fallback nickname built from the string resource and the talkmate
                            // id. For example, if the resource were "User %s" and the id were 123,
                            // the name would read "User 123".
                            userName = String.format(context.getString(R.string.default_user_nickname), data.getTalkmate_id());
                        }
                        UserInfo userInfo = new UserInfo(data.getUser_id(), userName, Uri.parse(data.getPhoto()));
                        // Refreshing the cache makes the kit redraw any open conversation or list
                        // rows that show this user.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 接收实时消息
     *
     * @param message message
     * @param i       left
     * @return bool
     */
    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        // Defaults to false, so message types not matched below go through the SDK's normal
        // notification and unread handling.
        boolean syncConversationReadStatus = false;
        MessageContent messageContent = message.getContent();

        if (messageContent instanceof CustomFriendNotifyMessage) {
            //好友通知
            syncConversationReadStatus = receivedFriendNotify(messageContent, message.getMessageId());
        } else if (messageContent instanceof DeleteFriendMessage) {
            //删除好友通知
            syncConversationReadStatus = receivedDeleteFriend(messageContent);
        } else if (messageContent instanceof LiveReminderMessage || messageContent instanceof LiveReminderSilentMessage) {
            //直播通知
            syncConversationReadStatus = receivedLiveState(messageContent);
        } else if (messageContent instanceof ChatRoomMessage) {
            //chat message
            ((ChatRoomMessage) messageContent).setSendTime(message.getSentTime());
            // The send time is copied onto the content before dispatch, because Handlers receive
            // only the content and not the surrounding Message.
            syncConversationReadStatus = receivedLiveChat((ChatRoomMessage) messageContent);
        } else if (messageContent instanceof TalkRoomMessage) {
            //ke mate talk room
            syncConversationReadStatus = receivedTalkRoom((TalkRoomMessage) messageContent);
        } else if (messageContent instanceof SysMessage) {
            // The result stays false for system messages, so they still go through normal SDK
            // processing after the dialog is shown.
            showCustomDialog((SysMessage) messageContent);
        }
        return syncConversationReadStatus;//返回 true, 表示此消息不做进一步操作, false 会有通知和标记未读等操作
    }

    /**
     * 收到系统消息时显示直播间管理提示框
     *
     * @param messageContent
     */
    private void showCustomDialog(SysMessage messageContent) {
        // The dialog is attached to whichever activity is currently in front, so it appears on the
        // page the user is looking at.
        BaseActivity context = (BaseActivity) MyActivityManager.getInstance().getCurrentActivity();
        CustomDialog dialog = new CustomDialog(context);
        try {
            SysMessage msg = messageContent;
            String extra = msg.getExtra();
            // The extra field is JSON holding msgFor and operation. For example,
            // {"msgFor":"talkShow","operation":"RoomWarn"} shows the warning dialog. A missing key
            // or bad JSON throws, and the catch below logs it, so no dialog is shown.
            JSONObject jsonObject1 = new JSONObject(extra);
            String msgFor = jsonObject1.getString("msgFor");
            String operation = jsonObject1.getString("operation");
            if (TextUtils.equals(msgFor, "talkShow")) {
                if (TextUtils.equals(operation, "RoomForbidSet")) {
                    dialog.showForbidDialog(context.getString(R.string.forbid_live_tips), context.getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Only the talk room page is closed. The 500 ms delay lets the dialog
                            // dismissal finish before the activity is finished.
                            if (context instanceof TalkRoomActivity) {
                                final BaseActivity finalContext = context;
                                context.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalContext.finish();
                                    }
                                }, 500);
                            }
                        }
                    });
                } else if (TextUtils.equals(operation, "RoomWarn")) {
                    dialog.showWarnDialog(context.getString(R.string.roomwarn_tips), context.getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else if (TextUtils.equals(operation, "RoomLiveStopSet")) {
                    // otherInfo is itself a JSON string nested inside extra, so it is parsed a
                    // second time to read liveStartDate, which is shown in the dialog.
                    String otherInfo = jsonObject1.getString("otherInfo");
                    JSONObject jsonObject = new JSONObject(otherInfo);
                    String startTime = jsonObject.getString("liveStartDate");

                    dialog.showStopCreateRoomDialog(context.getString(R.string.stop_live_tips), startTime, context.getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (context instanceof TalkRoomActivity) {
                                final BaseActivity finalContext = context;
                                context.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalContext.finish();
                                    }
                                }, 500);
                            }
                        }
                    });
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理添加好友申请
     *
     * @param messageContent
     * @param messageId
     */
    private boolean receivedFriendNotify(MessageContent messageContent, int messageId) {
        CustomFriendNotifyMessage notify = (CustomFriendNotifyMessage) messageContent;
        // Only an accepted request changes local state. Every other notify type is left entirely
        // to the SDK.
        if ("agreeFriendRequest".equals(notify.getType())) {
            //保存好友并删除这条消息
            if (user != null) {
                // The new friend is saved under the current user, and the acceptance notice is
                // deleted from the conversation with that friend. Both steps are skipped when no
                // user is loaded.
                RCFriendEngine.addFriend(new Friend(user.getUserId(), notify.getUserId(), notify.getName(), notify.getAvatar()));
                MessageUtils.deleteSingleMessage(messageId, notify.getUserId());
            }
            // Listeners are notified even when no user is loaded and nothing was saved locally.
            RelationshipManager.getInstance().notifyAddFriend(notify.getUserId());
        }
        //添加好友申请交给SDK处理
        return false;
    }

    /**
     * 好友删除通知
     */
    private boolean receivedDeleteFriend(MessageContent messageContent) {
        // Removes the pair from the local friend store for the current user, then tells
        // RelationshipManager even when no user is loaded.
        DeleteFriendMessage deleteFriendMessage = (DeleteFriendMessage) messageContent;
        if (user != null) {
            RCFriendEngine.deleteFriend(user.getUserId(), deleteFriendMessage.getUserId());
        }
        RelationshipManager.getInstance().notifyDeletedByFriend(deleteFriendMessage.getUserId());
        return false;
    }

    /**
     * 开播提醒
     */
    private boolean receivedLiveState(MessageContent messageContent) {
        // Silent reminders update live state without a system notification. Normal reminders ask
        // LiveStateManager to notify. Both return true, so the SDK adds no notification or unread
        // mark of its own.
        boolean showNotification;
        if (messageContent instanceof LiveReminderSilentMessage) {
            showNotification = false;
            LiveReminderSilentMessage message = (LiveReminderSilentMessage) messageContent;
            notifyLiveStateChanged(showNotification, message.getExtra(), message.getContent());
        } else {
            showNotification = true;
            LiveReminderMessage message = (LiveReminderMessage) messageContent;
            notifyLiveStateChanged(showNotification, message.getExtra(), message.getContent());
        }
        return true;
    }

    private void notifyLiveStateChanged(boolean showNotification, String extra, String content) {
        try {
            // extra holds the reminder JSON. A state of "start" means the live began, and any
            // other value is treated as the live ending. Parse errors and a null state are
            // swallowed, so the reminder is dropped.
            LiveRemindBean bean = GsonUtils.jsonToModel(LiveRemindBean.class, extra);
            if (bean.getState().equals("start")) {
                //开播提醒
                LiveStateManager.getInstance().notifyLiveStart(showNotification, bean, content);
            } else {
                //关播提醒
                LiveStateManager.getInstance().notifyLiveEnd(bean);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 教学聊天消息
     *
     * @param chatRoomMessage
     * @return
     */
    private boolean receivedLiveChat(ChatRoomMessage chatRoomMessage) {
        // Returns true so that chat-room traffic never creates notifications or unread counts in
        // the SDK.
        handleMessage(MSG_TYPE_LIVE_CHAT, chatRoomMessage);
        return true;
    }

    /**
     * Ke-Mate－Talk聊天消息
     *
     * @param talkRoomMessage
     * @return
     */
    private boolean receivedTalkRoom(TalkRoomMessage talkRoomMessage) {
        //自己在聊天室页面时，消息进来会回调到这里，用于更新界面；如果没有任何页面订阅该消息，则将消息作为私聊消息来展示
        if (messageHandlerList.size() == 0) {
            // With no page listening, only type "17" produces anything: a text message inserted as
            // an incoming private message from the sender's id. All other types are dropped.
            if (TextUtils.equals(talkRoomMessage.getType(), "17")) {
                String userId = talkRoomMessage.getUserId();
                String toUserId = talkRoomMessage.getToUserId();
                TextMessage textMessage = TextMessage.obtain("快来和我一起聊天！");
                // The sender id is used both as the conversation target and as the sender, so the
                // message appears in a private chat with that user.
                IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId, userId, null, textMessage, null);
            }
        } else {
            // With at least one listener, the message goes only to the listening pages and never
            // to the conversation list.
            handleMessage(MSG_TYPE_TALK_ROOM, talkRoomMessage);
        }
        return true;
    }

    /**
     * 将消息传入监听该消息的页面
     *
     * @param msgType
     * @param content
     */
    private void handleMessage(int msgType, MessageContent content) {
        // Each Handler gets its own Message from the pool, because one Message cannot be queued on
        // two Handlers at once. Every Handler shares the same content object.
        for (Handler handler : messageHandlerList) {
            android.os.Message newMessage = android.os.Message.obtain();
            newMessage.what = msgType;
            newMessage.obj = content;
            handler.sendMessage(newMessage);
        }
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only being kicked offline by another client is handled. Every other status change is
        // ignored here.
        if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            BaseActivity currentActivity = (BaseActivity) AppManager.getAppManager().currentActivity();
            if (null != currentActivity && null != currentActivity.handler) {
                Handler handler = currentActivity.handler;
                android.os.Message msg = handler.obtainMessage();
                msg.what = IMManager.MSG_TYPE_UPDATE_STATE;
                // Posted with a 500 ms delay as MSG_TYPE_UPDATE_STATE, so the foreground page
                // handles the forced logout on its own thread.
                handler.sendMessageDelayed(msg, 500);
            }
        }
    }

    /**
     * 添加消息监听
     *
     * @param handler
     */
    public void addMessageHandler(Handler handler) {
        // The contains check keeps a page from being registered twice, which would otherwise
        // deliver each message to it twice.
        if (!messageHandlerList.contains(handler)) {
            messageHandlerList.add(handler);
        }
    }

    /**
     * 移除消息监听
     *
     * @param handler
     */
    public void removeMessageHandler(Handler handler) {
        // Pages should call this when they close. Otherwise, talk-room messages keep going to
        // their Handler instead of being inserted as private messages.
        messageHandlerList.remove(handler);
    }
}
