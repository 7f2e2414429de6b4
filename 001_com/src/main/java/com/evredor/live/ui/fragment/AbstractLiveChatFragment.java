/*
 * Base for live chat room fragments: it joins a RongIM chat room, shows messages in a RecyclerView
 * through a LiveMessageAdapter that shares the messages list, and reacts to lesson-end events from
 * LiveStateManager. Subclasses call init to register as a state observer and add the handler to
 * IMManager. They call initRecyclerView once beginningTime is known, and they can call
 * loadPreLiveComment, which fetches server comments and then joins the room. Outgoing text goes
 * through RongIM while the lesson is live and is only shown locally after it ends. onDestroy
 * unregisters everything, reports the room member count and quits the room.
 */
package com.evredor.live.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.course.utils.GsonUtils;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveChatMessage;
import com.evredor.live.model.LiveComment;
import com.evredor.live.model.LiveCommentAuthorInfo;
import com.evredor.live.model.LiveCommentWrapper;
import com.evredor.live.ui.adapter.LiveMessageAdapter;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.rongyun.IMManager;
import com.evredor.rongyun.message.module.ChatRoomMessage;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能介绍: 聊天室抽象类
 */

public abstract class AbstractLiveChatFragment extends LazyLoadBaseFragment implements Handler.Callback, LiveStateManager.Observer {

    /**
     * 历史消息数量
     */
    public static final int HISTORY_MESSAGE_COUNT = 20;

    /**
     * Created in initRecyclerView with reverse layout and shared with the adapter.
     */
    protected LinearLayoutManager layoutManager;

    /**
     * Starts empty rather than null, so liveEnd can call equals on it before a subclass assigns
     * the lesson id.
     */
    protected String lessonId = "";
    // 是否是老师
    protected boolean isTeacher;
    // 聊天室ID
    protected String chatRoomId;
    // 老师ID
    protected String teacherId;
    /**
     * The same list object is handed to the adapter in initRecyclerView, so the adapter's
     * additions land here.
     */
    protected List<LiveChatMessage> messages = new ArrayList<>();
    // 当前课次开始时间
    protected long beginningTime;
    // 当前课次是否已经结束
    protected boolean liveOver;
    // 当前登录用户
    protected User user;
    // 聊天消息适配器
    protected LiveMessageAdapter adapter;
    // 当前用户的代币余额
    protected int coinBalance;
    // 表情按钮
    protected ImageView imgEmotion;
    // 送代币按钮
    protected ImageView imgCoin;
    // 底部输入框
    protected TextView tvContent;

    protected LinearLayout llRoot;
    // 聊天列表所在的RecyclerView
    protected RecyclerView rvRecycler;
    protected Activity activity;

    /**
     * Created with this fragment as its Callback, so messages IMManager delivers to it reach
     * handleMessage, which a concrete subclass has to implement. With no Looper argument, it binds
     * to the looper of the thread that constructs the fragment.
     */
    protected Handler handler = new Handler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity, because the cast throws for any other
        // Context.
        activity = (Activity) context;
    }

    /**
     * Both registrations are undone in onDestroy.
     */
    protected void init() {
        // 注册课程播放状态监听
        LiveStateManager.getInstance().addObserver(this);
        // 添加融云消息监听回调
        IMManager.getInstance().addMessageHandler(handler);
    }

    protected void initRecyclerView(View parentLayout) {
        rvRecycler = parentLayout.findViewById(R.id.recyclerView);
        SimpleItemAnimator animator = new DefaultItemAnimator();
        // 关闭item变化动画
        animator.setSupportsChangeAnimations(false);
        rvRecycler.setItemAnimator(animator);
        // reverseLayout true places item 0 at the bottom and stacks later items upward.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        rvRecycler.setLayoutManager(layoutManager);

        // beginningTime is passed by value here, so it must be set before this call, and a later
        // change does not reach the adapter.
        adapter = new LiveMessageAdapter(activity, messages, layoutManager, beginningTime);
        rvRecycler.setAdapter(adapter);
    }

    /**
     * Lesson start is ignored by this base class.
     */
    @Override
    public void liveStart(boolean isReplay, LiveRemindBean message, String uuid) {
    }

    @Override
    public void liveEnd(LiveRemindBean message) {
        // 直播结束
        if (lessonId.equals(message.getUuid())) {
            // Only the end of this fragment's own lesson counts, matched by uuid. liveOver is set
            // at once, before the posted work runs, so any sendMessage from then on takes the
            // local path.
            liveOver = true;
            // The end marker row and processLiveEnd run through the handler, on its looper rather
            // than on the thread that delivered the callback.
            handler.post(() -> {
                adapter.addLiveOverMessage(getLiveOverMessage());
                processLiveEnd();
            });
        }
    }

    /**
     * count is passed straight to the RongIM join, and loadPreLiveComment uses -1 when server
     * history was already shown and HISTORY_MESSAGE_COUNT otherwise. Only success is acted on, so
     * a failed join never reaches joinChatRoomSuccess.
     */
    protected void joinChatRoom(final int count) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, count, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                joinChatRoomSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

        });
    }

    /**
     * The result of the quit is not checked in either callback.
     */
    protected void quitChatRoom() {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 验证收到的消息
     */
    protected void validMessage(ChatRoomMessage receiveMessage) {
        // A null or empty text is kept as an empty string, so a message that carries only sender
        // info still shows.
        String text = receiveMessage.getContent();
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        String extra = receiveMessage.getExtra();
        // Sender info travels in extra as JSON. Without it the message is dropped, and so is one
        // whose JSON yields no ChatRoomUserInfo.
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        ChatRoomUserInfo userInfo = GsonUtils.jsonToModel(ChatRoomUserInfo.class, extra);
        if (userInfo != null) {
            adapter.addMessage(new LiveChatMessage(text, userInfo, receiveMessage.getSendTime()));
        }
    }

    /**
     * 发送消息
     *
     * @param message  消息对象
     * @param userInfo 消息发送者的信息
     * @param text     消息文本内容
     * @param coinCost 消息花费的代币
     */
    protected void sendMessage(ChatRoomMessage message, final ChatRoomUserInfo userInfo, final String text, final int coinCost) {
        if (!liveOver) {    // 直播还没结束
            sendRCloudMessage(message, userInfo, text, coinCost);
        } else { // 直播已经结束
            sendLocalMessage(userInfo, text);
        }
    }


    /**
     * 直播结束后自己发的消息直接上屏
     */
    private void sendLocalMessage(final ChatRoomUserInfo userInfo, final String text) {
        // Shown after a 500 ms delay on the handler. No network call is made, and coins are
        // neither refunded nor saved on this path.
        handler.postDelayed(() -> adapter.addMessage(new LiveChatMessage(text, userInfo)), 500);
    }

    /**
     * 通过融云发送消息
     *
     * @param message  消息对象
     * @param userInfo 消息发送者的信息
     * @param text     消息文本内容
     * @param coinCost 消息花费的代币
     */
    private void sendRCloudMessage(final ChatRoomMessage message, final ChatRoomUserInfo userInfo, final String text, final int coinCost) {
        // Wraps the ChatRoomMessage as a chat-room conversation message addressed to chatRoomId.
        final Message rcMessage = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, message);
        RongIMClient.getInstance().sendMessage(rcMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(final Message message) {
                // A message was sent successfully.
                handler.postDelayed(() -> adapter.addMessage(new LiveChatMessage(text, userInfo)), 200);
                // On success the sender's own message is added 200 ms later, the current
                // coinBalance is saved to the user record, and the text and cost are posted to the
                // server. For example, if updateCoinBalance(3) ran on a balance of 10 before
                // sending, 7 is saved.
                updateUserCoin();
                syncMessage(text, coinCost);
            }

            // On failure coinCost is added back, so a balance of 7 after a cost of 3 returns to
            // 10. Nothing is saved, so the stored user keeps its previous coins.
            @Override
            public void onError(final Message message, RongIMClient.ErrorCode errorCode) {
                // 消息发送失败，退回代币
                coinBalance = coinBalance + coinCost;
            }
        });
    }

    /**
     * 用户的消息同步到服务器
     *
     * @param content  消息内容
     * @param coinCost 花费代币
     */
    private void syncMessage(String content, int coinCost) {
        // String arguments go through StringUtil.wrapString first, and both outcomes are left
        // unhandled, so a failed sync is not retried.
        ApiManager.liveComment(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(lessonId), StringUtil.wrapString(content), coinCost, StringUtil.wrapString(teacherId), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success entity) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 更新用户余额
     *
     * @param coinCost 代币花费
     */
    protected void updateCoinBalance(int coinCost) {
        // A cost of zero or below leaves the balance as it is, e.g. 10 with cost 0 stays 10, while
        // cost 4 makes it 6.
        if (coinCost > 0) {
            coinBalance = coinBalance - coinCost;
        }
    }

    /**
     * 更新用户代币本地数据
     */
    private void updateUserCoin() {
        // Copies the in-memory coinBalance into the user and persists it with save.
        user.setCoins(coinBalance);
        user.save();
    }

    /**
     * 加载直播前聊天消息
     */
    protected void loadPreLiveComment() {
        // The request window runs from beginningTime to the current time in whole seconds and asks
        // for at most HISTORY_MESSAGE_COUNT comments.
        long start = beginningTime;
        long end = System.currentTimeMillis() / 1000;
        ApiManager.liveCommentList(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(lessonId),
                start, end, HISTORY_MESSAGE_COUNT, new HttpCallback<LiveCommentWrapper>() {
                    @Override
                    public void onSuccess(LiveCommentWrapper wrapper) {
                        // Both callbacks skip joining when the activity is gone or finishing, so a
                        // late response does not join a room for a closed screen.
                        if (activity != null && !activity.isFinishing()) {
                            if (CommonUtils.isListValid(wrapper.getData())) {
                                // 有直播前消息,加载出来
                                processPreLiveData(wrapper.getData());
                                joinChatRoom(-1);
                            } else {
                                // 没有直播前消息,从融云获取HISTORY_MESSAGE_COUNT条消息
                                joinChatRoom(HISTORY_MESSAGE_COUNT);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity != null && !activity.isFinishing()) {
                            // A failed fetch still joins and falls back to room history, the same
                            // as when no comments come back.
                            joinChatRoom(HISTORY_MESSAGE_COUNT);
                        }
                    }
                });
    }


    /**
     * 加入融云聊天室成功后的具体操作
     */
    public abstract void joinChatRoomSuccess();

    /**
     * 解析直播前消息数据
     *
     * @param list 消息对象集合
     */
    private void processPreLiveData(List<LiveComment> list) {
        // Sorts the caller's list in place by LiveComment's own ordering before it is converted.
        Collections.sort(list);
        // This local list shadows the messages field, and its items reach the adapter only through
        // addMessageList.
        List<LiveChatMessage> messages = new ArrayList<>();
        for (LiveComment comment : list) {
            ChatRoomUserInfo userInfo = new ChatRoomUserInfo();
            LiveCommentAuthorInfo authorInfo = comment.getAuthorInfo();
            String photo = "";
            // A comment without author info gets an empty name and photo instead of failing.
            userInfo.setUserName(authorInfo != null ? authorInfo.getNickName() : "");
            if (authorInfo != null) photo = authorInfo.getPhoto();
            userInfo.setPhoto(photo);
            userInfo.setRole(comment.getRole());
            userInfo.setCoins(comment.getCoins());
            userInfo.setMember(comment.isMember());
            // commentTime is integer-divided by 1,000,000, e.g. 5,250,000 becomes 5.
            long time = comment.getCommentTime() / 1000000;
            messages.add(new LiveChatMessage(comment.getComment(), userInfo, time));
        }

        adapter.addMessageList(messages);
    }

    /**
     * 处理直播结束后的具体操作
     */
    public abstract void processLiveEnd();

    // 获取直播间ID
    public String getLessonId() {
        return lessonId;
    }

    /**
     * 初始化聊天室需要的数据
     */
    public abstract void initData();

    /**
     * 初始化页面
     *
     * @param parentLayout fragment根视图
     */
    public abstract void initView(View parentLayout);

    /**
     * 获取 直播结束 标志消息
     */
    private LiveChatMessage getLiveOverMessage() {
        // The marker carries only the role "over", with no text or sender name, and liveEnd passes
        // it to addLiveOverMessage.
        ChatRoomUserInfo chatRoomUserInfo = new ChatRoomUserInfo();
        chatRoomUserInfo.setRole("over");
        return new LiveChatMessage(chatRoomUserInfo);
    }


    /**
     * 销毁之前预执行
     */
    public abstract void preDestroy();

    /**
     * This callback does nothing in the base class.
     */
    @Override
    public void liveLessonWatched(String lesson) {
    }

    /**
     * 获取直播间的总人数
     */
    protected void getLiveRoomUsers() {
        // Asks for 0 member entries because only the total count is needed, and that count is then
        // uploaded for this lesson.
        RongIMClient.getInstance().getChatRoomInfo(chatRoomId, 0, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC,
                new RongIMClient.ResultCallback<ChatRoomInfo>() {

                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        uploadUserCount(chatRoomInfo.getTotalMemberCount());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * 上传直播间的用户人数
     *
     * @param userCount 人数
     */
    private void uploadUserCount(int userCount) {
        // The upload result is ignored.
        ApiManager.uploadLiveRoomUsers(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(lessonId), userCount, new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success entity) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // preDestroy runs first, so subclasses act while the handler and registrations are still
        // in place. Removing all pending handler work stops the delayed adds and posted end
        // handling from touching the adapter afterwards. The member count request is issued before
        // the quit request.
        preDestroy();
        handler.removeCallbacksAndMessages(null);
        IMManager.getInstance().removeMessageHandler(handler);
        LiveStateManager.getInstance().removeObserver(this);
        getLiveRoomUsers();
        quitChatRoom();
    }

    @Override
    public String genJsonLog() {
        // Returns null, so no log JSON is produced.
        return null;
    }
}
