/*
 * Takes the poem topic through dialect search, scene choice, recording and publishing against the
 * fake server. Typing part of a name must narrow the dialect list to the matching entry. The
 * chosen dialect must be saved in the user's configuration once the scene list opens, and the
 * scene's two lines give a two-page create screen. Only the first line is recorded, then the test
 * steps to the last page and publishes. It parses the post and its records as JSON and finally
 * opens the listed course detail.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.lantopic.FeedLanCourseDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The poem topic: a dialect and a scene chosen, a line recorded, uploaded and posted, listed in the topic and opened. */
public class DiscoverPoemTest extends Discover {

    @Test
    public void aPoemReadInADialectIsRecordedPostedListedAndOpened() {
        String userId = storedUser();
        server.discover().addTopic("tang", "Tang poems", "poem", "Read a poem aloud");
        server.discover().addBanner("tang");
        server.discover().addAlbum("Street English", false, "At the market");
        server.dialect().addDialect("Cantonese");
        server.dialect().addDialect("Hakka");
        // The scene is seeded through the fake server's language-topic store; the checks below use
        // each line's text before the bar.
        server.lanTopic().addScene("ENG", "Quiet night", "Moonlight before my bed|Bright moonlight", "I think it is frost|Frost on the ground");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        assertEquals(PoemTopicDetailActivity.class, topic.getClass());
        titled(topic, "Tang poems");

        // the dialect, found by a part of its name, then the scene
        Activity langs = open(topic.findViewById(R.id.tv_join));
        Host.runUntil(() -> false, 1000);
        ((EditText) langs.findViewById(R.id.et_dialect)).setText("Canto");
        Host.runUntil(() -> false, 300);
        android.view.View cantonese = listed(langs, "Cantonese");
        // With a partial name typed, the filtered list must have no Hakka row.
        assertEquals(null, row(langs, "Hakka"));
        tap(cantonese);
        Activity scenes = open(langs.findViewById(R.id.tv_next));
        assertTrue(Host.runUntil(() -> row(scenes, "Quiet night") != null, 10000));
        // The choice is saved per user and read back through UserConfiguration; it is checked only
        // after the scene list has loaded.
        assertEquals("Cantonese", com.evredor.DB.Mapping.user.UserConfiguration.getUserConfiguration(userId).getMyPoemDialect());
        Activity create = open(row(scenes, "Quiet night"));
        assertTrue(Host.runUntil(() -> "1/2".equals(((TextView) create.findViewById(R.id.tv_progress)).getText().toString()), 10000));

        // nothing recorded: not posted
        tap(create.findViewById(R.id.tv_publish));
        assertEquals(create.getString(R.string.dialect_undo_tip), toastText());

        // the first line recorded; on the last page, published
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Each read sleeps 20 ms and fills at most 640 bytes, so the 2500 ms recording gets about
        // 125 reads; an interrupted read returns 0 bytes.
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
        // The page is found by its layout class inside the pager; the stored record's sentence
        // later shows it was the first line's page.
        android.view.View page = find(create.findViewById(R.id.viewpager), com.evredor.view.feed.dialect.FeedDialectAudioLayout.class);
        tap(page.findViewById(R.id.btn_record));
        Host.runUntil(() -> false, 2500);
        page.findViewById(R.id.wave_view).performClick();
        Host.runUntil(() -> false, 1500);
        // Moving to the last page before publishing shows that a recording made on an earlier page
        // is still posted.
        tap(create.findViewById(R.id.tv_next));
        Host.runUntil(() -> false, 800);
        tap(create.findViewById(R.id.tv_publish));
        assertTrue(Host.runUntil(create::isFinishing, 10000));
        assertEquals(1, server.posts().size());
        // Parsed as JSON here, so the topic key is read from the nested topic_info object, and the
        // post's own id is used to fetch its records.
        com.google.gson.JsonObject post = com.google.gson.JsonParser.parseString(server.posts().get(0)).getAsJsonObject();
        assertEquals("langTopicCourse", post.get("type_info").getAsString());
        assertEquals("tang", post.getAsJsonObject("topic_info").get("topic_key").getAsString());
        assertTrue(post.get("content").getAsString(), post.get("content").getAsString().contains("Cantonese"));
        java.util.List<String> records = server.lanTopic().records(post.get("id").getAsString());
        // One record only: the unrecorded second line is left out.
        assertEquals(1, records.size());
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(records.get(0)).getAsJsonObject();
        assertEquals("Moonlight before my bed", record.get("sentence").getAsString());
        // The uploaded sound stored under record_sound must be longer than 44 bytes.
        assertTrue(server.servers().file(record.get("record_sound").getAsString()).length > 44);

        // listed in the topic; its tap opens the course detail
        assertTrue(Host.runUntil(() -> row(topic, "Cantonese") != null, 10000));
        Activity detail = open(row(topic, "Cantonese"));
        assertEquals(FeedLanCourseDetailActivity.class, detail.getClass());
        assertTrue(Host.runUntil(() -> row(detail, "Moonlight before my bed") != null, 10000));
    }
}
