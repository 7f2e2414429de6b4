package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;
import com.evredor.talklive.activity.AgreementActivity;
import com.evredor.talklive.activity.ApplyHouseResultActivity;
import com.evredor.talklive.activity.PrepareLiveActivity;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.PreferenceUtil;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;

import org.junit.Test;

/** The Talk tab's jobs: join a live room and chat in it, preview and remind, host a room. */
public class TalkTest extends Jobs {

    @Test
    public void aLiveRoomFromTheTabOpensWithItsChatTakesMessagesAndIsLeft() {
        String userId = storedUser();
        String ownerId = server.addUser("13900139001", "owner123");
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Coffee talk", "Speak slowly", TalkRoutes.LIVE);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 5000));

        // in teen mode the room is refused
        PreferenceUtil.commitBoolean("EenagerModeStatus", true);
        pause();
        rooms.getChildAt(0).performClick();
        assertEquals("Not available in teen mode", toastText());
        assertFalse(Host.startRequested());
        PreferenceUtil.commitBoolean("EenagerModeStatus", false);

        pause();
        rooms.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        assertTrue(talk instanceof TalkRoomActivity);
        assertTrue(room.audience.contains(userId));
        assertTrue(Host.runUntil(() -> texts(talk).contains("Coffee talk"), 5000));
        // the notice, and the user's own "joined" message sent through the room's IM chat
        assertTrue(Host.runUntil(() -> texts(talk).contains("Talk room notice：Speak slowly")
                && texts(talk).contains(server.user(userId).nickname + " audience join talk room"), 5000));
        assertTrue(ImServer.members(room.id).contains(userId));

        // another member speaks in the room
        TalkRoomMessage hello = new TalkRoomMessage("", "owner", ownerId, "30");
        hello.setType("100");
        hello.setText("Welcome everyone");
        ImServer.send(ownerId, Conversation.ConversationType.CHATROOM, room.id, hello);
        assertTrue(Host.runUntil(() -> texts(talk).contains("Welcome everyone"), 5000));

        talk.findViewById(R.id.img_close).performClick();
        assertTrue(talk.isFinishing());
        assertTrue(Host.runUntil(() -> !room.audience.contains(userId), 5000));
        assertFalse(ImServer.members(room.id).contains(userId));
    }

    @Test
    public void anAnnouncedRoomShowsItsPreviewKeepsTheReminderAndIsJoinedOnceLive() {
        String userId = storedUser();
        String ownerId = server.addUser("13900139001", "owner123");
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Weekend travel talk", "", TalkRoutes.PREVIEW);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 5000));
        pause();
        rooms.getChildAt(0).performClick();
        Activity preview = Host.start(Host.nextStarted());
        assertTrue(preview instanceof PreviewDetailActivity);
        TextView trailer = preview.findViewById(R.id.tvTrailer);
        assertTrue(Host.runUntil(() -> "Weekend travel talk".equals(((TextView) preview.findViewById(R.id.tvContent)).getText().toString())
                && "Live trailer".equals(trailer.getText().toString()), 5000));

        pause();
        preview.findViewById(R.id.llTrailer).performClick();
        assertTrue(Host.runUntil(() -> "Cancel appointment course".equals(trailer.getText().toString()), 5000));
        assertTrue(room.reminders.contains(userId));

        // once live, the room is entered from here, but not in teen mode
        room.status = TalkRoutes.LIVE;
        PreferenceUtil.commitBoolean("EenagerModeStatus", true);
        pause();
        preview.findViewById(R.id.llEnter).performClick();
        assertEquals("Not available in teen mode", toastText());
        PreferenceUtil.commitBoolean("EenagerModeStatus", false);
        pause();
        preview.findViewById(R.id.llEnter).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(TalkRoomActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(room.audience.contains(userId));
    }

    @Test
    public void aHostAppliesIsApprovedAndFoundsARoomThatOpensAsTheOwners() {
        String userId = storedUser();
        server.talk().setHost(userId, TalkRoutes.NOT_APPLIED);
        FragmentActivity home = talkTab();
        View create = home.findViewById(R.id.ll_create_room);
        assertTrue(Host.runUntil(create::isShown, 5000));

        // not yet applied: the agreement, then the identity check
        pause();
        create.performClick();
        Activity agreement = Host.start(Host.nextStarted());
        assertTrue(agreement instanceof AgreementActivity);
        agreement.findViewById(R.id.tv_next).performClick();
        Activity identity = Host.start(Host.nextStarted());
        ((EditText) identity.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) identity.findViewById(R.id.et_num)).setText("11010519491231002X");
        identity.findViewById(R.id.iv_check).performClick();
        identity.findViewById(R.id.tv_send_msg).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        assertEquals(ApplyHouseResultActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(TalkRoutes.PENDING, server.talk().auditState(userId));

        // approved (the server's decision): the tab now opens the room set-up
        server.talk().setHost(userId, TalkRoutes.APPROVED);
        home.findViewById(R.id.ll_course).performClick();
        Host.runUntil(() -> false, 700);
        home.findViewById(R.id.ll_talk).performClick();
        Host.runUntil(() -> false, 1500);
        pause();
        create.performClick();
        Activity prepare = Host.start(Host.nextStarted());
        assertTrue(prepare instanceof PrepareLiveActivity);
        assertTrue(Host.runUntil(() -> ((RecyclerView) prepare.findViewById(R.id.spinner_type)).getAdapter() != null, 5000));

        // a room without a title is refused
        ((EditText) prepare.findViewById(R.id.et_des)).setText("Slow English for beginners");
        pause();
        prepare.findViewById(R.id.llComplete).performClick();
        assertTrue(windowTexts().contains("Please input room name"));
        assertNull(server.talk().room("r" + userId));

        pause();
        ((EditText) prepare.findViewById(R.id.et_room_name)).setText("Beginners' corner");
        prepare.findViewById(R.id.llComplete).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        assertTrue(talk instanceof TalkRoomActivity);
        TalkRoutes.Room room = server.talk().room("r" + userId);
        assertEquals("Beginners' corner", room.title);
        assertTrue(Host.runUntil(() -> texts(talk).contains("Beginners' corner")
                && texts(talk).contains("Owner join talk room"), 5000));
        // the owner sees the count of seat applications
        assertTrue(Host.runUntil(() -> "0".equals(((TextView) talk.findViewById(R.id.tvApplyList)).getText().toString()), 5000));
    }

    /** The Talk tab of the stored user's study screen. */
    private static FragmentActivity talkTab() {
        FragmentActivity home = studyHome();
        home.findViewById(R.id.ll_talk).performClick();
        Host.runUntil(() -> false, 700);
        return home;
    }

    /** Taps closer than 500 ms apart count as one. */
    private static void pause() {
        Host.runUntil(() -> false, 600);
    }

    /** Every text shown in the activity's window, one per line. */
    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of every window on screen (popups included). */
    private static String windowTexts() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        StringBuilder out = new StringBuilder();
        for (String name : windows.getViewRootNames()) collect(windows.getRootView(name), out);
        return out.toString();
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
