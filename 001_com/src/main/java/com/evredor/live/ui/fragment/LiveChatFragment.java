/*
 * Hosts a live lesson's chat room: it reads the course models from its arguments, resolves the
 * room id, user and teacher role, and builds the input row whose taps open a LiveInputWindow for
 * typing, emoji or paid coin messages. When the room is joined, a lesson that is already live
 * starts a Timer that every 5000 ms posts message 3 to the inherited handler; handleMessage then
 * asks RongIMClient for the room's member count and rewrites the status line. A lesson still
 * coming up shows a waiting tip until updateLiveStartState switches it to live. Coin messages
 * lower the balance first, then go out as a ChatRoomMessage carrying the sender's info as JSON.
 */
package com.evredor.live.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.utils.GsonUtils;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.live.ui.view.input.ISendMessage;
import com.evredor.live.ui.view.input.LiveInputWindow;
import com.evredor.rongyun.message.module.ChatRoomMessage;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.TimeUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe : Live chat room
 */

public class LiveChatFragment extends AbstractLiveChatFragment implements View.OnClickListener, ISendMessage {

    /**
     * Values for type: TYPE_COMING_LIVE shows a waiting tip after joining, and any other value
     * (TYPE_LIVE is the default) starts member-count polling.
     */
    public static final int TYPE_COMING_LIVE = 0x1010;
    public static final int TYPE_LIVE = 0x1011;

    private LiveCourseDetail liveCourseDetail;
    private DecimalFormat format; // 状态显示人数格式化
    /**
     * The single TimerTask can be scheduled only once, because java.util.Timer throws
     * IllegalStateException for a task it has already scheduled; hasStartTimerTask enforces this.
     */
    private Timer timer;
    private TimerTask timerTask;
    private TextView tvState; // 聊天室状态

    private int type; // 直播状态
    private boolean hasStartTimerTask = false;
    private LiveCourseInfo courseInfo;

    /**
     * The bundle keys written here are the ones onCreate reads back, so the two sets must stay in
     * step.
     */
    public static LiveChatFragment getInstance(LiveCourseDetail liveCourseDetail, LiveCourseInfo currentCourseInfo, int type) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveCourseDetail", liveCourseDetail);
        bundle.putSerializable("liveCourseInfo", currentCourseInfo);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        liveCourseDetail = (LiveCourseDetail) bundle.getSerializable("liveCourseDetail");
        // courseInfo is dereferenced at once. Chat history starts 1800 before getStartTime, in
        // that getter's own unit: a start of 10000 gives 8200.
        courseInfo = (LiveCourseInfo) bundle.getSerializable("liveCourseInfo");
        // 获取聊天室消息开始时间
        beginningTime = courseInfo.getStartTime() - 1800L;
        type = bundle.getInt("type", TYPE_LIVE);
        // With no author info, teacherId is empty, and initData then never marks the user as
        // teacher.
        teacherId = liveCourseDetail.getAuthorInfo() == null ? "" : liveCourseDetail.getAuthorInfo().getUserId();
        // The chat room id is the lesson uuid, so each lesson has its own room.
        lessonId = courseInfo.getUuid();
        chatRoomId = lessonId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
        // Order matters: initData creates the DecimalFormat used by updateChatRoomState, and
        // initTimer must run before any startTimerTask call, which uses timer directly.
        init();
        initData();
        initTimer();
        initView(rootView);
        loadPreLiveComment();
        return rootView;
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
        coinBalance = user.getCoins();
        // The role check needs a non-empty teacher id that equals the current user's id.
        isTeacher = !TextUtils.isEmpty(teacherId) && teacherId.equals(user.getUserId());

        // Groups the displayed member count in thousands, so 1234 shows as "1,234".
        format = new DecimalFormat("###,###");
    }

    /**
     * The task does not query the room itself; it only posts what=3 to handler, and handleMessage
     * then calls getChatRoomInfo.
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        };
    }

    @Override
    public void initView(View rootview) {
        // 加载根布局
        llRoot = (LinearLayout) rootview.findViewById(R.id.ll_root);
        tvState = (TextView) rootview.findViewById(R.id.tv_state);
        // 加载RecyclerView
        initRecyclerView(rootview);
        // 加载输入框
        tvContent = (TextView) rootview.findViewById(R.id.tv_content);
        tvContent.setOnClickListener(this);
        // 加载表情键盘
        imgEmotion = (ImageView) rootview.findViewById(R.id.img_emotion);
        imgEmotion.setOnClickListener(this);

        // 加载气泡按钮
        imgCoin = (ImageView) rootview.findViewById(R.id.img_coin);
        imgCoin.setOnClickListener(this);
    }

    /**
     * A coming lesson only shows the tip text. A live lesson starts polling, and its first run
     * fires at once and replaces the text with the member count. The room user list is requested
     * in both cases.
     */
    @Override
    public void joinChatRoomSuccess() {
        // 根据type判断加入聊天室后的状态显示和倒计时
        if (type == TYPE_COMING_LIVE) {//即将直播
            tvState.setText(activity.getResources().getText(R.string.live_coming_soon_chat_tip));
        } else {
            startTimerTask();
        }
        getLiveRoomUsers();
    }

    /**
     * Polling starts with zero delay and repeats every 5000 ms. It is skipped while the activity
     * is finishing or the fragment is detached, and later calls after the first successful one do
     * nothing.
     */
    private void startTimerTask() {
        if (!activity.isFinishing() && isAdded() && !hasStartTimerTask) {
            timer.schedule(timerTask, 0, 5000);
            hasStartTimerTask = true;
        }
    }

    /**
     * Called when a coming lesson goes live. It replaces courseInfo so the status line shows the
     * new real start time, then starts polling unless it is already running.
     */
    public void updateLiveStartState(LiveCourseInfo courseInfo) {
        type = TYPE_LIVE;
        this.courseInfo = courseInfo;
        startTimerTask();
    }

    /**
     * Only the total member count from the result is used. On error the status line keeps its last
     * text until the next 5000 ms tick.
     */
    private void getChatRoomInfo() {
        //长时间停留在聊天界面，定时更新
        RongIMClient.getInstance().getChatRoomInfo(chatRoomId, 0, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {

            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                updateChatRoomState(chatRoomInfo.getTotalMemberCount());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // do nothing
            }
        });
    }

    /**
     * The shown count adds the room members to the course's online number, so 1200 + 34 gives
     * "1,234". The real start time is multiplied by 1000 before formatting, so that getter holds
     * seconds.
     */
    private void updateChatRoomState(int memberNum) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String num = format.format(memberNum + liveCourseDetail.getOnlineNumber());
        String startTime = TimeUtils.timeToShow(courseInfo.getRealStartTime() * 1000L);
        tvState.setText(String.format(activity.getResources().getString(R.string.chat_room_num_xx), num, startTime));
    }

    @Override
    public void processLiveEnd() {
    }

    /**
     * Cancelling the Timer stops further what=3 posts. Nulling it means the fragment cannot
     * restart polling afterwards.
     */
    @Override
    public void preDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Case 1 carries a received ChatRoomMessage in obj for validation, and case 3 is the polling
     * tick. Every case returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1://收到消息
                ChatRoomMessage msg = (ChatRoomMessage) message.obj;
                validMessage(msg);
                break;
            case 3://更新聊天室状态
                getChatRoomInfo();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the previous one are dropped, so a double tap does not open two
        // input windows.
        if (ClickCheckUtils.isFastClick(800)) {
            return;
        }

        // 设置PopupWindow
        LiveInputWindow inputWindow = new LiveInputWindow(activity, coinBalance, this);
        // Each tap builds a new window with the current coinBalance and shows it at the top-left
        // of llRoot.
        inputWindow.showAtLocation(llRoot, Gravity.NO_GRAVITY, 0, 0);

        switch (v.getId()) {
            case R.id.tv_content://弹出键盘
                // The panel call is posted 200 ms later, after showAtLocation has already run for
                // this window.
                llRoot.postDelayed(() -> inputWindow.showKeyboard(), 200);
                break;
            case R.id.img_emotion://弹出表情
                llRoot.postDelayed(() -> inputWindow.showEmotion(), 200);
                break;
            case R.id.img_coin://弹出充值框
                llRoot.postDelayed(() -> inputWindow.showCoin(), 200);
                break;
            default:
                break;
        }
    }

    // 发送普通消息
    @Override
    public void sendMessage(String content) {
        // do nothing
    }

    /**
     * The coin balance is reduced by beans before the message is built and sent.
     */
    @Override
    public void sendMessage(String content, int beans) {
        updateCoinBalance(beans);

        ChatRoomUserInfo userInfo = new ChatRoomUserInfo();
        userInfo.setUserName(user.getUsername());
        userInfo.setPhoto(user.getPhoto());
        userInfo.setRole(isTeacher ? "teacher" : "student");
        userInfo.setCoins(beans);
        userInfo.setMember(user.isMemberValid());
        String userInfoJson = GsonUtils.toJson(userInfo);
        // A null or empty Gson result is replaced by "", so the message always gets a string for
        // the user info.
        userInfoJson = TextUtils.isEmpty(userInfoJson) ? "" : userInfoJson;

        ChatRoomMessage message = ChatRoomMessage.obtain(content, userInfoJson);
        // 发送直播聊天室消息
        sendMessage(message, userInfo, content, beans);
    }
}
