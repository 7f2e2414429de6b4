/*
 * Runs a language topic against the fake server: it seeds a topic and one two-sentence scene,
 * opens the topic from the discovery home list and picks the scene. It steps to the second
 * sentence, records it and publishes. It checks that publishing closes both the create page and
 * the scene list, and that the post and its record carry the topic and the sentence. The topic row
 * must then open a course detail showing that sentence. The shown helper looks up views on the
 * pager's current page.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.lantopic.CreateLanCourseActivity;
import com.evredor.activity.feed.lantopic.FeedLanCourseDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.SelectLanSceneActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** A language topic: a scene's sentence recorded, uploaded and posted as a course, listed in the topic, opening its detail. */
public class DiscoverLanTest extends Discover {

    @Test
    public void aRecordedSceneIsPostedInTheLanguageTopicAndOpensItsCourseDetail() {
        storedUser();
        server.discover().addTopic("speak", "Speak English", "officialTopicCourse", "Record a scene");
        server.discover().addBanner("speak");
        server.discover().addAlbum("Street English", false, "At the market");
        // Two sentences make the progress read 1/2 on the first page and 2/2 after one step.
        server.lanTopic().addScene("ENG", "At the cafe", "A coffee, please|Un cafe, s'il vous plait", "Thank you|Merci");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        assertEquals(LanTopicDetailActivity.class, topic.getClass());
        titled(topic, "Speak English");

        // join: the language's scenes, one chosen, its sentences page by page
        Activity scenes = open(topic.findViewById(R.id.tv_join));
        assertEquals(SelectLanSceneActivity.class, scenes.getClass());
        assertTrue(Host.runUntil(() -> row(scenes, "At the cafe") != null, 10000));
        Activity create = open(row(scenes, "At the cafe"));
        assertEquals(CreateLanCourseActivity.class, create.getClass());
        TextView progress = create.findViewById(R.id.tv_progress);
        assertTrue(Host.runUntil(() -> "1/2".equals(progress.getText().toString()), 10000));
        tap(create.findViewById(R.id.tv_next));
        Host.runUntil(() -> false, 800);
        assertEquals("2/2", progress.getText().toString());
        // The sentence is read from the current page only, because an activity-wide findViewById
        // returns the first match in the tree, which need not be the page in view.
        assertEquals("Thank you", ((TextView) shown(create, R.id.tv_sentence)).getText().toString());
        // nothing recorded yet: publishing is refused
        tap(create.findViewById(R.id.tv_publish));
        assertEquals(create.getString(R.string.dialect_undo_tip), toastText());

        // the sentence recorded (a real pause per read: see TalkClockInPostTest), then published
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Prepared media report a 2000 ms duration with no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        // Each read sleeps 20 ms and fills at most 640 bytes; an interrupted read returns 0 bytes
        // instead of throwing.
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
        // The record and wave buttons come from the second page, so the stored record's sentence
        // must be Thank you.
        tap(shown(create, R.id.btn_record));
        Host.runUntil(() -> false, 2500);
        tap(shown(create, R.id.wave_view));
        Host.runUntil(() -> false, 1500);
        tap(create.findViewById(R.id.tv_publish));
        assertTrue(Host.runUntil(create::isFinishing, 10000));
        // Publishing must close the scene list that led to the create page, not only the create
        // page itself.
        assertTrue(scenes.isFinishing());
        assertEquals(1, server.posts().size());
        String post = server.posts().get(0);
        assertTrue(post, post.contains("\"type_info\":\"langTopicCourse\"") && post.contains("\"topic_key\":\"speak\""));
        // Records for post id 1 come back as JSON strings; the first must hold the recorded
        // sentence.
        String record = server.lanTopic().records("1").get(0);
        assertTrue(record, record.contains("\"sentence\":\"Thank you\""));
        String key = new com.google.gson.JsonParser().parse(record).getAsJsonObject().get("record_sound").getAsString();
        assertTrue(server.servers().file(key).length > 44);

        // listed in the topic; its tap opens the course detail with the recorded sentence
        Host.runUntil(() -> false, 1000);
        assertTrue(Host.runUntil(() -> row(topic, "At the cafe") != null, 10000));
        Activity detail = open(row(topic, "At the cafe"));
        assertEquals(FeedLanCourseDetailActivity.class, detail.getClass());
        android.view.View pager = detail.getWindow().getDecorView().findViewById(R.id.viewpager);
        // The detail passes once it lists the sentence and its pager has a positive height.
        assertTrue(Host.runUntil(() -> row(detail, "Thank you") != null && pager.getHeight() > 0, 10000));
    }

    /** The view with the id on the sentence page shown now (the pager's primary page). */
    static android.view.View shown(Activity activity, int id) {
        // Walks every fragment the activity's manager holds and returns the view from the first
        // one that is menu-visible and contains the id; this relies on the pager making only its
        // current page menu-visible.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f.isMenuVisible() && f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        // Throwing an AssertionError here, instead of returning null, stops the test at the lookup
        // and not at a later NullPointerException.
        throw new AssertionError("no page shown");
    }
}
