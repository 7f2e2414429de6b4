/*
 * Checks an announced room through the Talk tab. The tab's row shows its start time. The
 * all-trailers screen pages rooms by day. The preview screen shows the room's fields and toggles a
 * reminder on the server. Once the room is made live, the enter button is refused in teen mode and
 * otherwise asks for the room screen and adds the user to its audience. Rooms and their fields are
 * set directly on the server's Room objects, and the test reads them back after each tap.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;
import com.evredor.talklive.activity.AllTrailerActivity;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.utils.PreferenceUtil;

import org.junit.Test;

/** The Talk tab: an announced room's preview and its reminder. */
public class TalkPreviewTest extends TalkJobs {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAnnouncedRoomShowsItsPreviewKeepsTheReminderAndIsJoinedOnceLive() throws Exception {
        String userId = storedUser();
        String ownerId = server.addUser("13900139001", "owner123");
        // Starts as TalkRoutes.PREVIEW so the tab lists it as announced; later its status is
        // switched to LIVE on this same object.
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Weekend travel talk", "", TalkRoutes.PREVIEW);
        room.language = "Japanese";
        room.level = "Advanced";
        // Mode 2 is the value the preview must show as "Study together" below.
        room.mode = 2;
        FragmentActivity tab = talkTab();
        RecyclerView rooms = tab.findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 10000));
        // the row reads the day and time the room starts
        assertTrue(texts(rooms).contains("Starts Today " + new java.text.SimpleDateFormat("HH:mm").format(room.startTime) + "\n"));
        // Screenshots the single announced row once its start text has been checked.
        Host.screenshot(rooms.getChildAt(0), "talk-tab-announced-row");

        // all announced rooms, by day: today's, then tomorrow's, then yesterday's (none)
        server.talk().addRoom(server.addUser("13900139003", "owner456"), "Tomorrow's book club", "", TalkRoutes.PREVIEW).startTime += 86400000L;
        tab.findViewById(R.id.tvPreviewTitle).performClick();
        Activity trailers = Host.start(Host.nextStarted());
        assertTrue(trailers instanceof AllTrailerActivity);
        assertTrue(Host.runUntil(() -> texts(trailers).contains("Weekend travel talk"), 10000));
        assertFalse(texts(trailers).contains("Tomorrow's book club"));
        pause();
        // llNext moves to the next day. tv_right must then bring back today, and llLast the day
        // before, which has no rooms, so neither title shows.
        trailers.findViewById(R.id.llNext).performClick();
        assertTrue(Host.runUntil(() -> texts(trailers).contains("Tomorrow's book club") && !texts(trailers).contains("Weekend travel talk"), 10000));
        pause();
        trailers.findViewById(R.id.tv_right).performClick();
        assertTrue(Host.runUntil(() -> texts(trailers).contains("Weekend travel talk") && !texts(trailers).contains("Tomorrow's book club"), 10000));
        pause();
        trailers.findViewById(R.id.llLast).performClick();
        assertTrue(Host.runUntil(() -> !texts(trailers).contains("Tomorrow's book club")
                && !texts(trailers).contains("Weekend travel talk"), 10000));
        trailers.finish();
        pause();
        rooms.getChildAt(0).performClick();
        Activity preview = Host.start(Host.nextStarted());
        assertTrue(preview instanceof PreviewDetailActivity);
        TextView trailer = preview.findViewById(R.id.tvTrailer);
        // Both the room's text and the "Remind me" label must be in place, since the label is what
        // the reminder tap then changes.
        assertTrue(Host.runUntil(() -> "Weekend travel talk".equals(((TextView) preview.findViewById(R.id.tvContent)).getText().toString())
                && "Remind me".equals(trailer.getText().toString()), 10000));
        // the room's start date and time, then its end an hour later
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(room.startTime);
        // The end is the start plus 3600000 ms, one hour: a 14:30 start gives "14:30 ~ 15:30", and
        // a 23:30 start would give " ~ 00:30".
        String end = new java.text.SimpleDateFormat(" ~ HH:mm").format(room.startTime + 3600000L);
        assertEquals(start + end, ((TextView) preview.findViewById(R.id.tvDate)).getText().toString());
        // the language, level and mode the founder chose
        assertEquals("Japanese·Advanced", ((TextView) preview.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals("Study together", ((TextView) preview.findViewById(R.id.tvPlayType)).getText().toString());

        pause();
        // The reminder tap must both flip the label and record the user in the server room's
        // reminders.
        preview.findViewById(R.id.llTrailer).performClick();
        assertTrue(Host.runUntil(() -> "Cancel reminder".equals(trailer.getText().toString()), 10000));
        assertTrue(room.reminders.contains(userId));

        // once live, the room is entered from here, but not in teen mode
        room.status = TalkRoutes.LIVE;
        // With this preference true, the enter tap must show the teen-mode toast; it is set back
        // to false before the second tap.
        PreferenceUtil.commitBoolean("EenagerModeStatus", true);
        pause();
        preview.findViewById(R.id.llEnter).performClick();
        assertEquals("Not available in teen mode", toastText());
        PreferenceUtil.commitBoolean("EenagerModeStatus", false);
        pause();
        preview.findViewById(R.id.llEnter).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // The intent's target class is checked without starting it; the server must already list
        // the user in the room's audience.
        assertEquals(TalkRoomActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(room.audience.contains(userId));
    }
}
