/*
 * Connects the RongIM SDK to the app as one process-wide object that init builds once and
 * getInstance returns. The constructor reads the current user, then registers this object as
 * message receiver, connection-status listener and user-info provider, along with conversation
 * listeners and a custom extension module. Incoming messages are sorted by content type. Friend
 * notices update the local friend table and RelationshipManager, and live reminders are parsed and
 * forwarded to LiveStateManager. Chat-room messages are copied to every registered Handler.
 * Screens that want live chat register with addMessageHandler and unregister with
 * removeMessageHandler.
 */
package com.evredor.rongyun;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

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
import com.evredor.rongyun.event.MyConversationClickListener;
import com.evredor.rongyun.event.MyConversationListBehaviorListener;
import com.evredor.rongyun.message.module.ChatRoomMessage;
import com.evredor.rongyun.message.module.CustomFriendNotifyMessage;
import com.evredor.rongyun.message.module.DeleteFriendMessage;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.rongyun.message.module.LiveReminderMessage;
import com.evredor.rongyun.message.module.LiveReminderSilentMessage;
import com.evredor.rongyun.message.module.RCExtensionModule;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.AppManager;
import com.evredor.utils.CommonUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RCAppContext extends RongIMClient.OnReceiveMessageWrapperListener implements RongIM.UserInfoProvider,RongIMClient.ConnectionStatusListener {
    private Context mContext;
    private static RCAppContext instance;
    /**
     * Handlers that receive chat-room messages; the list changes only through addMessageHandler
     * and removeMessageHandler.
     */
    private List<Handler> messageHandlerList = new ArrayList<>();
    /**
     * Read once at construction, and again only when initData is called; friend storage and
     * user-info requests use it.
     */
    private User user;

    public final static int MSG_TYPE_LIVE_CHAT = 1;
    public final static int MSG_TYPE_LIVE_START = 2;
    public final static int MSG_TYPE_UPDATE_STATE = 3;

    public RCAppContext(Context context) {
        mContext = context;
        initData();
        initListener();
    }

    /**
     * Public so the cached user can be read again later.
     */
    public void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * Double-checked creation means later calls are ignored, so the first context passed is the
     * one kept.
     */
    public static void init(Context context){
        if (instance == null){
            synchronized (RCAppContext.class){
                if (instance == null){
                    instance = new RCAppContext(context);
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static RCAppContext getInstance() {
        return instance;
    }

    private void initListener(){
        //设置会话列表界面操作的监听器
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
        //设置会话界面操作的监听器
        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());
        //接受消息的监听器
        RongIM.setOnReceiveMessageListener(this);
        //连接状态监控
        RongIM.setConnectionStatusListener(this);
        //用户信息提供者
        RongIM.setUserInfoProvider(this, true);
        setInputProvider();
        //开启新消息提醒图标
        RongIM.getInstance().enableNewComingMessageIcon(true);
        //开启未读消息提醒图标
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    /**
     * Replaces the first DefaultExtensionModule found with an RCExtensionModule, then stops, so at
     * most one module is replaced. Nothing changes when CommonUtils.isListValid rejects the list.
     */
    private void setInputProvider() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if(!CommonUtils.isListValid(moduleList)) return;
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
                RongExtensionManager.getInstance().registerExtensionModule(new RCExtensionModule());
                break;
            }
        }
    }
//=================================UserInfoProvider
    @Override
    public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
        // Returns null at once and fetches in the background; getRCUserInfo hands the name and
        // photo to the SDK later through refreshUserInfoCache.
        getRCUserInfo(userId);
        return null;
    }

    private void getRCUserInfo(String userId) {
        // The request carries the current user's device id, verify value and user id, plus the id
        // being looked up.
        ApiManager.rcGetUserInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), userId,
                new HttpCallback<RCUserInfo>() {
                    @Override
                    public void onSuccess(RCUserInfo rcUserInfo) {
                        String nickname = rcUserInfo.getName();
                        // An empty name falls back to the default nickname template filled with
                        // the talkmate id.
                        if(TextUtils.isEmpty(rcUserInfo.getName())){
                            nickname = String.format(mContext.getString(R.string.default_user_nickname),rcUserInfo.getTalkmate_id());
                        }
                        UserInfo user = new UserInfo(rcUserInfo.getUser_id(),nickname,Uri.parse(rcUserInfo.getPhoto()));
                        RongIM.getInstance().refreshUserInfoCache(user);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    //====================================OnReceiveMessageWrapperListener
    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        // Content types not matched below leave consume false. Live reminders and chat-room
        // messages return true, and friend notices return false.
        boolean consume = false;
        MessageContent messageContent = message.getContent();
        if(messageContent instanceof CustomFriendNotifyMessage){//好友通知
            consume =receivedFriendNotify(messageContent);
        }else if(messageContent instanceof DeleteFriendMessage){
            consume = receivedDeleteFriend(messageContent);
        }else if(messageContent instanceof LiveReminderMessage || messageContent instanceof LiveReminderSilentMessage){
            consume  =receivedLiveState(messageContent);
        }else if(messageContent instanceof ChatRoomMessage){//上课消息
            ChatRoomMessage chatRoomMessage = (ChatRoomMessage) messageContent;
            // The send time is on the envelope, not the content, so it is copied over before the
            // handlers, which get only the content, see it.
            chatRoomMessage.setSendTime(message.getSentTime());
            consume =receivedLiveChat(chatRoomMessage);
        }
        return consume;
    }

    private boolean receivedFriendNotify(MessageContent messageContent) {
        CustomFriendNotifyMessage customFriendNotifyMessage = (CustomFriendNotifyMessage) messageContent;
        // Only the agreeFriendRequest type is acted on; other types return false untouched.
        if("agreeFriendRequest".equals(customFriendNotifyMessage.getType())){
            //当接受到好友同意的通知时，将该好友存入数据库
            if(user!=null){
                // The friend row is stored only when a user is loaded, but RelationshipManager is
                // notified either way.
                RCFriendEngine.addFriend( new Friend(user.getUserId(),customFriendNotifyMessage.getUserId(),
                        customFriendNotifyMessage.getName(),customFriendNotifyMessage.getPhoto()));
            }
            RelationshipManager.getInstance().notifyAddFriend(customFriendNotifyMessage.getUserId());
        }
        return false;
    }

    private boolean receivedDeleteFriend(MessageContent messageContent) {
        DeleteFriendMessage deleteFriendMessage = (DeleteFriendMessage) messageContent;
        //从数据库里面删除好友
        if(user!=null){
            RCFriendEngine.deleteFriend(user.getUserId(),deleteFriendMessage.getUserId());
        }
        // Listeners hear of the removal even when no user is loaded and no row was deleted.
        RelationshipManager.getInstance().notifyDeletedByFriend(deleteFriendMessage.getUserId());
        return false;
    }

    private boolean receivedLiveState(MessageContent messageContent) {
        //接受到上课通知
        if(messageContent instanceof LiveReminderSilentMessage){
            LiveReminderSilentMessage liveReminderSilentMessage = (LiveReminderSilentMessage) messageContent;
            notifyLiveStateChanged(false, liveReminderSilentMessage.getExtra(), liveReminderSilentMessage.getContent());
        }else {
            LiveReminderMessage liveReminderMessage = (LiveReminderMessage) messageContent;
            notifyLiveStateChanged(true, liveReminderMessage.getExtra(),liveReminderMessage.getContent());
        }
        return true;
    }

    private void notifyLiveStateChanged(boolean isPush,String extra, String content) {
        try{
            // extra is parsed as a LiveRemindBean. State "start" starts a live session in
            // LiveStateManager, and any other state ends it. Any exception, such as from
            // unparsable JSON, is caught and nothing is forwarded.
            LiveRemindBean liveRemindBean = GsonUtils.jsonToModel(LiveRemindBean.class,extra);
            if(liveRemindBean.getState().equals("start")){
                LiveStateManager.getInstance().notifyLiveStart(isPush,liveRemindBean,content);
            }else {
                LiveStateManager.getInstance().notifyLiveEnd(liveRemindBean);
            }
        }catch (Exception e){

        }
    }

    private boolean receivedLiveChat(ChatRoomMessage chatRoomMessage) {
        handleMessage(MSG_TYPE_LIVE_CHAT, chatRoomMessage);
        return true;
    }

    private void handleMessage(int whatMsg, ChatRoomMessage messageObj) {
        for(Handler handler:messageHandlerList){
            // A fresh Message is obtained for each handler because one Message object cannot be
            // queued on two handlers at once.
            android.os.Message msg = android.os.Message.obtain();
            msg.what = whatMsg;
            msg.obj = messageObj;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only being kicked offline by another client is handled; other status changes are
        // ignored.
        if(connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)){
            // The cast requires the current activity to be a BaseActivity. When one exists and has
            // a handler, message code 3 is posted to it after 500 ms.
            BaseActivity baseActivity = (BaseActivity) AppManager.getAppManager().currentActivity();
            if(baseActivity!=null&&baseActivity.handler!=null){
                Handler handler = baseActivity.handler;

                android.os.Message msg = handler.obtainMessage();
                msg.what = 3;
                //延迟发送被踢下线的消息
                handler.sendMessageDelayed(msg,500);
            }
        }
    }

    public void addMessageHandler(Handler handler){
        // Duplicates are skipped, so each handler gets a chat message once.
        if(!messageHandlerList.contains(handler))
            messageHandlerList.add(handler);
    }
    public void removeMessageHandler(Handler handler){
        // Removing a handler that was never added does nothing.
        messageHandlerList.remove(handler);
    }
}
