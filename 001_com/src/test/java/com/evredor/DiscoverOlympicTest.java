/*
 * Walks the video topic that needs enrolment. The first join opens a form that refuses an empty
 * submit, then takes six text fields and two check boxes; a confirming fragment then requests the
 * video publish page. The test starts that page from the captured intent and checks the enrolment
 * stored for the user. The page must refuse a post with no video, then take a picked file and
 * publish it. The post must open the video detail, and a later join must request the publish page
 * again.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedVideoDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.activity.feed.olympic.PubOlympicVideoActivity;
import com.evredor.fragments.feed.olympic.EnrollInfoAffirmFragment;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The Olympic video topic: the enrolment form, then the video post, listed in the topic and opening its video detail. */
public class DiscoverOlympicTest extends Discover {

    @Test
    public void anEnrolledUsersVideoIsUploadedPostedInTheTopicAndOpensTheVideoDetail() throws Exception {
        String userId = storedUser();
        server.discover().addTopic("winter-games", "Winter games", "dongAo", "Show the games in a video");
        server.discover().addBanner("winter-games");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        assertEquals(OlympicTopicDetailActivity.class, topic.getClass());
        titled(topic, "Winter games");

        // not enrolled yet: the form; an incomplete one is refused
        FragmentActivity form = (FragmentActivity) open(topic.findViewById(R.id.tv_join));
        tap(form.findViewById(R.id.tv_right));
        assertEquals(form.getString(R.string.information_non_input), toastText());
        // Each pair is an id name and its text; getIdentifier resolves the name at run time, and
        // an unknown name yields id 0 and a null view.
        String[][] fields = {{"et_name", "Li Lei"}, {"et_school", "No. 2 School"}, {"et_class", "Class 3"},
                {"et_phone", "13900139000"}, {"et_project", "Ski jump"}, {"et_teacher", "Ms Wang"}};
        for (String[] f : fields)
            ((EditText) form.findViewById(form.getResources().getIdentifier(f[0], "id", form.getPackageName()))).setText(f[1]);
        // Both boxes are ticked; their labels must reach the enrolment as lang and group, checked
        // below against the same string resources.
        tap(form.findViewById(R.id.cb_english));
        tap(form.findViewById(R.id.cb_primary));
        tap(form.findViewById(R.id.tv_right));
        Host.runUntil(() -> false, 500);
        // Submitting shows the confirmation fragment; its confirm button, not the form's, leads on
        // to the publish page.
        tap(fragment(form, EnrollInfoAffirmFragment.class).getView().findViewById(R.id.tv_confirm));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // The captured intent is launched through Host, which gives the publish page as a live
        // activity.
        Activity pub = Host.start(Host.nextStarted());
        assertEquals(PubOlympicVideoActivity.class, pub.getClass());
        // The stored enrolment must hold the typed name and class and both localized choice
        // labels.
        String enrolled = server.olympic().enrolment(userId);
        assertTrue(enrolled, enrolled.contains("\"name\":\"Li Lei\"") && enrolled.contains("\"class\":\"Class 3\"")
                && enrolled.contains("\"lang\":\"" + form.getString(R.string.language_english) + "\"")
                && enrolled.contains("\"group\":\"" + form.getString(R.string.grade_primary) + "\""));

        // the video: none yet is refused; picked, uploaded first, then posted in the topic
        tap(pub.findViewById(R.id.tv_sure));
        assertEquals(pub.getString(R.string.non_video_tip), toastText());
        tap(pub.findViewById(R.id.img_video));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent picker = Host.nextStarted();
        // The picker must be limited to video content.
        assertEquals("video/*", picker.getType());
        File video = new File(pub.getCacheDir(), "jump.mp4");
        // The file holds a short text rather than real video; only its length is compared after
        // upload.
        Files.write(video.toPath(), "a recorded ski jump".getBytes());
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Host.runUntil(() -> false, 1000);
        EditText text = pub.findViewById(R.id.et_feedback);
        text.setText(text.getText() + " My first jump");
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 8000));
        String post = server.posts().get(0);
        assertTrue(post, post.contains("\"type_info\":\"video\"") && post.contains("\"topic_key\":\"winter-games\""));
        // video_url holds the upload key; equal lengths show the whole file was stored.
        String key = new com.google.gson.JsonParser().parse(post).getAsJsonObject().get("video_url").getAsString();
        assertEquals(video.length(), server.servers().file(key).length);

        // listed in the topic, opening the video detail; enrolled, the join button goes straight to the video page
        Activity detail = open(listed(topic, "My first jump"));
        assertEquals(FeedVideoDetailActivity.class, detail.getClass());
        // The topic's join is tapped again; the requested intent is only inspected, not launched.
        tap(topic.findViewById(R.id.tv_join));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertEquals(PubOlympicVideoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
