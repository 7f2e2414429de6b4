/*
 * Drives the subscriptions page of the Me tab and the live course pages it leads to, with albums,
 * lessons, banners, vouchers and comments seeded on the server first. The first test checks
 * subscribed and collected albums on their tabs, the banner's coupon link into the voucher list,
 * and a live course's details, chapters and replay. The second opens on a lesson live now,
 * exchanges chat messages through the IM server and pays coins; the third replays a past lesson's
 * comments at their moments and toggles a like. liveCourse, tapLesson, shows and bannerImage are
 * the shared helpers, each finding views by text or type.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.activity.mine.FeedbackSuccessActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.host.Host;
import com.evredor.subscribe.ui.fragment.AccompanyingVideoFragment;
import com.evredor.subscribe.ui.fragment.CollectFragment;
import com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.KuyuApplication;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.mine.ui.adapter.UsualListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab (tab 4), one job from the tab for a stored, signed-in user. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSubscriptionsTest extends MineJobs {
    @Test
    public void subscriptionsListTheSubscribedAndCollectedAlbums() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        // The second argument decides where an album is listed: false albums appear as
        // subscriptions, the true one only under the collected tab, as the checks below show.
        server.mine().addAlbum(userId, false, "ALB-1", "Travel talk", "Ann", 2);
        server.mine().addAlbum(userId, true, "ALB-2", "Cooking words", "Ben", 1);
        // The last argument 6 is the course type the router hands on to the live page, which
        // liveCourse relies on.
        server.mine().addAlbum(userId, false, "LIVE-1", "Live Spanish", "Carla", 6);
        // One lesson ended a day ago and has a replay path; the other is a day ahead and has none.
        server.mine().addLiveLesson("LIVE-1", "Greetings", System.currentTimeMillis() - 86400000L, "live/greetings.mp4");
        server.mine().addLiveLesson("LIVE-1", "At the market", System.currentTimeMillis() + 86400000L);
        // The banner is registered for the subscribe page, where it must make fl_banner visible
        // and be fetched through the talk banner list request.
        server.home().addPageBanner("subscribe", "/banner-1.png", "https://example.org/issue-coupons/index");
        // The voucher stays valid for a day, so the voucher list opened from the coupon page can
        // show it.
        server.membership().addVoucher(userId, "member", "Ten off membership", "For a year's membership", "10", System.currentTimeMillis() + 86400000L);
        Activity subscriptions = usual(tab(), "subscribe");
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_videos).performClick();
        pass(1500);
        assertTrue(Host.runUntil(() -> find(page(subscriptions, SubscribeUnofficialFragment.class), "Travel talk") != null, 10000));
        assertNull(find(page(subscriptions, SubscribeUnofficialFragment.class), "Cooking words"));
        assertEquals(android.view.View.VISIBLE, subscriptions.findViewById(R.id.fl_banner).getVisibility());
        assertTrue(server.served().contains("GET /getTalkHomeBannerList"));
        // the banner's coupon page: its "use" link opens the user's vouchers
        bannerImage(subscriptions.findViewById(R.id.fl_banner)).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity web = Host.start(Host.nextStarted());
        android.webkit.WebView webView = web.findViewById(R.id.webiew);
        // Calling the web view client's shouldOverrideUrlLoading directly acts as the coupon page
        // navigating to its gotouse address, which the client answers by starting the voucher
        // page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/issue-coupons/gotouse");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity vouchers = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(vouchers.getWindow().getDecorView(), "Ten off membership") != null, 10000));
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_2).performClick();
        pass(1500);
        // Cooking words, the collected album, shows on the second tab after being absent from the
        // subscriptions list.
        assertTrue(Host.runUntil(() -> find(page(subscriptions, CollectFragment.class), "Cooking words") != null, 10000));

        // the languages tab's subscribed course opens its detail, its author as the teacher
        Activity course = liveCourse(subscriptions, "Live Spanish");
        assertTrue(Host.runUntil(() -> find(course.getWindow().getDecorView(), "Carla") != null, 10000));
        // its lessons in the Chapters tab and counted in the details, the course's title on the page
        View courseRoot = course.getWindow().getDecorView();
        assertTrue(find(courseRoot, "Greetings") != null && find(courseRoot, "At the market") != null);
        // The outline count is formatted with "2", the number of seeded lessons.
        assertNotNull(find(courseRoot, course.getString(R.string.course_outline_num_xx, "2")));
        // The loaded course detail is read through reflection; setAccessible lets the test read
        // the field whatever its access.
        java.lang.reflect.Field detail = com.evredor.live.ui.acitivity.BaseLiveDetailActivity.class.getDeclaredField("liveCourseDetail");
        detail.setAccessible(true);
        assertEquals("Live Spanish", ((com.evredor.live.model.LiveCourseDetail) detail.get(course)).getModuleName());
        // the finished lesson, tapped in the Chapters tab, plays its replay from this server
        pass(600);
        tapLesson(course, "Greetings");
        // The player view's first child is the VideoView whose shadow records the path and
        // playback state.
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) course.findViewById(R.id.superVodPlayerView)).getChildAt(0);
        // The replay must come from the local server on any port and be started, not only set.
        assertTrue(Host.runUntil(() -> String.valueOf(shadowOf(video).getVideoPath()).matches("http://127\\.0\\.0\\.1:\\d+/live/greetings\\.mp4")
                && shadowOf(video).getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.START, 10000));
        pass(600);
        Host.screenshot(courseRoot, "live-course");
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.view_pager)).setCurrentItem(0);
        pass(600);
        Host.screenshot(courseRoot, "live-course-details");
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.view_pager)).setCurrentItem(2);
        pass(600);
        Host.screenshot(courseRoot, "live-course-comments");
    }

    @Test
    public void aLessonLiveNowOpensWithItsChat() throws Exception {
        String userId = storedUser();
        // 1500 coins leave 500 once the 1000-coin message is paid.
        server.user(userId).coins = 1500;
        String dora = server.addUser("13900139001", "secret123");
        server.user(dora).nickname = "Dora";
        server.mine().addAlbum(userId, false, "LIVE-2", "Live French", "Dan", 6);
        server.mine().addLiveLesson("LIVE-2", "Numbers", System.currentTimeMillis() - 86400000L, "live/numbers.mp4");
        // Colours began ten minutes ago and runs 3600000 ms, one hour, so it is the lesson live
        // now; Numbers started a day earlier.
        server.mine().addLiveLesson("LIVE-2", "Colours", System.currentTimeMillis() - 600000L, 3600000L, "live/colours.mp4");
        Activity course = liveCourse(usual(mineTab(), "subscribe"), "Live French");
        // the page opens on the lesson live now, its stream playing and its chat room joined
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) course.findViewById(R.id.superVodPlayerView)).getChildAt(0);
        // The room id is the album id with the lesson's position appended, LIVE-2-2 for Colours,
        // the second lesson; the user must be among its members.
        assertTrue(Host.runUntil(() -> String.valueOf(shadowOf(video).getVideoPath()).endsWith("/live/colours.mp4")
                && io.rong.imlib.ImServer.members("LIVE-2-2").contains(userId), 10000));
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.view_pager)).setCurrentItem(2);
        View chat = page(course, com.evredor.live.ui.fragment.LiveChatFragment.class);
        // another listener's message arrives through the room
        com.evredor.rongyun.message.module.ChatRoomUserInfo doraInfo = new com.evredor.rongyun.message.module.ChatRoomUserInfo();
        doraInfo.setUserName("Dora");
        doraInfo.setRole("student");
        // Dora joins before sending so she is a room member, and she later receives the user's
        // message.
        io.rong.imlib.ImServer.join("LIVE-2-2", dora);
        io.rong.imlib.ImServer.send(dora, io.rong.imlib.model.Conversation.ConversationType.CHATROOM, "LIVE-2-2",
                com.evredor.rongyun.message.module.ChatRoomMessage.obtain("Bonjour", new com.google.gson.Gson().toJson(doraInfo)));
        assertTrue(Host.runUntil(() -> shows(chat, "Bonjour"), 10000));
        // the state line shows how many are in the chat, as the IM server counts them, and when the lesson started
        TextView state = chat.findViewById(R.id.tv_state);
        // The expected count is read from the IM server at check time; "1[01]" accepts 10 or 11
        // minutes, since the lesson began ten minutes before setup and the test has run since.
        assertTrue(state.getText().toString(), Host.runUntil(() -> state.getText().toString().matches(
                io.rong.imlib.ImServer.members("LIVE-2-2").size() + " in the chat · Started: 1[01] mins before") && state.isShown(), 10000));
        // the user's message with 1000 coins goes to the room and the server, and the coins are paid
        pass(900);
        chat.findViewById(R.id.img_coin).performClick();
        pass(300);
        // The coin button opens a popup window; its content view holds the text field and coin
        // choices.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.etContent)).setText("Merci");
        // ll_coin_one picks the 1000-coin amount sent with the message.
        input.findViewById(R.id.ll_coin_one).performClick();
        pass(600);
        input.findViewById(R.id.tv_send).performClick();
        // 1500 minus 1000 leaves 500 on the server, and the local user object must show the same
        // afterwards.
        assertTrue(Host.runUntil(() -> shows(chat, "Merci") && server.user(userId).coins == 500, 10000));
        // Dora's first received message is the user's, so the room delivered it.
        assertEquals("Merci", ((com.evredor.rongyun.message.module.ChatRoomMessage) io.rong.imlib.ImServer.received(dora).get(0)).getContent());
        assertEquals(500, KuyuApplication.getUser_2().getCoins());
        pass(600);
        Host.screenshot(course.getWindow().getDecorView(), "live-lesson-chat");
    }

    @Test
    public void aReplaysChatShowsTheLessonsCommentsAtTheirMoments() throws Exception {
        String userId = storedUser();
        String dora = server.addUser("13900139002", "secret123");
        server.user(dora).nickname = "Dora";
        // Colours starts a day ago and Numbers a day before that, so Colours is the newest replay.
        long start = System.currentTimeMillis() - 86400000L;
        server.mine().addAlbum(userId, false, "LIVE-3", "Live Italian", "Eva", 6);
        server.mine().addLiveLesson("LIVE-3", "Numbers", start - 86400000L, "live/numeri.mp4");
        server.mine().addLiveLesson("LIVE-3", "Colours", start, 3600000L, "live/colori.mp4");
        // Ciao a tutti is timed five minutes before the lesson started and Grazie Eva ten seconds
        // after, so the first shows at once and the second only when the replay reaches it.
        server.mine().addLiveComment("LIVE-3", 2, dora, "Ciao a tutti", 0, start - 300000L);
        server.mine().addLiveComment("LIVE-3", 2, dora, "Grazie Eva", 1000, start + 10000L);
        Activity course = liveCourse(usual(mineTab(), "subscribe"), "Live Italian");
        // the page opens on the newest replay; its chat shows the comments before the start, then each at its moment
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) course.findViewById(R.id.superVodPlayerView)).getChildAt(0);
        assertTrue(Host.runUntil(() -> String.valueOf(shadowOf(video).getVideoPath()).endsWith("/live/colori.mp4"), 10000));
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.view_pager)).setCurrentItem(2);
        View chat = page(course, com.evredor.live.ui.fragment.ChatPlaybackFragment.class);
        assertTrue(Host.runUntil(() -> shows(chat, "Ciao a tutti"), 10000));
        // Checked right after the first comment appears, the later one must not be shown yet; the
        // next wait lets the replay reach it.
        assertFalse(shows(chat, "Grazie Eva"));
        assertTrue(Host.runUntil(() -> shows(chat, "Grazie Eva"), 10000));
        // a like on the details tab counts, and its cancel takes it back
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.view_pager)).setCurrentItem(0);
        pass(600);
        TextView likes = course.findViewById(R.id.tv_praise_num);
        // The like count starts at 0; one tap makes it 1 and a second tap takes it back to 0.
        assertEquals("0", likes.getText().toString());
        course.findViewById(R.id.ll_praise).performClick();
        assertTrue(Host.runUntil(() -> "1".equals(likes.getText().toString()), 10000));
        pass(600);
        course.findViewById(R.id.ll_praise).performClick();
        assertTrue(Host.runUntil(() -> "0".equals(likes.getText().toString()), 10000));
    }

    /** Whether a text shown under this view holds the words. */
    static boolean shows(View v, String words) {
        // Depth-first over the tree, matching any shown TextView whose text contains the words;
        // the first match ends the search.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(words) && v.isShown()) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), words)) return true;
        return false;
    }

    /** Opens the live course with this title from the subscriptions page's languages tab. */
    static Activity liveCourse(Activity subscriptions, String title) {
        // The languages tab's second sub-tab holds AccompanyingVideoFragment, where live courses
        // are listed; two activity starts follow the tap, the router's and then the live page's,
        // and the second is returned.
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_languages).performClick();
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_2).performClick();
        assertTrue(Host.runUntil(() -> find(page(subscriptions, AccompanyingVideoFragment.class), title) != null, 10000));
        tapRow(page(subscriptions, AccompanyingVideoFragment.class), title);
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Host.start(Host.nextStarted());
        // the router hands a live course (type 6) on to its live page
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        return Host.start(Host.nextStarted());
    }

    /** Taps the lesson with this title in the course's Chapters tab. */
    static void tapLesson(Activity course, String title) {
        // The lesson's title view is found in the Chapters fragment, and assertNotNull names the
        // title if it is missing.
        View v = find(page(course, com.evredor.live.ui.fragment.LiveCourseListFragment.class), title);
        assertNotNull(title, v);
        while (v.getId() != R.id.ll_item) v = (View) v.getParent();
        v.performClick();
    }

    /** The picture of the first banner under this view. */
    static View bannerImage(View v) {
        // Returns the img of the first TalkBannerItemView in a depth-first search, or null when
        // none is under the view.
        if (v instanceof com.evredor.talklive.weight.TalkBannerItemView) return v.findViewById(R.id.img);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = bannerImage(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }
}
