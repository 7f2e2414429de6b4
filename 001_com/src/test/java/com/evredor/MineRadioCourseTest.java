package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evredor.host.Host;
import com.evredor.radio.ui.activity.card.NormalCardDetailsActivity;
import com.evredor.radio.ui.activity.course.AudioCourseDetailsActivity;
import com.evredor.rongyun.message.module.SysMessage;
import com.evredor.services.PlayMusicService;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A reply to the user's comment on a radio course, from the messages list: the course, its trial cards, a card's page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineRadioCourseTest extends MineJobs {

    @Test
    public void aCommentReplyOpensTheCourseWhoseFirstCardsAreFreeToTry() throws Exception {
        String me = storedUser();
        String author = server.addUser("13900139005", "author12");
        // Course type 1 must match course_type in the message's extra, or the reply would not open
        // this course page.
        server.radio().addCourse("RC1", 1, author, "Morning English");
        server.radio().describe("RC1", "Ten minutes of English every morning", "CNY", "128.00");
        // Four cards, so the fourth falls past the three that can be tried without subscribing.
        for (int i = 1; i <= 4; i++)
            server.radio().addCard("RC1", "C" + i, "Lesson " + i, "Part " + i, "", "/radio/c" + i + ".mp3", 60);
        server.radio().addComment("RC1", "C1", me, "Me", "Nice one");
        String system = server.addUser("13900139009", "system12");
        // The messages list is searched for this nickname to find the conversation.
        server.user(system).nickname = "Evredor";
        // Must run before the course page opens, so its bind to the player service is answered.
        playerService();
        FragmentActivity home = mineTab();
        // The time stamp is in seconds. The extra is a JSON string inside the message, not a
        // nested object.
        JSONObject reply = new JSONObject().put("title", "Ann replied to your comment").put("im_msg_type", "radioCommentReply")
                .put("time_stamp", System.currentTimeMillis() / 1000)
                .put("extra", new JSONObject().put("code", "RC1").put("course_type", 1).toString());
        ImServer.send(system, Conversation.ConversationType.PRIVATE, me, new SysMessage(reply.toString().getBytes("UTF-8")));

        // the Me tab's messages → the system's conversation → the message opens the course (through its router)
        pass(600);
        home.findViewById(R.id.imgMessage).performClick();
        Activity messages = next();
        assertTrue(Host.runUntil(() -> find(messages.getWindow().getDecorView(), "Evredor") != null, 10000));
        pass(600);
        tapRow(messages.getWindow().getDecorView(), "Evredor");
        Activity chat = next();
        assertTrue(Host.runUntil(() -> find(chat.getWindow().getDecorView(), "Ann replied to your comment") != null, 10000));
        pass(600);
        clickable(find(chat.getWindow().getDecorView(), "Ann replied to your comment")).performClick();
        // The first page started is the router. The second is the course.
        next();
        Activity course = next();
        assertTrue(course instanceof AudioCourseDetailsActivity);
        View root = course.getWindow().getDecorView();

        // its details: the description, the price and, not bought, the subscribe button; the visit kept as studied
        assertTrue(Host.runUntil(() -> find(root, "Ten minutes of English every morning") != null, 10000));
        // A CNY price of "128.00" shows as "¥128".
        assertNotNull(find(root, "¥128"));
        assertNotNull(find(root, course.getString(R.string.radio_sub_now)));
        // Opening the page records a study visit on the server.
        assertTrue(server.radio().studied(me, "RC1") > 0);
        pass(600);
        Host.screenshot(root, "radio-course-details");

        // the cards: not bought, so the first three are free to try
        pass(600);
        // The cards are under the Audio tab. The label's clickable parent takes the tap.
        clickable(find(root, "Audio")).performClick();
        assertTrue(Host.runUntil(() -> find(root, "Lesson 4") != null, 10000));
        pass(1000);
        // Without a subscription, exactly the first three cards carry the try label.
        assertEquals(3, count(root, course.getString(R.string.have_a_try)));
        Host.screenshot(root, "radio-course-cards");

        // the fourth asks for a subscription and opens nothing
        pass(600);
        tapRow(root, "Lesson 4");
        pass(600);
        assertNotNull(find(Host.shownDialog().getWindow().getDecorView(), course.getString(R.string.need_sub_prompt)));
        // The locked card must start no page, only the prompt.
        assertFalse(Host.startRequested());
        Host.shownDialog().dismiss();

        // the first opens its page, with the comment on it
        pass(600);
        tapRow(root, "Lesson 1");
        Activity card = next();
        assertTrue(card instanceof NormalCardDetailsActivity);
        assertTrue(Host.runUntil(() -> find(card.getWindow().getDecorView(), "Nice one") != null
                && find(card.getWindow().getDecorView(), "Part 1") != null, 10000));
        pass(1000);
        Host.screenshot(card.getWindow().getDecorView(), "radio-card");

        // Lesson 1 played again after Lesson 2: the course, opened again, counts three plays
        card.finish();
        pass(600);
        tapRow(root, "Lesson 2");
        Activity second = next();
        assertTrue(Host.runUntil(() -> find(second.getWindow().getDecorView(), "Part 2") != null, 10000));
        pass(1000);
        second.finish();
        pass(600);
        tapRow(root, "Lesson 1");
        Activity again = next();
        assertTrue(Host.runUntil(() -> find(again.getWindow().getDecorView(), "Part 1") != null, 10000));
        pass(1000);
        again.finish();
        // Each opening of a card counts one play: 2 for C1 and 1 for C2. The reopened course shows
        // the total, 2 + 1 = 3.
        assertTrue(Host.runUntil(() -> server.radio().plays("RC1", "C1") == 2 && server.radio().plays("RC1", "C2") == 1, 10000));
        course.finish();
        pass(600);
        clickable(find(chat.getWindow().getDecorView(), "Ann replied to your comment")).performClick();
        next();
        View reopened = next().getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(reopened, course.getString(R.string.radio_play_count, "3")) != null, 10000));
    }

    @Test
    public void aCoinsCourseIsSubscribedWhileTheCoinsLastAndAFreeOneForNothing() throws Exception {
        String me = storedUser();
        // 30 coins pay for one 20-coin course and leave 10, which is not enough for a second.
        server.user(me).coins = 30;
        String author = server.addUser("13900139005", "author12");
        String system = server.addUser("13900139009", "system12");
        server.user(system).nickname = "Evredor";
        // These prices are in coins. "0" makes the last course free.
        String[][] courses = {{"RC2", "Grammar Bites", "20.00"}, {"RC3", "Idioms", "20.00"}, {"RC4", "Small Talk", "0"}};
        for (String[] c : courses) {
            server.radio().addCourse(c[0], 1, author, c[1]);
            server.radio().describe(c[0], c[1] + " every day", "coins", c[2]);
            for (int i = 1; i <= 4; i++)
                server.radio().addCard(c[0], c[0] + i, c[1] + " " + i, "Part " + i, "", "/radio/c" + i + ".mp3", 60);
        }
        playerService();
        FragmentActivity home = mineTab();
        for (String[] c : courses)
            ImServer.send(system, Conversation.ConversationType.PRIVATE, me, new SysMessage(new JSONObject()
                    .put("title", "Ann replied on " + c[1]).put("im_msg_type", "radioCommentReply")
                    .put("time_stamp", System.currentTimeMillis() / 1000)
                    .put("extra", new JSONObject().put("code", c[0]).put("course_type", 1).toString()).toString().getBytes("UTF-8")));
        pass(600);
        home.findViewById(R.id.imgMessage).performClick();
        Activity messages = next();
        assertTrue(Host.runUntil(() -> find(messages.getWindow().getDecorView(), "Evredor") != null, 10000));
        pass(600);
        tapRow(messages.getWindow().getDecorView(), "Evredor");
        View chat = next().getWindow().getDecorView();
        // The reply about the last course is awaited, so all three are in the chat before any is
        // opened.
        assertTrue(Host.runUntil(() -> find(chat, "Ann replied on Small Talk") != null, 10000));

        // 20 of the 30 coins, after the confirm dialog: subscribed, and the cards past the three to try open
        Activity course = open(chat, "Ann replied on Grammar Bites", "30 coins left");
        View root = course.getWindow().getDecorView();
        clickable(find(root, "Audio")).performClick();
        assertTrue(Host.runUntil(() -> find(root, "Grammar Bites 4") != null, 10000));
        pass(1000);
        assertEquals(3, count(root, course.getString(R.string.have_a_try)));
        clickable(find(root, course.getString(R.string.radio_sub_now))).performClick();
        pass(600);
        // A course paid in coins asks for confirmation before subscribing.
        tap(top(), "OK");
        assertTrue(Host.runUntil(() -> find(root, course.getString(R.string.subscribed)) != null, 10000));
        // 30 − 20 = 10, charged on the server.
        assertEquals(10, server.user(me).coins);
        pass(1000);
        // Once subscribed, no card carries the try label.
        assertEquals(0, count(root, course.getString(R.string.have_a_try)));
        Host.screenshot(root, "radio-course-subscribed");
        course.finish();
        pass(600);
        Activity reopened = open(chat, "Ann replied on Grammar Bites", "10 coins left");
        assertNotNull(find(reopened.getWindow().getDecorView(), course.getString(R.string.subscribed)));
        Host.screenshot(reopened.getWindow().getDecorView(), "radio-course-subscribed-reopened");
        reopened.finish();

        // the next one, at 20, with 10 left: refused
        pass(600);
        Activity second = open(chat, "Ann replied on Idioms", "10 coins left");
        clickable(find(second.getWindow().getDecorView(), course.getString(R.string.radio_sub_now))).performClick();
        pass(600);
        // 20 is more than the 10 left. The subscription is refused, and the coins and the button
        // stay as they were.
        assertNotNull(find(top(), course.getString(R.string.Insufficient_gold)));
        tap(top(), "OK");
        pass(600);
        assertNotNull(find(second.getWindow().getDecorView(), course.getString(R.string.radio_sub_now)));
        assertEquals(10, server.user(me).coins);
        second.finish();

        // a free one: subscribed for nothing
        pass(600);
        Activity free = open(chat, "Ann replied on Small Talk", "10 coins left");
        // A free course needs no confirmation and takes no coins.
        clickable(find(free.getWindow().getDecorView(), course.getString(R.string.radio_sub_now))).performClick();
        assertTrue(Host.runUntil(() -> find(free.getWindow().getDecorView(), course.getString(R.string.subscribed)) != null, 10000));
        assertEquals(10, server.user(me).coins);
    }

    /** The course that the reply in the chat opens (through its router), once its page shows this text. */
    static Activity open(View chat, String reply, String text) {
        clickable(find(chat, reply)).performClick();
        // The router page comes first and is skipped.
        next();
        Activity course = next();
        assertTrue(Host.runUntil(() -> find(course.getWindow().getDecorView(), text) != null, 10000));
        pass(600);
        return course;
    }

    /**
     * The system binds the app's own player service; Robolectric only records the bind. Each card lasts an hour of
     * the app's clock, so none ends (and the player goes on to the next, counting a play) while the test runs.
     */
    static void playerService() {
        Application app = RuntimeEnvironment.getApplication();
        PlayMusicService service = Robolectric.buildService(PlayMusicService.class).create().get();
        // bindService to PlayMusicService returns this instance's binder, so the app drives a real
        // service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayMusicService.class),
                service.onBind(new Intent(app, PlayMusicService.class)));
        // Every source reports a duration of 3600000 ms, one hour, so no card ends and counts an
        // extra play during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    static Activity next() {
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        return Host.start(Host.nextStarted());
    }

    /** The view (or nearest parent) that answers a tap. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** How many shown texts under the view read so. */
    static int count(View v, String text) {
        // A TextView counts only if it is shown, and its children are not searched. Hidden texts
        // count 0.
        if (v instanceof android.widget.TextView) return v.isShown() && text.contentEquals(((android.widget.TextView) v).getText()) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }
}
