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

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
/** The Talk tab's "view all": the discovery pages, their topics, posts and video courses. */
public class DiscoverTest extends Jobs {

    @Test
    public void aTopicTakesATextPostThatOpensItsDetailWithCommentsIsForwardedAndDeleted() throws Exception {
        String userId = storedUser();
        server.discover().addTopic("travel", "Travel talk", "normal", "Where did you go?");
        server.discover().addBanner("travel");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        Host.screenshot(discovery.getWindow().getDecorView(), "discover_home");
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        Host.runUntil(() -> false, 1000);
        assertEquals("#Travel talk#", ((TextView) topic.findViewById(R.id.tv_name)).getText().toString());
        Host.screenshot(topic.getWindow().getDecorView(), "discover_topic");

        tap(topic.findViewById(R.id.iv_main_btn));
        Host.runUntil(() -> false, 1000);
        Activity pub = open(Host.shownDialog().findViewById(R.id.iv_menu_1));
        EditText text = pub.findViewById(R.id.et_feedback);
        String tag = text.getText().toString();
        assertEquals("#Travel talk#", tag.trim());
        text.setText("");
        tap(pub.findViewById(R.id.tv_sure));
        assertEquals(pub.getString(R.string.feed_content_correction_comment_empty), toastText());
        text.setText(tag + " I went to Lisbon");
        Host.screenshot(pub.getWindow().getDecorView(), "discover_pub_text");
        Host.runUntil(() -> false, 600);
        tap(pub.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(pub::isFinishing, 5000));
        assertEquals(1, server.posts().size());
        assertTrue(server.posts().get(0), server.posts().get(0).contains("\"topic_key\":\"travel\""));
        Host.runUntil(() -> false, 1000);
        Host.screenshot(topic.getWindow().getDecorView(), "discover_topic_post");

        // its detail, with another person's comment
        String other = server.addUser("13700137000", "secret456");
        server.discover().addComment("1", other, "Lisbon is lovely");
        Activity detail = open(row(topic, "I went to Lisbon"));
        Host.runUntil(() -> false, 1500);
        assertEquals(FeedTextDetailActivity.class, detail.getClass());
        assertTrue(row(detail, "Lisbon is lovely") != null);
        Host.screenshot(detail.getWindow().getDecorView(), "discover_detail");

        // forwarded, with a word
        Activity forward = open(row(topic, "I went to Lisbon").findViewById(R.id.ll_foward));
        ((EditText) forward.findViewById(R.id.et_feedback)).setText("Look at this");
        Host.screenshot(forward.getWindow().getDecorView(), "discover_forward");
        tap(forward.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(forward::isFinishing, 5000));
        assertEquals(2, server.posts().size());
        assertTrue(server.posts().get(1), server.posts().get(1).contains("\"share_pub_id\":\"1\""));
        assertTrue(server.posts().get(0), server.posts().get(0).contains("\"shared_num\":1"));

        // deleted by its author
        tap(row(topic, "I went to Lisbon").findViewById(R.id.img_more));
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        tapItem((android.widget.ListView) Host.shownDialog().findViewById(R.id.listview), 0);
        assertTrue(Host.runUntil(() -> server.posts().size() == 1, 5000));
        Host.runUntil(() -> false, 500);
        assertEquals(null, row(topic, "#Travel talk# I went to Lisbon"));
    }

    @Test
    public void aMateAlbumPlaysOnCountingItsPlaysAndIsFavouritedWhileAMembersAlbumStaysClosed() throws Exception {
        String userId = storedUser();
        String street = server.discover().addAlbum("Street English", false, "At the market", "On the bus");
        server.discover().addAlbum("Business English", true, "Meetings");
        FragmentActivity discovery = discovery(0);
        Activity album = open(row(discovery, "Street English"));
        Host.runUntil(() -> false, 1000);
        // the first episode plays to its end, the next one starts and the play is counted
        android.widget.VideoView video = find(album.getWindow().getDecorView(), android.widget.VideoView.class);
        assertEquals("http://127.0.0.1/mate/" + street + "-1.mp4", org.robolectric.Shadows.shadowOf(video).getVideoPath());
        org.robolectric.Shadows.shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(Host.runUntil(() -> server.discover().playCount(street) == 1, 10000));
        assertTrue(row(album, "On the bus") != null);
        Host.screenshot(album.getWindow().getDecorView(), "discover_album");
        tap(album.findViewById(R.id.iv_collection));
        assertTrue(Host.runUntil(() -> server.discover().collected(userId).contains(street), 5000));
        assertTrue(album.findViewById(R.id.iv_collection).isSelected());

        // a members' album, for a user who is not one
        Activity closed = open(row(discovery, "Business English"));
        Host.runUntil(() -> false, 1000);
        assertEquals(View.VISIBLE, closed.findViewById(R.id.bottom_bar).getVisibility());
        tap(row(closed, "Meetings"));
        assertEquals(closed.getString(R.string.sub_hint), toastText());
    }

    @Test
    public void aCertificateTopicTakesAnEnrolmentOnceTheFormIsComplete() throws Exception {
        String userId = storedUser();
        server.discover().addTopic("speak-cert", "Speaking certificate", "cert", "Show how you speak");
        server.discover().addBanner("speak-cert");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        Host.runUntil(() -> false, 1000);
        Host.screenshot(topic.getWindow().getDecorView(), "discover_cert_topic");
        FragmentActivity form = (FragmentActivity) open(topic.findViewById(R.id.tv_join));

        tap(form.findViewById(R.id.tvNext));
        assertEquals(form.getString(R.string.information_uncomplete_tip), toastText());
        ((EditText) form.findViewById(R.id.etName)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900139000");
        tap(form.findViewById(R.id.tvGender));
        Host.runUntil(() -> false, 500);
        tap(row(Host.shownDialog().getWindow().getDecorView(), form.getString(R.string.female), null));
        tap(form.findViewById(R.id.tvAge));
        Host.runUntil(() -> false, 500);
        tap(find(form.getWindow().getDecorView().getRootView(), View.class, R.id.tv_complete));
        Host.screenshot(form.getWindow().getDecorView(), "discover_cert_form");
        tap(form.findViewById(R.id.tvNext));
        Host.runUntil(() -> false, 500);
        tap(Host.shownDialog().findViewById(R.id.tvConfirm));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        assertEquals(PubCertVideoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        String enrolled = server.discover().enrolment(userId, "speak-cert");
        assertTrue(enrolled, enrolled.contains("\"name\":\"Li Lei\"") && enrolled.contains("\"phonenumber\":\"13900139000\""));
    }

    static <T extends View> T find(View v, Class<T> type, int id) {
        if (type.isInstance(v) && v.getId() == id) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type, id);
                if (found != null) return found;
            }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens the discovery page on its tab (0 the mate home, 1 the contest) from the Talk tab. */
    static FragmentActivity discovery(int tab) {
        FragmentActivity study = studyHome();
        tap(study.findViewById(R.id.ll_talk));
        Host.runUntil(() -> false, 700);
        FragmentActivity discovery = (FragmentActivity) open(visible(study).getView().findViewById(tab == 0 ? R.id.tvViewAll : R.id.llExam));
        Host.runUntil(() -> false, 2500);
        return discovery;
    }

    /** A person's tap, at least a second after the one before (the app drops taps that come too fast). */
    static void tap(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        view.performClick();
    }

    static void dump(View v, String in) {
        System.out.println("DUMP" + in + v.getClass().getName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : ""));
        if (in.length() < 24 && v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }

    /** The row of a list on screen that shows the text, or null. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text, null);
    }

    static View row(View v, String text, View item) {
        if (v.getParent() instanceof RecyclerView) item = v;
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return item;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) v).getChildAt(i), text, item);
                if (found != null) return found;
            }
        return null;
    }

    static void tapItem(android.widget.ListView list, int position) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Host.runUntil(() -> false, 300);
    }

    static Activity open(View view) {
        tap(view);
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        return Host.start(Host.nextStarted());
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
