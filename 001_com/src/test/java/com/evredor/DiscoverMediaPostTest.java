/*
 * Covers an image post in an ordinary topic. The topic's main button shows a menu whose second
 * entry opens the publish page, and that page requests content from the system at once. The test
 * answers the captured request with a small PNG it writes itself, adds text and publishes. It then
 * checks the post JSON, that the stored upload has the picture's exact length, and that a reply on
 * the opened image detail sets the comment count to one.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedImageDetailActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** A topic's album post: a picture chosen in the system picker, uploaded first, then posted and opened as an image post. */
public class DiscoverMediaPostTest extends Discover {

    @Test
    public void aPictureIsUploadedPostedInTheTopicAndOpensTheImageDetail() throws Exception {
        storedUser();
        server.discover().addTopic("travel", "Travel talk", "normal", "Where did you go?");
        server.discover().addBanner("travel");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Travel talk");

        // The main button shows a dialog; after a one-second pause its second menu entry opens the
        // publish page.
        tap(topic.findViewById(R.id.iv_main_btn));
        Host.runUntil(() -> false, 1000);
        Activity pub = open(Host.shownDialog().findViewById(R.id.iv_menu_2));
        // the page opens the system picker at once; the person picks a picture
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // The captured start is the picker request; its answer is delivered below through the
        // publish page's shadow.
        Intent picker = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(pub.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 bitmap compressed to PNG at quality 100 gives a small, valid image file in
            // the cache directory.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.runUntil(() -> false, 600);
        EditText text = pub.findViewById(R.id.et_feedback);
        // The caption is appended to whatever the box already holds; the list lookup later
        // searches for the appended part.
        text.setText(text.getText() + " The beach at Cascais");
        Host.runUntil(() -> false, 600);
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 8000));
        assertEquals(1, server.posts().size());
        String post = server.posts().get(0);
        assertTrue(post, post.contains("\"type_info\":\"image\"") && post.contains("\"topic_key\":\"travel\""));
        // The first image_urls entry is the upload key; equal lengths show the whole file reached
        // the fake server.
        String key = new com.google.gson.JsonParser().parse(post).getAsJsonObject().getAsJsonArray("image_urls").get(0).getAsString();
        assertEquals(picture.length(), server.servers().file(key).length);

        // in the topic's list; its tap opens the image detail
        Activity detail = open(listed(topic, "The beach at Cascais"));
        Host.runUntil(() -> false, 1500);
        assertEquals(FeedImageDetailActivity.class, detail.getClass());
        // a reply under it counts once
        reply(detail, "Lovely light");
        // Exactly one comment on post 1 and a count label of 1 show the reply was neither lost nor
        // counted twice.
        assertEquals(1, server.discover().comments("1").size());
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_list_comment_num)).getText().toString());
        Host.screenshot(detail.getWindow().getDecorView(), "image-post-reply");
    }
}
