package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;
import com.evredor.talklive.activity.AgreementActivity;
import com.evredor.talklive.activity.ApplyHouseResultActivity;
import com.evredor.talklive.activity.PrepareLiveActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.utils.Constants.AppCommonConfig;

import org.junit.Test;

/** The Talk tab: become a host and open the own room, founded with a room card. */
public class TalkHostTest extends TalkJobs {

    @Test
    public void aHostAppliesIsApprovedAndFoundsARoomThatOpensAsTheOwners() {
        String userId = storedUser();
        server.talk().setHost(userId, TalkRoutes.NOT_APPLIED);
        FragmentActivity home = talkTab();
        View create = home.findViewById(R.id.ll_create_room);
        // The create button appears only once the tab has loaded.
        assertTrue(Host.runUntil(create::isShown, 10000));
        // the tab's answer on the user's host state, which the create button acts on
        assertTrue(Host.runUntil(() -> TalkRoutes.NOT_APPLIED.equals(AppCommonConfig.getInstance().getAudit_state()), 10000));

        // not yet applied: the agreement, then the identity check
        pause();
        create.performClick();
        Activity agreement = Host.start(Host.nextStarted());
        assertTrue(agreement instanceof AgreementActivity);
        agreement.findViewById(R.id.tv_next).performClick();
        Activity identity = Host.start(Host.nextStarted());
        ((EditText) identity.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) identity.findViewById(R.id.et_num)).setText("11010519491231002X");
        // The box is ticked before sending, and sending should request ApplyHouseResultActivity
        // and leave the server's state at PENDING.
        identity.findViewById(R.id.iv_check).performClick();
        identity.findViewById(R.id.tv_send_msg).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(ApplyHouseResultActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(TalkRoutes.PENDING, server.talk().auditState(userId));

        // approved (the server's decision): the tab now opens the room set-up; the user holds two room cards
        server.talk().setHost(userId, TalkRoutes.APPROVED);
        server.talk().addRoomCards(userId, 2);
        pause();
        // Switching to the course tab and back makes the Talk tab load again, so APPROVED reaches
        // AppCommonConfig before create is tapped.
        home.findViewById(R.id.ll_course).performClick();
        Host.runUntil(() -> false, 700);
        pause();
        home.findViewById(R.id.ll_talk).performClick();
        Host.runUntil(() -> false, 1500);
        assertTrue(Host.runUntil(() -> TalkRoutes.APPROVED.equals(AppCommonConfig.getInstance().getAudit_state()), 10000));
        pause();
        create.performClick();
        Activity prepare = Host.start(Host.nextStarted());
        assertTrue(prepare instanceof PrepareLiveActivity);
        // The type list's adapter is set once the server's data arrives, and the form is filled
        // only after that.
        assertTrue(Host.runUntil(() -> ((RecyclerView) prepare.findViewById(R.id.spinner_type)).getAdapter() != null, 10000));

        // a room without a title is refused
        ((EditText) prepare.findViewById(R.id.et_des)).setText("Slow English for beginners");
        pause();
        prepare.findViewById(R.id.llComplete).performClick();
        assertTrue(windowTexts().contains("Please name the room"));
        // The room id is "r" followed by the user id, and null shows that no room was created.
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
                && texts(talk).contains("The host joined the room"), 10000));
        // the owner sees the count of seat applications
        assertTrue(Host.runUntil(() -> "0".equals(((TextView) talk.findViewById(R.id.tvApplyList)).getText().toString()), 10000));

        // the room was founded with one card, which gave it its days
        assertEquals(1, server.talk().roomCards(userId));
        pause();
        talk.findViewById(R.id.llOwner).findViewById(R.id.imgSetting).performClick();
        Host.runUntil(() -> false, 300);
        // The settings dialog fragment is found by its tag "roomSetting" after a short wait for it
        // to show.
        GridView options = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("roomSetting"))
                .getDialog().findViewById(R.id.gvOption);
        assertTrue(Host.runUntil(() -> options.getChildCount() > 1, 10000));
        pause();
        // Item 1 of the option grid brings up the dialog holding tvRenewContent, which is read
        // through Host.shownDialog.
        options.performItemClick(options.getChildAt(1), 1, 1);
        TextView time = Host.shownDialog().findViewById(R.id.tvRenewContent);
        assertTrue(Host.runUntil(() -> "30 days".equals(time.getText().toString()), 10000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRoomFoundedAsJapaneseAdvancedStudyShowsSoOnTheTabAndItsEditPageAndAnEditShowsThere() throws Exception {
        String userId = storedUser();
        server.talk().setHost(userId, TalkRoutes.APPROVED);
        server.talk().addRoomCards(userId, 1);
        FragmentActivity home = talkTab();
        assertTrue(Host.runUntil(() -> TalkRoutes.APPROVED.equals(AppCommonConfig.getInstance().getAudit_state()), 10000));
        pause();
        home.findViewById(R.id.ll_create_room).performClick();
        Activity prepare = Host.start(Host.nextStarted());
        // A single grade row means the set-up has loaded its lists.
        assertTrue(Host.runUntil(() -> ((RecyclerView) prepare.findViewById(R.id.spinner_grade)).getChildCount() == 1, 10000));
        ((EditText) prepare.findViewById(R.id.et_room_name)).setText("Kanji club");
        ((EditText) prepare.findViewById(R.id.et_des)).setText("Advanced reading");
        // each mode shows once, its label on one line right of its button
        TextView scene = prepare.findViewById(R.id.tvScene), study = prepare.findViewById(R.id.tvStudy);
        assertTrue(!texts(prepare).contains("Scene talk") && !texts(prepare).contains("Study together") && study.getLineCount() == 1
                && prepare.findViewById(R.id.rbScene).getRight() <= scene.getLeft() && scene.getRight() <= prepare.findViewById(R.id.rbStudy).getLeft()
                && prepare.findViewById(R.id.rbStudy).getRight() <= study.getLeft());
        Host.screenshot(prepare.getWindow().getDecorView(), "talk-room-setup");
        pause();
        prepare.findViewById(R.id.tvStudy).performClick();
        // Type position 1 and grade position 2, after the Study mode is chosen, give the room
        // "Japanese Advanced 2".
        pick(prepare, R.id.spinner_type, 1);
        pick(prepare, R.id.spinner_grade, 2);
        pause();
        prepare.findViewById(R.id.llComplete).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Host.start(Host.nextStarted());
        TalkRoutes.Room room = server.talk().room("r" + userId);
        assertEquals("Japanese Advanced 2", room.language + " " + room.level + " " + room.mode);

        // the Talk tab's row, and the edit page, show the choices; a new language shows on both
        RecyclerView rooms = home.findViewById(R.id.rvRoom);
        // The first pass expects Japanese, the founding choice, and its edit picks type position
        // 0. The second pass therefore expects English, and its edit picks English again.
        for (String language : new String[]{"Japanese", "English"}) {
            pause();
            home.findViewById(R.id.ll_course).performClick();
            Host.runUntil(() -> false, 700);
            pause();
            home.findViewById(R.id.ll_talk).performClick();
            assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1 && texts(rooms).contains(language + "\n")
                    && texts(rooms).contains("Study together"), 10000));
            Host.screenshot(rooms.getChildAt(0), "talk-tab-row-" + language);
            pause();
            home.findViewById(R.id.ll_create_room).performClick();
            Activity edit = Host.start(Host.nextStarted());
            assertTrue(Host.runUntil(() -> texts(edit.findViewById(R.id.spinner_type)).startsWith(language + "\n")
                    && texts(edit.findViewById(R.id.spinner_grade)).startsWith("Advanced\n")
                    && ((android.widget.RadioButton) edit.findViewById(R.id.rbStudy)).isChecked(), 10000));
            pick(edit, R.id.spinner_type, 0);
            pause();
            edit.findViewById(R.id.llComplete).performClick();
            assertTrue(Host.runUntil(Host::startRequested, 10000));
            Host.start(Host.nextStarted());
        }
        // room is not fetched again: the assertion reads the same object after the edits.
        assertEquals("English Advanced 2", room.language + " " + room.level + " " + room.mode);
    }

    /** Opens the set-up's list and taps the option at the position. */
    private static void pick(Activity prepare, int list, int position) {
        // The list's first child holds fl_top, which opens the options in its inner rvRoom.
        View top = ((RecyclerView) prepare.findViewById(list)).getChildAt(0);
        pause();
        top.findViewById(R.id.fl_top).performClick();
        RecyclerView options = top.findViewById(R.id.rvRoom);
        // The position must lie within the laid-out options, and the option must be shown, before
        // it is tapped.
        assertTrue(Host.runUntil(() -> options.getChildCount() > position && options.getChildAt(position).isShown(), 3000));
        pause();
        options.getChildAt(position).performClick();
    }
}
