package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.KuyuApplication;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.activity.MockExamActivity;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.standin.IeltsRoutes;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Test tab (IELTS): choosing an examiner, the mock exam, practice by topic, show-coins. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsTest extends Jobs {

    FragmentActivity home;

    /** Opens the Test tab of the study screen and returns the tab's view. */
    View testTab() {
        home = studyHome();
        home.findViewById(R.id.imgTest).performClick();
        Host.runUntil(() -> false, 700);
        return visible(home).getView();
    }

    static Activity next(Class<?> expected) {
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        Intent intent = Host.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Host.start(intent);
    }

    /** The shown view whose text is the given one, or null. */
    static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A person's tap: a while after the last one (the app drops taps within 500 ms), on a view on screen. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.isShown());
        view.performClick();
    }

    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAnExaminerShowsItOnTheTab() throws Exception {
        String userId = storedUser();
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        int tom = ielts.addExaminer("American", "Tom", "American English", 40);
        View tab = testTab();
        assertEquals("British English", shown(tab, R.id.tvAccent));
        Host.screenshot(home.getWindow().getDecorView(), "ielts-tab");

        tap(tab.findViewById(R.id.llChange));
        Activity list = next(ExaminerListActivity.class);
        assertTrue(Host.runUntil(() -> withText(list.getWindow().getDecorView(), "American") != null, 5000));
        // nothing chosen yet: no way to complete
        assertFalse(list.findViewById(R.id.tvComplete).isShown());
        tap(withText(list.getWindow().getDecorView(), "American"));
        Host.runUntil(() -> withText(list.getWindow().getDecorView(), "Tom") != null, 3000);
        Host.screenshot(list.getWindow().getDecorView(), "ielts-examiners");
        View tomName = withText(list.getWindow().getDecorView(), "Tom");
        View item = tomName;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        tap(item);
        assertTrue(Host.runUntil(() -> list.findViewById(R.id.tvComplete).isShown(), 5000));
        assertEquals(tom, ielts.chosenExaminer(userId));
        // the chosen examiner's card plays a sample of their voice
        assertTrue(Host.runUntil(() -> server.served().contains("POST /generationVoice"), 3000));
        tap(list.findViewById(R.id.tvComplete));
        assertTrue(list.isFinishing());
        assertEquals("American English", shown(tab, R.id.tvAccent));
    }

    @Test
    public void aMockExamIsPaidWithShowCoinsAndRunsItsWarmUp() throws Exception {
        String userId = storedUser();
        server.user(userId).showCoins = 50;
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addQuestion(IeltsRoutes.PREFACE, "What is your full name?");
        ielts.addQuestion(IeltsRoutes.PART1, "Do you work or study?");
        ielts.addTopic(IeltsRoutes.PART2, "Places", "A place you like", "Describe a place you like to visit.");
        ielts.addQuestion(IeltsRoutes.PART3, "Why do people travel?");
        View tab = testTab();
        assertEquals("50", shown(tab, R.id.tvCoins));

        // a non-member confirms paying the examiner's price
        tap(tab.findViewById(R.id.llExam));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        // started here rather than by Host.start, so that the system's pause can follow the finish
        ActivityController<MockExamActivity> examRun = Robolectric.buildActivity(MockExamActivity.class, Host.nextStarted()).setup();
        Activity exam = examRun.get();
        assertEquals(20, server.user(userId).showCoins);
        assertEquals("20", shown(tab, R.id.tvCoins));

        // the guide, then Part 1's introduction, then the examiner's first warm-up question
        tap(exam.findViewById(R.id.tvNext));
        assertTrue(shown(exam.getWindow().getDecorView(), R.id.tvPartGuide).startsWith("Part 1: I will ask you 1 questions"));
        tap(exam.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> exam.findViewById(R.id.audioRecorder).isShown(), 3000));
        assertEquals("Emma:What is your full name?", shown(exam.getWindow().getDecorView(), R.id.tvQuestion));
        Host.screenshot(exam.getWindow().getDecorView(), "ielts-exam");

        // leaving early asks first, then sends the time spent
        tap(exam.findViewById(R.id.imgBack));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(Host.shownDialog().findViewById(R.id.tvCancel));
        assertTrue(exam.isFinishing());
        examRun.pause().stop().destroy();
        Host.runUntil(() -> !ielts.practiceDurations(userId).isEmpty(), 3000);
        assertEquals(1, ielts.practiceDurations(userId).size());
        // the unfinished exam is offered to be continued
        tap(tab.findViewById(R.id.llExam));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null
                && withText(Host.shownDialog().getWindow().getDecorView(), home.getString(R.string.exam_continue_content)) != null, 3000));
    }

    @Test
    public void practisingATopicShowsTheQuestionAndTheRecordedAnswerAsAChat() throws Exception {
        storedUser();
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addTopic(IeltsRoutes.PART1, "Hometown", "Your hometown", "Where is your hometown?", "What do you like about it?");
        ielts.addTopic(IeltsRoutes.PART2, "Places", "A place you like", "Describe a place you like to visit.");
        View tab = testTab();
        tap(tab.findViewById(R.id.llPractice));
        Activity topics = next(TopicListActivity.class);
        View topicsView = topics.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(topicsView, "      Your hometown") != null, 5000));
        View row = withText(topicsView, "      Your hometown");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        Activity practice = next(PracticeActivity.class);
        View chat = practice.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(chat, "Where is your hometown?") != null, 5000));

        // the host's microphone: the person has allowed recording
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        // an answer under a second is dropped
        tap(practice.findViewById(R.id.ll_record));
        tap(practice.findViewById(R.id.llFinishRecording));
        assertTrue(Host.runUntil(() -> practice.getString(R.string.audio_record_too_short).equals(toastText()), 2000));
        assertTrue(ielts.practiceAnswers().isEmpty());

        tap(practice.findViewById(R.id.ll_record));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(practice.findViewById(R.id.llFinishRecording));
        assertTrue(Host.runUntil(() -> withText(chat, "What do you like about it?") != null, 8000));
        assertEquals(1, ielts.practiceAnswers().size());
        assertTrue(new java.io.File(ielts.practiceAnswers().get(0)).exists());
        assertNotNull(withText(chat, "3’’"));
        Host.screenshot(chat, "ielts-practice");
        Host.screenshot(topicsView, "ielts-topics");
    }

    @Test
    public void aShowCoinRechargeGetsAnOrderButStaysUnpaid() throws Exception {
        String userId = storedUser();
        server.user(userId).showCoins = 10;
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addCoinProduct("6", 60);
        ielts.addCoinProduct("30", 300);
        View tab = testTab();
        assertEquals("10", shown(tab, R.id.tvCoins));

        // too few coins for the exam: the recharge dialog opens instead
        tap(tab.findViewById(R.id.llExam));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertEquals(RechargeDialogActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        tap(tab.findViewById(R.id.llCoins));
        Activity recharge = next(RechargeDialogActivity.class);
        assertTrue(Host.runUntil(() -> recharge.findViewById(R.id.tvPrice).isShown(), 5000));
        assertEquals("6", shown(recharge.getWindow().getDecorView(), R.id.tvPrice));
        tap(recharge.findViewById(R.id.imgProduct2));
        assertEquals("30", shown(recharge.getWindow().getDecorView(), R.id.tvPrice));
        tap(recharge.findViewById(R.id.imgBuyBg));
        tap(recharge.findViewById(R.id.llAliPay));
        Host.screenshot(recharge.getWindow().getDecorView(), "ielts-recharge");
        assertTrue(Host.runUntil(() -> !ielts.coinOrders().isEmpty(), 5000));
        assertTrue(ielts.coinOrders().get(0).contains("\"paid\":false"));
        // the payment does not complete here (the host's Alipay ends as a cancel): no coins come
        assertTrue(Host.runUntil(() -> recharge.getString(R.string.pay_coins_fail).equals(toastText()), 5000));
        assertEquals(10, server.user(userId).showCoins);
        assertEquals(10, KuyuApplication.getUser_2().getShowCoinNum());
    }
}
