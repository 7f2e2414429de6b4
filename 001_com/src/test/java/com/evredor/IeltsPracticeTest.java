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

/** The Test tab: practice by topic. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsPracticeTest extends IeltsJobs {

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
    }
}
