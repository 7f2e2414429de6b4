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

/** The Test tab: the mock exam. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsExamTest extends IeltsJobs {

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
}
