/*
 * Drives one text post through a topic of the mate home against the test server, from the "More"
 * list to its author's delete. The posted text, the server's post and comment records and the
 * topic screen all carry the same state, so each step builds on the one before it. The post made
 * here is the one the server knows as "1", and every comment, like, forward and delete after it
 * names that id. The topic screen stays open throughout, and a fresh detail screen is opened from
 * its list after each change.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** A topic of the mate home: a text post, its detail with comments, a forward and the author's delete. */
public class DiscoverTopicTest extends Discover {

    @Test
    public void aTopicTakesATextPostThatOpensItsDetailWithCommentsIsForwardedAndDeleted() throws java.io.IOException {
        String userId = storedUser();
        // The key "travel" is what the posted JSON must later carry as topic_key; the banner and
        // album only give the home its other rows.
        server.discover().addTopic("travel", "Travel talk", "normal", "Where did you go?");
        server.discover().addBanner("travel");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        // The home list fills in asynchronously, so its first row, the topics row, is awaited
        // before any view in it is used.
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 10000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        // "More" lists every topic; a normal one opens its topic screen
        Activity all = open(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_right));
        assertTrue(Host.runUntil(() -> row(all, "Travel talk") != null, 10000));
        // The row's tap is only checked as a start request for the normal topic class; the topic
        // screen actually used is opened from the home's own row below.
        tap(row(all, "Travel talk"));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(com.evredor.activity.feed.NormalTopicDetailsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Travel talk");

        tap(topic.findViewById(R.id.iv_main_btn));
        // A condition that is never met waits out the whole second, giving the publish menu time
        // to show as a dialog.
        Host.runUntil(() -> false, 1000);
        Activity pub = open(Host.shownDialog().findViewById(R.id.iv_menu_1));
        EditText text = pub.findViewById(R.id.et_feedback);
        String tag = text.getText().toString();
        assertEquals("#Travel talk#", tag.trim());
        // With the prefilled "#Travel talk#" tag cleared, the post is empty and must be refused
        // with the empty-content toast and no server post.
        text.setText("");
        tap(pub.findViewById(R.id.tv_sure));
        assertEquals(pub.getString(R.string.feed_content_correction_comment_empty), toastText());
        text.setText(tag + " I went to Lisbon");
        // The pause spaces the second tap on the send button from the first.
        Host.runUntil(() -> false, 600);
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 10000));
        assertEquals(1, server.posts().size());
        assertTrue(server.posts().get(0), server.posts().get(0).contains("\"topic_key\":\"travel\""));

        // its detail, with another person's comment
        String other = server.addUser("13700137000", "secret456");
        // The comment and like go to the id "1", the first post's, which the forward later names
        // as share_pub_id.
        server.discover().addComment("1", other, "Lisbon is lovely");
        server.discover().addLike("1", other);
        Activity detail = open(listed(topic, "I went to Lisbon"));
        Host.runUntil(() -> false, 1500);
        assertEquals(FeedTextDetailActivity.class, detail.getClass());
        listed(detail, "Lisbon is lovely");

        // the other person's like earns the author a coin, collected once
        assertTrue(Host.runUntil(() -> detail.getString(R.string.collect_xx, "1").equals(text(detail.findViewById(R.id.tv_reward))), 10000));
        int coins = server.user(userId).coins;
        tap(detail.findViewById(R.id.ll_gift_money));
        assertTrue(Host.runUntil(() -> detail.getString(R.string.collect_xx, "0").equals(text(detail.findViewById(R.id.tv_reward))), 10000));
        assertEquals(coins + 1, server.user(userId).coins);
        assertEquals(false, detail.findViewById(R.id.ll_gift_money).isClickable());
        Host.screenshot(detail.getWindow().getDecorView(), "text-post-collected");

        // a reply under it, then a like from the topic's list that counts
        reply(detail, "Thank you");
        // Two comments now: the other person's and the reply.
        assertEquals(2, server.discover().comments("1").size());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_list_comment_num)).getText().toString());
        // The author's own like from the topic list lifts the count from the other person's 1 to
        // 2, and the server's post records reward_num 2.
        tap(row(topic, "I went to Lisbon").findViewById(R.id.ll_reward));
        assertTrue(Host.runUntil(() -> "2".equals(((TextView) row(topic, "I went to Lisbon").findViewById(R.id.tv_coin_num)).getText().toString()), 10000));
        assertTrue(server.posts().get(0), server.posts().get(0).contains("\"reward_num\":2"));

        // ⋯ on the second of three comments deletes it when one's own, reports it when another's; its like mark likes it
        server.discover().addComment("1", other, "Take the tram");
        Activity again = open(listed(topic, "I went to Lisbon"));
        tap(listed(again, "Thank you").findViewById(R.id.img_more));
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        assertTrue(Host.runUntil(() -> server.discover().comments("1").size() == 2 && row(again, "Thank you") == null, 10000));
        // After the delete and this add the order is "Lisbon is lovely", "Take the tram", "Mind
        // the hills", so the second now belongs to the other person and the same first item
        // reports it.
        server.discover().addComment("1", other, "Mind the hills");
        Activity third = open(listed(topic, "I went to Lisbon"));
        tap(listed(third, "Take the tram").findViewById(R.id.img_more));
        Host.runUntil(() -> false, 500);
        Host.screenshot(Host.shownDialog().getWindow().getDecorView(), "comment-more-menu");
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        assertTrue(Host.runUntil(() -> third.getString(R.string.feed_report_success).equals(toastText()), 10000));
        tap(listed(third, "Take the tram").findViewById(R.id.ll_reward));
        // Index 1 of the server's comments is "Take the tram", which must show both the like
        // (reward_num 1) and the report.
        assertTrue(Host.runUntil(() -> server.discover().comments("1").get(1).matches(".*Take the tram.*reward_num\":1.*reports.*"), 10000));
        assertEquals("1", text(listed(open(listed(topic, "I went to Lisbon")), "Take the tram").findViewById(R.id.tv_coin_num)));

        // forwarded, with a word
        Activity forward = open(row(topic, "I went to Lisbon").findViewById(R.id.ll_foward));
        ((EditText) forward.findViewById(R.id.et_feedback)).setText("Look at this");
        // The forward is a second post pointing at "1", and the first post counts one share.
        tap(forward.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(forward::isFinishing, 10000));
        assertEquals(2, server.posts().size());
        assertTrue(server.posts().get(1), server.posts().get(1).contains("\"share_pub_id\":\"1\""));
        assertTrue(server.posts().get(0), server.posts().get(0).contains("\"shared_num\":1"));

        // deleted by its author
        tap(row(topic, "I went to Lisbon").findViewById(R.id.img_more));
        // The first tap picks the menu's first item; the second picks the first item of the dialog
        // that follows it.
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        // Only the forward is left on the server once the original goes.
        assertTrue(Host.runUntil(() -> server.posts().size() == 1, 10000));
        Host.runUntil(() -> false, 500);
        assertEquals(null, row(topic, "#Travel talk# I went to Lisbon"));
    }
}
