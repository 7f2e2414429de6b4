/*
 * Robolectric tests of the course tab's role-play, driven through the real UI. The first test
 * opens a story's sub-scene, then a scene card, and speaks a silent turn that fails and is not
 * submitted. It then speaks the scripted line, which is scored and submitted before the next scene
 * is offered. The second test speaks part of a line and checks the missed word's colour. speak
 * drives the hold-to-talk button, and microphoneHearsSaying makes every recorder read carry the
 * ASCII words in saying, which the tests change between turns.
 */
package com.evredor;

import static com.evredor.CourseChoiceTest.enrolled;
import static com.evredor.CourseChoiceTest.next;
import static com.evredor.CourseChoiceTest.shown;
import static com.evredor.CourseChoiceTest.tap;
import static com.evredor.CourseChoiceTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.activity.StudyChatActivity;
import com.evredor.host.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Course tab: a story's sub-scene and a companion scene's card open the role-play; a spoken turn is scored, submitted, and the next scene follows. */
public class CourseRolePlayTest extends Jobs {

    /** What the host's microphone says (its words written into the samples), or null for silence. */
    private static volatile String saying;

    @Test
    public void aCourseCardOpensTheRolePlayWhereASpokenTurnIsScoredAndTheNextSceneFollows() {
        enrolled(storedUser()).coins = 3;
        // Two scenes for the card path, the first with one line to say, and a story with one
        // sub-scene and its line. The test expects scene 202 to open as the scene after 201.
        server.rolePlay().addScene(201, 2001, "Coffee time", 9, "Barista", "You order a coffee.");
        server.rolePlay().addScene(202, 2002, "Paying the bill", 9, "Barista", "You pay.");
        server.rolePlay().addLine(2001, 2, "A latte please", "一杯拿铁");
        server.rolePlay().addStory(401, "Weekend trip", 4001, "At the station", 12, "Guard", "Ask the way.");
        server.rolePlay().addLine(4001, 2, "Where is platform two", "二号站台在哪里");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        // a story row opens to its sub-scenes; one opens the role-play on that sub-scene's script
        tapRow(home.getWindow().getDecorView(), "Weekend trip");
        tapRow(home.getWindow().getDecorView(), "At the station");
        Activity story = next();
        assertTrue(story instanceof StudyChatActivity);
        assertEquals("Weekend trip", shown(story, R.id.tvTitle));
        assertTrue(Host.runUntil(() -> shown(story, R.id.tv_custom_content).startsWith("Where is platform two"), 10000));
        // Closing it returns to the course page, where the scene card is tapped next.
        story.finish();
        RecyclerView page = home.findViewById(R.id.rvStory);
        // Waits for the scene list request, so the list has its rows before scrolling to the last
        // one, where the scene added here is expected.
        Host.runUntil(() -> server.served().contains("GET /getCourseScene"), 5000);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        tapRow(home.getWindow().getDecorView(), "Coffee time");
        Activity chat = next();
        assertTrue(chat instanceof StudyChatActivity);
        assertTrue(Host.runUntil(() -> shown(chat, R.id.tv_custom_content).startsWith("A latte please"), 10000));

        // From here on, every recorder read carries whatever saying holds.
        microphoneHearsSaying();
        // a silent turn is heard as nothing: not passed, the skip is offered and nothing is submitted
        speak(chat, null);
        assertTrue(Host.runUntil(() -> line(chat).isShowJump(), 8000));
        // One failed attempt is counted on the user's line.
        assertEquals(1, line(chat).getErrorNum());
        RecyclerView rows = chat.findViewById(R.id.recycler_view_chat);
        // Row 1's error marker must be shown, which also needs the row to be laid out.
        assertTrue(Host.runUntil(() -> rows.findViewHolderForAdapterPosition(1) != null
                && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_error).isShown(), 10000));
        assertTrue(server.rolePlay().submitted.isEmpty());

        // the line said: scored on the device, submitted with its score; the scene ends and the next one opens
        speak(chat, "A latte please");
        assertTrue(Host.runUntil(() -> chat.findViewById(R.id.ll_jump_next_scene).isShown(), 8000));
        // The first submission's turns: a single one, carrying the recognised text and the same
        // score the line holds.
        List<JsonObject> turns = new ArrayList<>(server.rolePlay().submitted.values()).get(0);
        assertEquals(1, turns.size());
        assertEquals("A latte please", turns.get(0).get("voiceText").getAsString());
        assertEquals(line(chat).getScore(), turns.get(0).get("score").getAsInt());
        // A score above 20 is what the test takes as a spoken line.
        assertTrue(line(chat).getScore() > 20);
        tap(chat.findViewById(R.id.ll_jump_next_scene));
        Activity nextScene = next();
        assertTrue(nextScene instanceof StudyChatActivity);
        // The next scene opens titled with the second scene's name.
        assertEquals("Paying the bill", shown(nextScene, R.id.tvTitle));
    }

    @Test
    public void aLineSaidInPartShowsTheMissedWordInTheBadColour() {
        enrolled(storedUser()).coins = 3;
        server.rolePlay().addScene(203, 2003, "Tea time", 9, "Barista", "You order a drink.");
        server.rolePlay().addLine(2003, 2, "A latte please", "一杯拿铁");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        // the card may sit past scenes another test of the class added: every list is scrolled to its end until it shows
        assertTrue(Host.runUntil(() -> {
            scrollToEnds(home.getWindow().getDecorView());
            return CourseChoiceTest.withText(home.getWindow().getDecorView(), "Tea time") != null;
        }, 10000));
        tapRow(home.getWindow().getDecorView(), "Tea time");
        Activity chat = next();
        assertTrue(Host.runUntil(() -> shown(chat, R.id.tv_custom_content).startsWith("A latte please"), 10000));
        microphoneHearsSaying();

        // "please" left out: the line still passes, and the missed word shows in the bad colour
        speak(chat, "A latte");
        RecyclerView rows = chat.findViewById(R.id.recycler_view_chat);
        // Waits until the row's content text has become a Spanned, that is, until per-word
        // colouring has been applied.
        assertTrue(Host.runUntil(() -> line(chat).getScore() > 20 && rows.findViewHolderForAdapterPosition(1) != null
                && ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText() instanceof Spanned, 10000));
        Spanned text = (Spanned) ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText();
        int at = text.toString().indexOf("please");
        // Exactly one colour span may cover "please", and it must be the bad colour.
        ForegroundColorSpan[] spans = text.getSpans(at, at + "please".length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(LanguageEvaluatingUtil.COLOR_BAD, spans[0].getForegroundColor());
    }

    private static void scrollToEnds(View view) {
        // Only lists with items are scrolled; the recursion reaches lists nested at any depth.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) scrollToEnds(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    private static void speak(Activity chat, String words) {
        saying = words;
        View hold = chat.findViewById(R.id.fl_input_voice);
        // Waits until the button is enabled and the voice arc is hidden, meaning the previous turn
        // has finished; after 5 s it goes on anyway.
        Host.runUntil(() -> hold.isEnabled() && chat.findViewById(R.id.voicearcview).getVisibility() != View.VISIBLE, 5000);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holds for 1600 ms of app time before releasing.
        Host.runUntil(() -> false, 1600);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The user's line in the chat (sequence 1). */
    private static AIChatBean line(Activity chat) {
        // Reads the adapter's data directly, so the bean's score and flags are seen even before
        // its row is drawn.
        return (AIChatBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recycler_view_chat)).getAdapter()).getData().get(1);
    }

    /** The microphone (granted) gives real-time silence with the words of {@code saying} at its start. */
    static void microphoneHearsSaying() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps size/32 ms, so reads arrive at recording pace of 32 bytes per
                    // millisecond. An interrupt ends the read with 0 bytes.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Every buffer is zeroed and then begins with the words, so each read, not just
                // the first, carries them. A buffer smaller than the words gets only a prefix.
                Arrays.fill(data, offset, offset + size, (byte) 0);
                byte[] words = saying == null ? new byte[0] : saying.getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(words, 0, data, offset, Math.min(size, words.length));
                // Always reports the full size, so the stream never runs dry.
                return size;
            }
        });
    }
}
