/*
 * Exercises the clock-in screen opened from the Talk tab against the test server. The server is
 * seeded with another user's entry, one gift priced 6 and a balance of 10 show-coins for the user.
 * The test then records, posts, likes, hears, deletes and gifts, checking server state after each
 * step. Recording and playback run on Robolectric shadows: the audio source feeds small chunks
 * with real sleeps, and every media file reports 3000 ms. Rows are reached by adapter position
 * through row(). Positions shift as entries are added and removed, so the indexes used below
 * follow that order.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.ClockInRoutes;
import com.evredor.talklive.activity.CoinsRechargeDialogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/** The daily clock-in: a recording posted and listed; entries liked, read and deleted; a gift sent from the user's coins. */
public class TalkClockInPostTest extends TalkJobs {

    @Test
    public void aPostedRecordingIsListedAndEntriesAreLikedReadDeletedAndGiven() {
        String userId = storedUser();
        String otherId = server.addUser("13900139002", "other123");
        server.clockIn().add(otherId, "https://files.example/other.wav", "3");
        server.clockIn().addGift("Rose", 6);
        // With 10 coins and a gift costing 6, one gift leaves 4 and a second one cannot be paid.
        server.user(userId).showCoins = 10;

        talkTab().findViewById(R.id.llSpeaky).performClick();
        FragmentActivity clock = (FragmentActivity) Host.start(Host.nextStarted());
        RecyclerView rows = clock.findViewById(R.id.rvList);
        // At first only the other user's entry is listed.
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 1, 8000));
        // The screen opens an action dialog on start; it is waited for and closed before the
        // record controls are touched.
        assertTrue(Host.runUntil(() -> clock.getSupportFragmentManager().findFragmentByTag("ClockInActionDialogFragment") != null, 3000));
        // The condition is never true, so this call just keeps the host running for the full 1000
        // ms.
        Host.runUntil(() -> false, 1000);
        ((DialogFragment) clock.getSupportFragmentManager().findFragmentByTag("ClockInActionDialogFragment")).requireDialog().findViewById(R.id.img_close).performClick();

        // a recording of a few seconds is uploaded, posted and listed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // a real pause: the host's SystemClock.sleep only moves the fake clock, and a recording past 4 MB
                // would go by Qiniu's block upload, which the stand-in does not serve
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupted read hands back no bytes, letting the recorder thread end.
                    return 0;
                }
                // At most 640 bytes per 20 ms is about 32,000 bytes a second. The 2.5 s recording
                // below thus comes to roughly 80,000 bytes.
                return Math.min(size, 640);
            }
        });
        pause();
        clock.findViewById(R.id.fl_start).performClick();
        // Keeps the recording running for about 2.5 s of host time between start and stop.
        Host.runUntil(() -> false, 2500);
        clock.findViewById(R.id.img_stop).performClick();
        pause();
        clock.findViewById(R.id.img_publish).performClick();
        // The own post goes to index 0 in the server's list, ahead of the other user's entry.
        assertTrue(Host.runUntil(() -> server.clockIn().clockIns().size() == 2, 10000));
        ClockInRoutes.ClockIn mine = server.clockIn().clockIns().get(0);
        assertEquals(userId, mine.userId);
        // The uploaded file is found by the path that follows the files prefix of the voice URL.
        assertTrue(server.servers().file(mine.voiceUrl.substring("https://files.example/".length())).length > 44);
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        // After posting, the other user's entry sits at index 1 on the server and at list position
        // 1.
        ClockInRoutes.ClockIn others = server.clockIn().clockIns().get(1);

        // the other's entry is liked and heard (read); the own one is deleted
        Host.runUntil(() -> false, 500);
        row(rows, 1).findViewById(R.id.img_praise).performClick();
        assertTrue(Host.runUntil(() -> others.praisedBy.contains(userId), 10000));
        // The like count on the other user's row must read "1" after the server accepts the like.
        assertTrue(Host.runUntil(() -> "1".equals(((TextView) row(rows, 1).findViewById(R.id.tv_praise)).getText().toString()), 3000));
        // Tapping the entry plays it, which the server records as read by the user.
        row(rows, 1).findViewById(R.id.clock_in_view).performClick();
        assertTrue(Host.runUntil(() -> others.readBy.contains(userId), 10000));
        // Deleting the own entry at position 0 moves the other user's entry to position 0, which
        // the gift step uses.
        row(rows, 0).findViewById(R.id.img_delete).performClick();
        assertTrue(Host.runUntil(() -> rows.getAdapter().getItemCount() == 1, 10000));
        assertEquals(1, server.clockIn().clockIns().size());

        // a gift to the other's author from the user's show-coins; with too few, the recharge dialog opens unpaid
        Host.runUntil(() -> false, 500);
        row(rows, 0).findViewById(R.id.img_gift).performClick();
        assertTrue(Host.runUntil(() -> clock.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment") != null, 3000));
        View sheet = ((DialogFragment) clock.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment")).requireDialog().getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> texts(sheet).contains("Rose"), 10000));
        // the first gift stands selected: a tap sends it
        RecyclerView giftGrid = sheet.findViewById(R.id.rvGift);
        giftGrid.getChildAt(0).performClick();
        // 10 coins minus the gift's 6 leaves 4 on the server.
        assertTrue(Host.runUntil(() -> server.user(userId).showCoins == 4, 10000));
        // The server records exactly one send, from the user to the other entry's author.
        assertEquals("[" + userId + " " + otherId + " 1 1]", server.clockIn().sent().toString());
        // the app has the reply: its own balance shows what is left
        assertTrue(Host.runUntil(() -> "4".equals(((TextView) sheet.findViewById(R.id.tv_show_coins)).getText().toString()), 10000));
        pause();
        // With 4 coins against a price of 6, a second tap opens the recharge page instead of
        // sending.
        giftGrid.getChildAt(0).performClick();
        Activity recharge = Host.start(Host.nextStarted());
        assertTrue(recharge instanceof CoinsRechargeDialogActivity);
        TextView balance = recharge.findViewById(R.id.tv_money);
        assertTrue(Host.runUntil(() -> "4".equals(balance.getText().toString()), 10000));
        // The shortfall shown is 6 − 4 = 2, and the unchanged server balance confirms nothing was
        // charged.
        assertTrue(((TextView) recharge.findViewById(R.id.tv_less_num)).getText().toString().contains("2"));
        assertEquals(4, server.user(userId).showCoins);
    }

    /**
     * Scrolls to the position and drains the main looper so the RecyclerView binds a holder there.
     * Without the idle, findViewHolderForAdapterPosition can return null for a row not yet laid
     * out.
     */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
