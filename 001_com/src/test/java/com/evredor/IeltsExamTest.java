package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.KuyuApplication;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.activity.MockExamActivity;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.standin.IeltsRoutes;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.annotation.GraphicsMode;

/** The Test tab: the mock exam. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsExamTest extends IeltsJobs {

    /** Bytes of speech the microphone has yet to give (16 kHz, 16-bit: 32,000 a second). */
    final AtomicInteger speech = new AtomicInteger();

    @Test
    public void aMockExamIsPaidWithShowCoinsLeftContinuedAndReported() throws Exception {
        String userId = storedUser();
        // 50 coins minus the examiner's price of 30 leaves the 20 checked below.
        server.user(userId).showCoins = 50;
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addQuestion(IeltsRoutes.PREFACE, "What is your full name?");
        ielts.addQuestion(IeltsRoutes.PART1, "Do you work or study?");
        // the draw's wheel turns to the last topic listed
        ielts.addTopic(IeltsRoutes.PART2, "People", "A person you admire", "Describe a person you admire.");
        // This topic is listed last, so the draw lands on it and its question appears below.
        ielts.addTopic(IeltsRoutes.PART2, "Places", "A place you like", "Describe a place you like to visit.");
        ielts.addQuestion(IeltsRoutes.PART3, "Why do people travel?");
        View tab = testTab();
        // the exam entry acts once the tab has the examiner
        assertTrue(Host.runUntil(() -> "50".equals(shown(tab, R.id.tvCoins)) && "British English".equals(shown(tab, R.id.tvAccent)), 10000));

        // a non-member confirms paying the examiner's price
        tap(tab.findViewById(R.id.llExam));
        // The confirmation dialog appears before any coins are taken.
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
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

        // leaving early asks first, then sends the time spent
        tap(exam.findViewById(R.id.imgBack));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        // Cancel here confirms leaving, and the exam finishes.
        tap(Host.shownDialog().findViewById(R.id.tvCancel));
        assertTrue(exam.isFinishing());
        // The lifecycle after the finish runs only when driven by hand. The time spent must still
        // be sent exactly once.
        examRun.pause().stop().destroy();
        Host.runUntil(() -> !ielts.practiceDurations(userId).isEmpty(), 3000);
        assertEquals(1, ielts.practiceDurations(userId).size());
        // the unfinished exam is offered to be continued
        tap(tab.findViewById(R.id.llExam));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null
                && withText(Host.shownDialog().getWindow().getDecorView(), home.getString(R.string.exam_continue_content)) != null, 3000));

        // continuing: the whole exam, each answer recorded, uploaded and submitted
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        Activity again = next(MockExamActivity.class);
        // Continuing charges nothing more.
        assertEquals(20, server.user(userId).showCoins);
        // The microphone is granted only now; the first run never recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // the person speaks for as long as the test says, then is silent (no more sound comes)
                int n = Math.max(0, Math.min(size, speech.getAndAdd(-size)));
                // During silence the read parks for 2 ms so the reading loop does not spin.
                if (n == 0) LockSupport.parkNanos(2_000_000);
                return n;
            }
        });
        tap(again.findViewById(R.id.tvNext));
        tap(again.findViewById(R.id.tvNext));
        answer(again, "Emma:What is your full name?", 3);
        answer(again, "Emma:Do you work or study?", 5);
        // Part 2: the topic is drawn, prepared, and the answer starts at once
        assertTrue(Host.runUntil(() -> again.findViewById(R.id.tvNext).isShown(), 10000));
        tap(again.findViewById(R.id.tvNext));
        // the host draws no frames: the draw is drawn here, so that its wheel turns
        View draw = again.findViewById(R.id.llDraw);
        assertTrue(Host.runUntil(() -> draw.getHeight() > 0, 3000));
        Canvas canvas = new Canvas(Bitmap.createBitmap(draw.getWidth(), draw.getHeight(), Bitmap.Config.ARGB_8888));
        // The wheel turns only while drawn, so the test draws each round until the enter button
        // shows.
        assertTrue(Host.runUntil(() -> {
            draw.draw(canvas);
            return again.findViewById(R.id.tvExamEnter).isShown();
        }, 10000));
        tap(again.findViewById(R.id.tvExamEnter));
        assertTrue(Host.runUntil(() -> again.findViewById(R.id.tvPrepared).isShown(), 3000));
        assertEquals("Describe a place you like to visit.", shown(again.getWindow().getDecorView(), R.id.tvQuestionTip));
        // The Part 2 answer starts recording as soon as preparation ends, so the 8 s of speech
        // (256,000 bytes) must be set before the tap.
        speech.set(8 * 32000);
        tap(again.findViewById(R.id.tvPrepared));
        answer(again, null, 8);
        assertTrue(Host.runUntil(() -> again.findViewById(R.id.tvNext).isShown(), 10000));
        tap(again.findViewById(R.id.tvNext));
        answer(again, "Emma:Why do people travel?", 2);
        // the report is polled for; then it opens with what the stand-in scored
        assertTrue(Host.runUntil(() -> shown(again.getWindow().getDecorView(), R.id.tvNext).equals(again.getString(R.string.view_exam_report)), 30000));
        // The one submitted exam holds four answers.
        assertEquals(ielts.examAnswers(userId).toString(), 4, ielts.examAnswers(userId).get(0).size());
        tap(again.findViewById(R.id.tvNext));
        Activity report = next(ExamReportActivity.class);
        assertTrue(Host.runUntil(() -> !shown(report.getWindow().getDecorView(), R.id.tvFluency).isEmpty(), 10000));
        View r = report.getWindow().getDecorView();
        // a point a second of each answer: fluency (8+2)/2, pronunciation (3+5)/2, grammar 2, vocabulary 18/4 (to whole points; the band to a half)
        assertEquals("4.0", shown(r, R.id.tvScore));
        assertEquals("Fluency:5", shown(r, R.id.tvFluency));
        assertEquals("Pronunciation:4", shown(r, R.id.tvSpeak));
        assertEquals("Grammar:2", shown(r, R.id.tvGrammar));
        assertEquals("Vocabulary:5", shown(r, R.id.tvWord));
        // The report has one page per answer.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) report.findViewById(R.id.viewPager)).getAdapter().getCount());
        // each answer shows the seconds heard in its upload (the warm-up's first)
        assertTrue(Host.runUntil(() -> withText(r, "3’’") != null, 10000));
    }

    /** Answers the question on screen (none: the recording already runs) with the given seconds of speech. */
    void answer(Activity exam, String question, int seconds) {
        // The test waits until the recorder is showing and, when a question is given, until it is
        // the one on screen.
        assertTrue(Host.runUntil(() -> exam.findViewById(R.id.audioRecorder).isShown()
                && (question == null || question.equals(shown(exam.getWindow().getDecorView(), R.id.tvQuestion))), 10000));
        if (question != null) {
            // Speech is set before the recorder starts. Reads hand it out without pausing, so 2.5
            // s is enough even for 8 s of speech.
            speech.set(seconds * 32000);
            tap(exam.findViewById(R.id.recorderButton));
        }
        Host.runUntil(() -> false, 2500);
        // The second tap stops the recording and sends the answer.
        tap(exam.findViewById(R.id.recorderButton));
    }
}
