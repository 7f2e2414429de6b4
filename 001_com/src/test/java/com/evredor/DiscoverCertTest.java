/*
 * Walks a certificate topic from the discovery page's mate home through to a posted video. It
 * seeds a topic with a banner and fills the enrolment form through its gender dialog and age
 * picker. It checks that the confirmed form reaches the server and starts the video-post page. It
 * then hands that page a random file just over 4 MB as the picker's result and publishes it.
 * Finally it checks that the upload went in blocks, that the server returns the same bytes, and
 * that the post shows in the topic.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.certificate.topic.ui.activity.PubCertVideoActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A certificate topic: the enrolment form and its confirmation, then the video post, uploaded in blocks. */
public class DiscoverCertTest extends Discover {

    @Test
    public void aCertificateTopicTakesAnEnrolmentThenAVideoOfOver4MbPostedInTheTopic() throws Exception {
        String userId = storedUser();
        server.discover().addTopic("speak-cert", "Speaking certificate", "cert", "Show how you speak");
        server.discover().addBanner("speak-cert");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        // The first row of the mate home list holds a nested list of topics, and the seeded topic
        // is its first item.
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Speaking certificate");
        FragmentActivity form = (FragmentActivity) open(topic.findViewById(R.id.tv_join));

        // Next on the empty form is refused with a toast before any field is filled.
        tap(form.findViewById(R.id.tvNext));
        assertEquals(form.getString(R.string.information_uncomplete_tip), toastText());
        ((EditText) form.findViewById(R.id.etName)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900139000");
        tap(form.findViewById(R.id.tvGender));
        Host.runUntil(() -> false, 500);
        // row with a null starting item finds the row in the dialog that shows the female label.
        tap(row(Host.shownDialog().getWindow().getDecorView(), form.getString(R.string.female), null));
        tap(form.findViewById(R.id.tvAge));
        Host.runUntil(() -> false, 500);
        // The picker's complete button is found by id by walking down from the window's root view.
        tap(find(form.getWindow().getDecorView().getRootView(), View.class, R.id.tv_complete));
        tap(form.findViewById(R.id.tvNext));
        Host.runUntil(() -> false, 500);
        tap(Host.shownDialog().findViewById(R.id.tvConfirm));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // The start is only captured here, not run, so the enrolment can be checked on the server
        // before the post page opens.
        Intent next = Host.nextStarted();
        assertEquals(PubCertVideoActivity.class.getName(), next.getComponent().getClassName());
        String enrolled = server.discover().enrolment(userId, "speak-cert");
        assertTrue(enrolled, enrolled.contains("\"name\":\"Li Lei\"") && enrolled.contains("\"phonenumber\":\"13900139000\""));

        // a video of over 4 MB picked and published: sent in blocks, served back whole, posted in the topic
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pub = Host.start(next);
        tap(pub.findViewById(R.id.img_video));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent picker = Host.nextStarted();
        // 4 * 1024 * 1024 + 300000 is 4494304 bytes, which is one block of 4194304 (the size in
        // the path asserted below) plus 300000 more; seed 7 gives the same contents on every run.
        byte[] bytes = new byte[4 * 1024 * 1024 + 300000];
        new java.util.Random(7).nextBytes(bytes);
        File video = new File(pub.getCacheDir(), "speech.mp4");
        Files.write(video.toPath(), bytes);
        // The file's Uri goes back to the page as the picker's result, the way the system would
        // deliver it.
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Host.runUntil(() -> false, 1000);
        EditText text = pub.findViewById(R.id.et_feedback);
        // Appends to whatever the field already holds instead of replacing it.
        text.setText(text.getText() + " My speaking test");
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 20000));
        assertTrue(server.served().contains("POST /mkblk/4194304") && server.served().contains("GET /feedv1/cert/list"));
        String post = server.posts().get(0);
        assertTrue(post, post.contains("\"type_info\":\"video\"") && post.contains("\"topic_key\":\"speak-cert\""));
        // video_url holds a key relative to the server's base address, which is read from the
        // evredor.server property.
        String key = new com.google.gson.JsonParser().parse(post).getAsJsonObject().get("video_url").getAsString();
        try (java.io.InputStream in = new java.net.URL(System.getProperty("evredor.server") + key).openStream()) {
            // The whole download must equal the random bytes, so the blocks were joined in order
            // with nothing lost.
            assertTrue(java.util.Arrays.equals(bytes, in.readAllBytes()));
        }
        listed(topic, "My speaking test");
    }
}
