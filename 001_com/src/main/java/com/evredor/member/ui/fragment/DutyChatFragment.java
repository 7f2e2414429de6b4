/*
 * Supplies the chat panel of a duty live room on top of AbstractLiveChatFragment. getInstance
 * packs the start time, room uuid and teacher id into arguments, and onCreate unpacks them into
 * inherited fields, using the room uuid as both lesson id and chat room id. onCreateView then runs
 * init, initData, initView and loadPreLiveComment in order. Taps on the input area open a
 * DutyLiveInputWindow, and sent text is wrapped with the sender's profile as JSON before going to
 * the inherited send method.
 */
package com.evredor.member.ui.fragment;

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
import com.evredor.live.ui.fragment.AbstractLiveChatFragment;
import com.evredor.live.ui.view.input.ISendMessage;
import com.evredor.member.ui.activity.DutyLiveActivity;
import com.evredor.member.ui.view.input.DutyLiveInputWindow;
import com.evredor.rongyun.message.module.ChatRoomMessage;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.utils.ClickCheckUtils;

public class DutyChatFragment extends AbstractLiveChatFragment implements View.OnClickListener, ISendMessage {

    /**
     * The bundle keys here must match those read in onCreate.
     */
    public static DutyChatFragment getInstance(long startTime, String roomId, String teacherId) {
        DutyChatFragment fragment = new DutyChatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putString("roomUuid", roomId);
        bundle.putString("teacherId", teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long startTime;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getArguments is assumed non-null, which holds only when the fragment is created through
        // getInstance.
        startTime = args.getLong("startTime");
        lessonId = args.getString("roomUuid");
        teacherId = args.getString("teacherId");

        // 30*60 = 1800 is subtracted from the start time; a start of 10000 gives a beginning time
        // of 8200, which is half an hour earlier if the times are in seconds.
        beginningTime = startTime - 30*60;
        chatRoomId = lessonId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duty_chat,container,false);
        // initData must come before the history load because it sets user and isTeacher, and
        // initView must come before it because it creates the views the comments go into.
        init();

        initData();
        initView(view);

        loadPreLiveComment();
        return view;
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
        coinBalance = user.getCoins();
        // The user counts as teacher only when the room's teacher id equals their own; an empty
        // teacher id always yields a student.
        if(!TextUtils.isEmpty(teacherId) && teacherId.equals(user.getUserId())){
            isTeacher = true;
        } else {
            isTeacher = false;
        }
    }

    @Override
    public void initView(View view) {
        llRoot = view.findViewById(R.id.ll_root);
        initRecyclerView(view);
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setOnClickListener(this);
        imgEmotion = view.findViewById(R.id.img_emotion);
        imgEmotion.setOnClickListener(this);
    }

    @Override
    public void joinChatRoomSuccess() {
        getLiveRoomUsers();
    }

    @Override
    public void processLiveEnd() {
        // Once the host activity is finishing, the end of the live is no longer forwarded.
        if(activity.isFinishing()){
            return;
        }
        // Only a DutyLiveActivity host is told about the end; any other host gets nothing.
        if(activity instanceof DutyLiveActivity){
            ((DutyLiveActivity)activity).processLiveEnd();
        }
    }

    @Override
    public void preDestroy() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 1 messages are handled, and only while the live is not over; returning false
        // leaves the message unconsumed.
        if(msg.what == 1 && !liveOver){
            ChatRoomMessage message = (ChatRoomMessage)msg.obj;
            validMessage(message);
        }
        return false;
    }


    @Override
    public void onClick(View view) {
        //屏蔽快速点击事件
        if (ClickCheckUtils.isFastClick(800)) return;
        // A new input window is created and shown on every accepted tap, whichever view was
        // tapped.
        final DutyLiveInputWindow window = new DutyLiveInputWindow(activity,this);
        window.showAtLocation(llRoot, Gravity.NO_GRAVITY, 0, 0);
        switch (view.getId()) {
            case R.id.tv_content:
                // The keyboard, or the emotion panel for the emoji button, is requested 200 ms
                // after the window is shown rather than at once.
                llRoot.postDelayed(() -> window.showKeyboard(), 200);

                break;
            case R.id.img_emotion:
                llRoot.postDelayed(() -> window.showEmotion(), 200);
                break;
        }
    }

    @Override
    public void sendMessage(String content, int delay) {

    }

    @Override
    public void sendMessage(String content) {

        ChatRoomUserInfo info = new ChatRoomUserInfo();
        info.setUserName(user.getUsername());
        info.setPhoto(user.getPhoto());
        // The role string sent with each message follows isTeacher as set in initData.
        String role = isTeacher ? "teacher" : "student";
        info.setRole(role);
        // Coins are always sent as 0 with chat messages.
        info.setCoins(0);
        info.setMember(user.isMemberValid());

        String extra = GsonUtils.toJson(info);
        // An empty JSON result is replaced by an empty string, so the message extra is never null
        // from this path.
        ChatRoomMessage message = ChatRoomMessage.obtain(content,
                (TextUtils.isEmpty(extra) ? "" : extra));

        //发送消息,靠融云的Api
        sendMessage(message, info, content, 0);
    }
}
