/*
 * Posts a video and then an audio recording into one topic and checks that each reaches the server
 * with its media and opens the right detail screen. Media is faked at the platform edge: a cached
 * file of zeros stands in for the picked video, a shadow supplies its first frame, and the audio
 * recorder reads from a source that paces its bytes. For each post the media is uploaded first,
 * the post JSON then names the stored file keys, and the test reads those keys back to compare
 * sizes. The same topic screen, reached from the home's topics row, publishes both posts and lists
 * them afterwards.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedAudioDetailActivity;
import com.evredor.activity.feed.detail.FeedVideoDetailActivity;
import com.evredor.host.Host;
import com.evredor.host.ShadowVideoFrames;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/**
 * The shadow hands out whatever bitmap the test puts in ShadowVideoFrames.frame as the video's
 * frame.
 */
@org.robolectric.annotation.Config(shadows = ShadowVideoFrames.class)
/** A topic's video and audio posts: the media uploaded first, then posted, listed in the topic and opened in their details. */
public class DiscoverVideoAudioPostTest extends Discover {

    @Test
    public void aVideoAndARecordingArePostedInTheTopicAndOpenTheirDetails() throws Exception {
        storedUser();
        // The recorder needs the microphone and storage permissions granted before its page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.discover().addTopic("travel", "Travel talk", "normal", "Where did you go?");
        server.discover().addBanner("travel");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Travel talk");

        // the video page opens the system picker at once
        tap(topic.findViewById(R.id.iv_main_btn));
        Host.runUntil(() -> false, 1000);
        Activity pub = open(Host.shownDialog().findViewById(R.id.iv_menu_3));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent picker = Host.nextStarted();
        // The pub page asks for the picker on opening; the intent is kept so its result can be
        // delivered to that request later.
        assertEquals(picker.toString(), "video/*", picker.getType());
        // no text and no video yet: nothing to post
        EditText text = pub.findViewById(R.id.et_feedback);
        String tag = text.getText().toString();
        text.setText("");
        tap(pub.findViewById(R.id.tv_sure));
        assertEquals(pub.getString(R.string.feed_content_correction_comment_empty), toastText());
        File video = new File(pub.getCacheDir(), "harbour.mp4");
        // 20000 bytes of zeros are enough to be stored and compared by length; the content itself
        // is never read by the test.
        Files.write(video.toPath(), new byte[20000]);
        // A 32×18 frame is what becomes the uploaded cover checked below.
        ShadowVideoFrames.frame = android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888);
        // Delivering the file's URI as the picker's OK result is what attaches the video to the
        // post.
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Host.runUntil(() -> false, 600);
        text.setText(tag + " The harbour at dawn");
        Host.runUntil(() -> false, 600);
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 8000));
        assertEquals(1, server.posts().size());
        String post = server.posts().get(0);
        assertTrue(post, post.contains("\"type_info\":\"video\"") && post.contains("\"topic_key\":\"travel\""));
        // The post's video_url is the storage key, so the server's stored file for it must match
        // the local file's 20000 bytes.
        String key = new com.google.gson.JsonParser().parse(post).getAsJsonObject().get("video_url").getAsString();
        assertEquals(video.length(), server.servers().file(key).length);
        // with its first frame uploaded as the cover
        assertTrue(post, post.contains("\"image_urls\":[\"feed/image/"));

        // in the topic's list; its tap opens the video detail
        Activity detail = open(listed(topic, "The harbour at dawn"));
        Host.runUntil(() -> false, 1500);
        assertEquals(FeedVideoDetailActivity.class, detail.getClass());

        // the audio page opens its recorder; a recording of a few seconds is uploaded and posted
        tap(topic.findViewById(R.id.iv_main_btn));
        Host.runUntil(() -> false, 1000);
        Activity talk = open(Host.shownDialog().findViewById(R.id.iv_menu_4));
        Host.runUntil(() -> false, 1500);
        EditText words = talk.findViewById(R.id.et_feedback);
        words.setText("");
        tap(talk.findViewById(R.id.tv_sure));
        assertEquals(talk.getString(R.string.feed_content_correction_comment_empty), toastText());
        // Any media the player opens reports 3000 ms, so playback of the recording has a length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Each read waits 20 ms and gives at most 640 bytes, so recording runs at a bounded rate
        // instead of filling at once.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20); // a real pause, as a microphone's
                } catch (InterruptedException e) {
                    // An interrupted read gives no bytes.
                    return 0;
                }
                return Math.min(size, 640);
            }
        });
        // The record button starts a take; after 2500 ms the tap on the wave view is followed by
        // the wait for one item in the takes list.
        tap(talk.findViewById(R.id.btn_record));
        Host.runUntil(() -> false, 2500);
        tap(talk.findViewById(R.id.wave_view));
        RecyclerView takes = talk.findViewById(R.id.recycler);
        assertTrue(Host.runUntil(() -> takes.getAdapter().getItemCount() == 1, 10000));
        words.setText(tag + " Morning bells");
        Host.runUntil(() -> false, 600);
        tap(talk.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(talk::isFinishing, 8000));
        assertEquals(2, server.posts().size());
        com.google.gson.JsonObject sound = new com.google.gson.JsonParser().parse(server.posts().get(1)).getAsJsonObject();
        assertEquals("sound", sound.get("type_info").getAsString());
        assertEquals("travel", sound.getAsJsonObject("topic_info").get("topic_key").getAsString());
        // About 2.5 s were recorded, so the posted length must be at least 2 seconds.
        assertTrue(sound.get("sound_time").getAsInt() >= 2);
        // The upload named by sound_url must be larger than 44 bytes.
        assertTrue(server.servers().file(sound.get("sound_url").getAsString()).length > 44);

        Activity heard = open(listed(topic, "Morning bells"));
        Host.runUntil(() -> false, 1500);
        assertEquals(FeedAudioDetailActivity.class, heard.getClass());
    }
}
