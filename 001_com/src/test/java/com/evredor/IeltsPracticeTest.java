/*
 * Drives the Test tab's speaking practice through its screens under Robolectric, against routes
 * the test server serves. Each test first puts examiners, topics, questions, examples and coin
 * balances on the server, then taps through tab, topic list and practice page, and checks both the
 * screen and what the server stored. A shadow AudioRecord source plays the microphone: it hands
 * out the byte count held in speech, and some sources copy the text in saying into each chunk.
 * answer() sets both, taps record, moves the main looper clock on by the answer's seconds and taps
 * finish, while practise() walks the route to a practice page.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.standin.IeltsRoutes;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

/** The Test tab: practice by topic. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
// the checks share one stand-in and user and run in name order; the paid practice (second) leaves its examiner chosen and the user a member
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IeltsPracticeTest extends IeltsJobs {

    /** Bytes of speech the microphone has yet to give (16 kHz, 16-bit: 32,000 a second); each read carries the words said. */
    final AtomicInteger speech = new AtomicInteger();
    /**
     * The first test's source copies this text as ASCII into each non-empty chunk; answer() sets
     * it before each recording, and volatile makes a read on another thread see the newest value.
     */
    volatile String saying = "";

    /**
     * A Part 1 topic with two questions: the permission request, an answer too short to keep, two
     * scored answers with their uploads, and the report dialog.
     */
    @Test
    public void eachPractiseAnswerIsUploadedScoredAndItsReportOpens() throws Exception {
        String userId = storedUser();
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addTopic(IeltsRoutes.PART1, "Hometown", "Your hometown", "Where is your hometown?", "What do you like about it?");
        ielts.addTopic(IeltsRoutes.PART2, "Places", "A place you like", "Describe a place you like to visit.");
        View tab = testTab();
        // the examiner card ends before the coin balance
        assertTrue(Host.runUntil(() -> !shown(tab, R.id.tvAccent).isEmpty(), 10000));
        Host.screenshot(tab.getRootView(), "ielts-tab");
        assertTrue(tab.findViewById(R.id.llCoins).isShown());
        // The change-examiner control's right edge must sit at or left of the coin block's left
        // edge on the 360dp-wide screen the class config sets.
        assertTrue(tab.findViewById(R.id.llChangeExaminer).getRight() <= tab.findViewById(R.id.llCoins).getLeft());
        tap(tab.findViewById(R.id.llPractice));
        Activity topics = next(TopicListActivity.class);
        View topicsView = topics.getWindow().getDecorView();
        // The title is matched as the list shows it, with six leading spaces.
        assertTrue(Host.runUntil(() -> withText(topicsView, "      Your hometown") != null, 10000));
        View row = withText(topicsView, "      Your hometown");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        Activity practice = next(PracticeActivity.class);
        View chat = practice.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(chat, "Where is your hometown?") != null, 10000));

        // the microphone is not allowed yet: the first tap asks for it
        tap(practice.findViewById(R.id.ll_record));
        // The shadow records the request the tap made; its code and permission list are passed
        // back in the reply below.
        ShadowActivity.PermissionsRequest asked = shadowOf(practice).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // the host's microphone: the person allows recording, and speaks for as long as the test says
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // getAndAdd returns the count before subtracting, so the count may go below zero
                // and max clamps the result: with 1,000 bytes left and a 4,096-byte read, n is
                // 1,000 and the count becomes -3,096, so every later read gets 0.
                int n = Math.max(0, Math.min(size, speech.getAndAdd(-size)));
                // With nothing left, the read pauses 2 ms before returning 0, so a reading loop
                // does not spin.
                if (n == 0) LockSupport.parkNanos(2_000_000);
                // Silence first, then the words over the front of the chunk; a chunk shorter than
                // the words carries only their first n bytes.
                Arrays.fill(data, offset, offset + n, (byte) 0);
                byte[] words = saying.getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(words, 0, data, offset, Math.min(n, words.length));
                return n;
            }
        });
        // once it is given the recording starts; an answer under a second is dropped, nothing is uploaded
        int[] granted = new int[asked.requestedPermissions.length];
        practice.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Finish is tapped with no looper time passed, so the recording lasts under a second.
        tap(practice.findViewById(R.id.llFinishRecording));
        assertTrue(Host.runUntil(() -> practice.getString(R.string.audio_record_too_short).equals(toastText()), 2000));
        assertTrue(ielts.practiceAnswers().isEmpty());
        // and its timer stops: no time runs on while nothing records
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00", shown(chat, R.id.timer));

        // 4 seconds of speech: 4 × 32,000 = 128,000 bytes.
        answer(practice, "I live in Leeds", 4);
        // The second question appears only after the first answer has been handled.
        assertTrue(Host.runUntil(() -> withText(chat, "What do you like about it?") != null, 8000));
        answer(practice, "The old market", 6);
        // each answer is scored from its upload: a point a second, its words as heard
        assertTrue(Host.runUntil(() -> withText(chat, "Band 4.0") != null && withText(chat, "Band 6.0") != null, 15000));
        assertNotNull(withText(chat, "I live in Leeds"));
        assertNotNull(withText(chat, "The old market"));
        // The 6-second answer's length, shown with the ’’ seconds mark.
        assertNotNull(withText(chat, "6’’"));
        Host.screenshot(chat, "ielts-practice-chat");
        List<String> answers = ielts.practiceAnswers();
        assertEquals(2, answers.size());
        // Takes the storage key that follows ".example/" in the second upload's address; 9 is the
        // length of that prefix.
        String key = answers.get(1).substring(answers.get(1).indexOf(".example/") + 9);
        // 6 seconds at 32,000 bytes a second gives 192,000 bytes of samples; with 44 leading bytes
        // the stored file holds 192,044.
        assertEquals(44 + 6 * 32000, server.servers().file(key).length);
        // One stored report for each kept answer; the dropped short answer adds none.
        assertEquals(2, ielts.practiceReports(userId).size());

        // a tap on the score opens the answer's report
        tap((View) withText(chat, "Band 6.0").getParent());
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null
                && withText(Host.shownDialog().getWindow().getDecorView(), "Fluency:6") != null, 10000));
        Dialog report = Host.shownDialog();
        assertEquals("6.0", shown(report.getWindow().getDecorView(), R.id.tvScore));
        Host.screenshot(report.getWindow().getDecorView(), "ielts-practice-report");
    }

    /**
     * One Part 1 topic with questions at levels 1 and 2 and none at level 3: switching levels,
     * translations, examples, the end-of-level topic dialog, and opening another topic from the
     * page.
     */
    @Test
    public void theChosenLevelPutsItsQuestionsAndTheExampleAndOtherTopicsShow() throws Exception {
        storedUser();
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        // addTopic returns the topic's id, which adds a level-2 question with a translation; that
        // question's id then takes two examples, which are shown in the order added.
        int street = ielts.addTopic(IeltsRoutes.PART1, "Hometown", "Your street", "Is your street quiet?");
        int changed = ielts.addTopicQuestion(street, 2, "How has your street changed?", "你的街道有什么变化？");
        ielts.addExample(changed, "Lucy", "It has many new parks.", "Many parks are new.");
        ielts.addExample(changed, "Tom", "The old mill is a museum now.", "The mill became a museum.");
        ielts.addTopic(IeltsRoutes.PART1, "Work", "Your work", "What do you do?");
        Activity practice = practise("      Your street");
        View chat = practice.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(chat, "Is your street quiet?") != null, 10000));
        // a question kept without a translation shows no second copy of itself under it
        assertEquals("", shown(chat, R.id.tvTrans));

        // level 2 puts the topic's level-2 questions in place of level 1's
        tap(practice.findViewById(R.id.ll_level));
        // The level menu is a popup window, so its rows are looked up in the latest popup's
        // content.
        View row = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Level 2");
        tap(row);
        assertTrue(Host.runUntil(() -> withText(chat, "How has your street changed?") != null, 10000));
        // Level 1's question is replaced in the chat, not kept above the new one.
        assertNull(withText(chat, "Is your street quiet?"));
        assertEquals("2", shown(chat, R.id.tvLevel));
        assertEquals("你的街道有什么变化？", shown(chat, R.id.tvTrans));
        Host.screenshot(chat, "ielts-practice-other-topics");

        // the example button shows the question's examples, one after the other
        tap(practice.findViewById(R.id.tvInnerExampleTip));
        assertTrue(Host.runUntil(() -> practice.findViewById(R.id.ll_inner_example).isShown(), 10000));
        assertEquals("It has many new parks.", shown(chat, R.id.tv_inner_example));
        assertEquals("Lucy", shown(chat, R.id.tv_inner_example_author));
        Host.screenshot(chat, "ielts-practice-example");
        // The change control moves on to the next example, Tom's, whose translation is checked.
        tap(practice.findViewById(R.id.tv_inner_example_change));
        assertEquals("The mill became a museum.", shown(chat, R.id.tv_inner_example_trans));
        tap(practice.findViewById(R.id.img_inner_example_close));

        // after the level's last question the other topics are offered; the topic can be practised again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        // This source leaves the buffer as it is and copies no words; only the byte count matters
        // here.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.max(0, Math.min(size, speech.getAndAdd(-size)));
                if (n == 0) LockSupport.parkNanos(2_000_000);
                return n;
            }
        });
        // Answering level 2's only question ends the level, which opens the dialog offering the
        // part's other topics.
        answer(practice, "", 2);
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && withText(Host.shownDialog().getWindow().getDecorView(), "Your work") != null, 10000));
        View cloud = Host.shownDialog().getWindow().getDecorView();
        Host.screenshot(cloud, "ielts-practice-word-cloud");
        tap(cloud.findViewById(R.id.tvRePractice));
        RecyclerView rvChat = practice.findViewById(R.id.rvChat);
        // After re-practising, the chat holds a single item, level 2's first question again, and
        // recording is offered.
        assertTrue(Host.runUntil(() -> practice.findViewById(R.id.ll_record).isShown() && rvChat.getAdapter().getItemCount() == 1, 10000));
        assertNotNull(withText(chat, "How has your street changed?"));

        // a level without questions has no example, not the last question's
        tap(practice.findViewById(R.id.ll_level));
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Level 3"));
        // Level 3 has no questions, so the chat empties.
        assertTrue(Host.runUntil(() -> rvChat.getAdapter().getItemCount() == 0, 10000));
        tap(practice.findViewById(R.id.tvInnerExampleTip));
        assertTrue(Host.runUntil(() -> practice.findViewById(R.id.ll_inner_example).isShown(), 10000));
        assertEquals(practice.getString(R.string.ielts_no_example), shown(chat, R.id.tv_inner_example));

        // the other topics of the part are listed on the page; one opens in place of this one
        tap((View) withText(chat, "Your work").getParent());
        // The other topic opens in a new practice page while this one finishes.
        Activity other = next(PracticeActivity.class);
        assertTrue(Host.runUntil(() -> withText(other.getWindow().getDecorView(), "What do you do?") != null, 10000));
        assertTrue(practice.isFinishing());
    }

    /** Opens practice on the topic listed under this title, from the Test tab. */
    Activity practise(String title) {
        // The same route the first test takes: wait for the examiner, then tab, topic list, row.
        View tab = testTab();
        assertTrue(Host.runUntil(() -> !shown(tab, R.id.tvAccent).isEmpty(), 10000));
        tap(tab.findViewById(R.id.llPractice));
        View topics = next(TopicListActivity.class).getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(topics, title) != null, 10000));
        View row = withText(topics, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        return next(PracticeActivity.class);
    }

    /** Records an answer of the given seconds of speech carrying these words. */
    void answer(Activity practice, String words, int seconds) {
        // Waits until the record control is enabled before a new answer starts.
        assertTrue(Host.runUntil(() -> practice.findViewById(R.id.ll_record).isEnabled(), 10000));
        // Words and byte count are set before the record tap, so the first reads already carry
        // them; set() also clears any negative count the last answer left.
        saying = words;
        speech.set(seconds * 32000);
        tap(practice.findViewById(R.id.ll_record));
        // Moves the main looper clock on by the answer's length, so the recording lasts that many
        // seconds by the page's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tap(practice.findViewById(R.id.llFinishRecording));
    }

    /**
     * An examiner charging 2 a answer: 5 → 3 → 1 coins, an answer refused at 1, 5 again after 4
     * are added → 3, then a member's free answer leaves 3.
     */
    @Test
    public void practiseAnswersCostShowCoinsAndTooFewOpenTheShop() throws Exception {
        String userId = storedUser();
        server.user(userId).showCoins = 5;
        server.membership().addCoinProduct("C60", 6, 60);
        server.membership().addCoinProduct("C300", 30, 300);
        IeltsRoutes ielts = server.ielts();
        // The last argument is the price of each answer, as the balance drops below show.
        ielts.addExaminer("Scottish", "Ewan", "Scottish English", 30, 2);
        ielts.addTopic(IeltsRoutes.PART1, "Weekends", "Your weekends", "What do you do at weekends?",
                "Who do you spend them with?", "Where do you go?", "Will that change?");
        // Reports already stored for this shared user by the earlier test form the baseline the
        // later counts add to.
        int scored = ielts.practiceReports(userId).size();
        View tab = testTab();
        assertTrue(Host.runUntil(() -> "5".equals(shown(tab, R.id.tvCoins)), 10000));
        // the person practises with the examiner who charges for answers
        tap(tab.findViewById(R.id.llChange));
        // The examiner list groups examiners by accent: tapping Scottish shows Ewan, and Ewan's
        // row brings up the complete button that confirms the choice.
        Activity list = next(ExaminerListActivity.class);
        assertTrue(Host.runUntil(() -> withText(list.getWindow().getDecorView(), "Scottish") != null, 10000));
        tap(withText(list.getWindow().getDecorView(), "Scottish"));
        assertTrue(Host.runUntil(() -> withText(list.getWindow().getDecorView(), "Ewan") != null, 3000));
        View examiner = withText(list.getWindow().getDecorView(), "Ewan");
        while (!(examiner.getParent() instanceof RecyclerView)) examiner = (View) examiner.getParent();
        tap(examiner);
        assertTrue(Host.runUntil(() -> list.findViewById(R.id.tvComplete).isShown(), 10000));
        tap(list.findViewById(R.id.tvComplete));
        tap(tab.findViewById(R.id.llPractice));
        View topicsView = next(TopicListActivity.class).getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(topicsView, "      Your weekends") != null, 10000));
        View row = withText(topicsView, "      Your weekends");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        Activity practice = next(PracticeActivity.class);
        View chat = practice.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(chat, "What do you do at weekends?") != null, 10000));
        assertEquals("5", shown(chat, R.id.tvCoins));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.max(0, Math.min(size, speech.getAndAdd(-size)));
                if (n == 0) LockSupport.parkNanos(2_000_000);
                // Pure silence: these answers carry no words.
                Arrays.fill(data, offset, offset + n, (byte) 0);
                return n;
            }
        });

        // each answer costs the examiner's answer price, and the balance shown drops by it
        answer(practice, "", 2);
        // 5 − 2 = 3, both on the page and on the server, and the next question follows.
        assertTrue(Host.runUntil(() -> "3".equals(shown(chat, R.id.tvCoins)) && withText(chat, "Who do you spend them with?") != null, 8000));
        assertEquals(3, server.user(userId).showCoins);
        // the last affordable answer warns; "I got it" opens the shop
        answer(practice, "", 2);
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && withText(Host.shownDialog().getWindow().getDecorView(),
                practice.getString(R.string.coins_not_enough_title)) != null, 8000));
        // After the second answer 3 − 2 = 1, below the price of 2, so the warning shows while the
        // answer itself is still kept.
        assertEquals("1", shown(chat, R.id.tvCoins));
        Host.screenshot(Host.shownDialog().getWindow().getDecorView(), "ielts-practice-coins-warning");
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        assertEquals(RechargeDialogActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // an answer the balance can't pay is refused: not scored, nothing charged, and the shop opens
        assertTrue(Host.runUntil(() -> withText(chat, "Where do you go?") != null, 8000));
        answer(practice, "", 2);
        // With 1 coin against a price of 2, the app asks to start an activity, the shop, instead
        // of scoring.
        assertTrue(Host.runUntil(Host::startRequested, 8000));
        Activity shop = next(RechargeDialogActivity.class);
        Host.screenshot(shop.getWindow().getDecorView(), "ielts-practice-shop");
        // Closing the shop returns to the same practice page.
        shop.finish();
        // Only the first two answers were scored, and the refused one charged nothing.
        assertEquals(scored + 2, ielts.practiceReports(userId).size());
        assertEquals(1, server.user(userId).showCoins);
        // with coins added the same question is answered on the same page
        server.user(userId).showCoins += 4;
        answer(practice, "", 2);
        // 5 − 2 = 3, and the move to the last question shows that the refused question was
        // answered this time.
        assertTrue(Host.runUntil(() -> "3".equals(shown(chat, R.id.tvCoins)) && withText(chat, "Will that change?") != null, 8000));
        assertEquals(scored + 3, ielts.practiceReports(userId).size());
        // a member answers free
        server.setMember(userId, true);
        answer(practice, "", 2);
        // A member's answer is still scored, as the fourth report shows, but the balance stays at
        // 3.
        assertTrue(Host.runUntil(() -> ielts.practiceReports(userId).size() == scored + 4, 8000));
        assertEquals(3, server.user(userId).showCoins);
    }
}
