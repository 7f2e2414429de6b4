package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.host.Host;
import com.evredor.standin.ClockInRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The daily clock-in: the first visit of the day claims the reward (action dialog, then gift dialog); too short a recording is not kept; a language is picked and the interaction records are seen. */
public class TalkClockInTest extends TalkJobs {

    @Test
    public void theFirstVisitOfTheDayClaimsTheRewardAndTooShortARecordingIsNotKept() {
        String userId = storedUser();
        String otherId = server.addUser("13900139002", "other123");
        server.clockIn().add(otherId, "https://files.example/other.wav", "3");
        // The other user's like on this entry is what the records page lists at the end.
        server.clockIn().add(userId, "https://files.example/mine.wav", "2").praisedBy.add(otherId);
        server.clockIn().add(userId, "https://files.example/yesterday.wav", "2", 1);
        server.clockIn().setTopic("Describe your favourite place");

        talkTab().findViewById(R.id.llSpeaky).performClick();
        Activity clock = Host.start(Host.nextStarted());
        assertTrue(clock instanceof ClockInActivity);
        FragmentActivity page = (FragmentActivity) clock;
        RecyclerView rows = clock.findViewById(R.id.rvList);
        // Waits for all three entries and the day's topic.
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 3 && texts(clock).contains("Describe your favourite place"), 8000));

        // first visit today: the action dialog claims today's reward, then the gift dialog shows it
        assertTrue(Host.runUntil(() -> page.getSupportFragmentManager().findFragmentByTag("ClockInActionDialogFragment") != null, 3000));
        Host.runUntil(() -> false, 1000);
        ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ClockInActionDialogFragment"))
                .requireDialog().findViewById(R.id.img_action).performClick();
        assertTrue(Host.runUntil(() -> page.getSupportFragmentManager().findFragmentByTag("ClockInShowGetGiftDialogFragment") != null, 10000));
        // yesterday's and today's rewards (days 6 and 7 of the week), added once
        Host.runUntil(() -> false, 500);
        assertTrue(texts(((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("ClockInShowGetGiftDialogFragment")).requireDialog().getWindow().getDecorView()).contains("x45"));
        // Exactly 45 coins: the reward was added once, not once per dialog.
        assertEquals(45, server.user(userId).coins);

        // too short a recording leaves nothing to publish
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // SystemClock.sleep moves only the fake clock. The stop right after the start then
                // leaves too short a recording.
                SystemClock.sleep(20);
                return Math.min(size, 640);
            }
        });
        clock.findViewById(R.id.fl_start).performClick();
        clock.findViewById(R.id.img_stop).performClick();
        // Nothing to publish: the publish button is hidden and the start button back.
        assertEquals(View.GONE, clock.findViewById(R.id.img_publish).getVisibility());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.fl_start).getVisibility());

        // a language picked from the sheet of the catalogue's languages heads the recorder
        clock.findViewById(R.id.tv_language_record).performClick();
        Activity sheet = Host.start(Host.nextStarted());
        RecyclerView languages = sheet.findViewById(R.id.recycler_view);
        // Five languages. Row 1 is Japanese, and it heads the recorder once picked.
        assertTrue(Host.runUntil(() -> languages.getAdapter().getItemCount() == 5, 10000));
        TalkClockInPostTest.row(languages, 1).performClick();
        // Picking a language closes the sheet at once.
        assertTrue(sheet.isFinishing());
        assertEquals("Japanese", ((android.widget.TextView) clock.findViewById(R.id.tv_language_record)).getText().toString());

        // the records: the other's like of the user's clock-in
        clock.findViewById(R.id.fl_right).performClick();
        Activity records = Host.start(Host.nextStarted());
        RecyclerView list = records.findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        // The row joins the liker's nickname and the praise text on two lines. On failure the
        // message shows the page's texts.
        assertTrue(texts(records), texts(records).contains(server.user(otherId).nickname + "\n" + records.getString(R.string.clock_in_record_praise)));

    }
}
