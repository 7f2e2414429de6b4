/*
 * Drives a dialect topic end to end against the fake server: it seeds a topic, two dialects and a
 * two-sentence scene, then opens the topic from the first row of the discovery home list. It picks
 * a dialect by a typed prefix, picks the scene, records only the second sentence and publishes.
 * The checks cover the refusal before any recording, the single post's JSON fields, and that only
 * the recorded sentence is stored with a sound file. Last, the post must open the course detail.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.dialect.FeedDialectCourseDetailActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;
import com.evredor.utils.mpermissions.PermissionConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A dialect topic: a dialect and a scene picked, a sentence recorded in it, uploaded and posted; the course opens its detail. */
public class DiscoverDialectTest extends Discover {

    @Test
    public void aRecordedDialectCourseIsPostedInTheTopicAndOpensItsDetail() {
        String userId = storedUser();
        server.discover().addTopic("hometown", "Hometown words", "dialect", "Say it as at home");
        server.discover().addBanner("hometown");
        server.discover().addAlbum("Street English", false, "At the market");
        server.dialect().addDialect("Cantonese");
        server.dialect().addDialect("Hakka");
        // Each sentence is written as the shown text, a bar, then a second text; the label lookups
        // below search for the part before the bar.
        server.dialect().addScene("greet", "Greetings", "Saying hello", "Good morning|早晨", "Have you eaten?|食咗飯未");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Hometown words");

        // the dialect, typed and taken from the matches
        Activity dialects = open(topic.findViewById(R.id.tv_join));
        // A condition that never holds makes runUntil use up its whole interval, so this works as
        // a fixed pause that lets the page settle before the search text goes in.
        Host.runUntil(() -> false, 1000);
        ((EditText) dialects.findViewById(R.id.et_dialect)).setText("Cant");
        Host.runUntil(() -> false, 300);
        // Tapping the match must copy its full name back into the search box, as the next line
        // checks.
        tap(listed(dialects, "Cantonese"));
        assertEquals("Cantonese", ((EditText) dialects.findViewById(R.id.et_dialect)).getText().toString());
        Activity scenes = open(dialects.findViewById(R.id.tv_next));
        Host.runUntil(() -> row(scenes, "Greetings") != null, 5000);
        Activity create = open(row(scenes, "Greetings"));
        Host.runUntil(() -> false, 1500);
        assertTrue(Host.runUntil(() -> label(create.getWindow().getDecorView(), "Good morning") != null, 10000));

        // nothing recorded yet: publishing is refused
        tap(create.findViewById(R.id.tv_next));
        Host.runUntil(() -> false, 600);
        tap(create.findViewById(R.id.tv_publish));
        assertEquals(create.getString(R.string.dialect_undo_tip), toastText());
        // Zero posts shows the refusal happened before anything reached the fake server.
        assertEquals(0, server.posts().size());

        // the second sentence recorded, then published
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        // Each prepared media file reports a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Each read sleeps 20 ms and reports up to 640 bytes, so the 2500 ms wait below gives
        // about 125 reads, roughly 80000 bytes; an interrupted read returns 0 bytes instead of
        // throwing.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                return Math.min(size, 640);
            }
        });
        // The loop climbs from the second sentence's label to the pager's direct child, so the
        // record and wave buttons come from that sentence's page and not from the first one.
        View page = label(create.getWindow().getDecorView(), "Have you eaten?");
        while (page.getParent() != create.findViewById(R.id.viewpager)) page = (View) page.getParent();
        tap(page.findViewById(R.id.btn_record));
        Host.runUntil(() -> false, 2500);
        tap(page.findViewById(R.id.wave_view));
        Host.runUntil(() -> false, 1500);
        tap(create.findViewById(R.id.tv_publish));
        assertTrue(Host.runUntil(create::isFinishing, 10000));
        assertEquals(1, server.posts().size());
        String post = server.posts().get(0);
        // The post is matched as raw text, so each key and value must appear with exactly this
        // spacing; on failure the message is the whole post.
        assertTrue(post, post.contains("\"type_info\":\"dialectCourse\"") && post.contains("\"topic_key\":\"hometown\"")
                && post.contains("Cantonese") && post.contains("\"user_id\":\"" + userId + "\""));
        String records = server.dialect().records("1");
        // Only the recorded second sentence may be stored; the unrecorded first one must be
        // absent.
        assertTrue(records, records.contains("Have you eaten?") && !records.contains("Good morning"));
        // The first record's record_sound value is the key under which the fake server holds the
        // uploaded sound.
        String key = new com.google.gson.JsonParser().parse(records).getAsJsonArray().get(0).getAsJsonObject().get("record_sound").getAsString();
        // The stored sound must be longer than 44 bytes.
        assertTrue(server.servers().file(key).length > 44);

        // listed in the topic's newest; its tap opens the course detail
        Activity detail = open(listed(topic, "Cantonese"));
        assertEquals(FeedDialectCourseDetailActivity.class, detail.getClass());
        // A label can sit in the tree while hidden or not yet laid out, so it must also be shown
        // with a positive height.
        assertTrue(Host.runUntil(() -> {
            View said = label(detail.getWindow().getDecorView(), "Have you eaten?");
            return said != null && said.isShown() && said.getHeight() > 0;
        }, 10000));
    }

    /** The text view that shows the words, or null. */
    static View label(View v, String words) {
        // Depth-first in child order: the view itself is tested before its children, the first
        // exact, case-sensitive match wins, and hidden views count as well.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(words)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = label(((ViewGroup) v).getChildAt(i), words);
                if (found != null) return found;
            }
        return null;
    }
}
