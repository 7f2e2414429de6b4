/*
 * Drives the Course tab of the study home as a user would, against the test server's course
 * routes. The first test seeds two training scenes in different categories and an exercise tied to
 * one of them. It then checks that a category chip swaps the scene list, and that each scene's
 * practice page shows or hides the extended exercise. The second test checks a scene page's four
 * practice steps, and that the last one starts a live talk room with the user added to its
 * audience.
 */
package com.evredor;

import static com.evredor.CourseChoiceTest.enrolled;
import static com.evredor.CourseChoiceTest.next;
import static com.evredor.CourseChoiceTest.shown;
import static com.evredor.CourseChoiceTest.tap;
import static com.evredor.CourseChoiceTest.tapRow;
import static com.evredor.CourseChoiceTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.courseBasic.ui.activity.TrainingStepActivity;
import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;

import org.junit.Test;

/** Course tab: training scenes by category, and a scene's practice page with its extended exercise. */
public class CourseTrainingTest extends Jobs {

    /**
     * Only the cafe scene gets an exercise: it is added under 1002, the number given to that
     * scene, and nothing is added under the airport scene's 1001.
     */
    @Test
    public void aCategoryChipRequeriesTheScenesAndACardOpensItsPracticeSteps() {
        enrolled(storedUser());
        server.course().addTrainingScene("C1", "Travel", 101, 1001, "At the airport", "Check in", 7, "Clerk");
        server.course().addTrainingScene("C2", "Food", 102, 1002, "At the cafe", "Order a coffee", 8, "Waiter");
        server.course().addExercise(1002, "Order like a local", "Waiter", "Guest", "A flat white, please.");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        View tab = home.getWindow().getDecorView();

        // the first category's scene; it has no extended exercise, so its page hides that part
        tapRow(tab, "At the airport");
        Activity airport = next();
        assertTrue(airport instanceof TrainingStepActivity);
        assertEquals("At the airport", shown(airport, R.id.tv_title));
        // The result is not asserted; this only gives the exercise request time to be served
        // before the hidden part is checked.
        Host.runUntil(() -> server.served().contains("GET /getExerciseInfo"), 5000);
        assertTrue(Host.runUntil(() -> airport.findViewById(R.id.llImprove).getVisibility() == View.GONE, 10000));
        // The page is finished so that the later taps land on the home window held in tab.
        airport.finish();

        // the "Food" chip asks for its scenes; its card opens the page with the exercise
        tapRow(tab, "Food");
        // Both halves are needed: the cafe scene appearing shows the new query was answered, and
        // the airport scene vanishing shows the list was replaced rather than added to.
        assertTrue(Host.runUntil(() -> withText(tab, "At the cafe") != null && withText(tab, "At the airport") == null, 10000));
        tapRow(tab, "At the cafe");
        Activity cafe = next();
        assertTrue(Host.runUntil(() -> "Order like a local".equals(shown(cafe, R.id.tvTopicTitle)), 10000));
        assertEquals("Waiter", shown(cafe, R.id.tvPartner));
        assertEquals("Guest", shown(cafe, R.id.tvMine));
        assertTrue(Host.runUntil(() -> withText(cafe.findViewById(R.id.rvList), "A flat white, please.") != null, 10000));
        assertNull(withText(cafe.getWindow().getDecorView(), "At the airport"));
    }

    @Test
    public void aTrainingCardShowsItsFourStepsTheLastTalkingInALiveRoom() {
        String userId = storedUser();
        enrolled(userId);
        // A second user owns the room, so the stored user joins it as audience, not as its owner.
        String ownerId = server.addUser("13900139001", "owner123");
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Coffee talk", "Speak slowly", TalkRoutes.LIVE);
        server.course().addTrainingScene("C1", "Travel", 101, 1001, "At the airport", "Check in", 7, "Clerk");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        tapRow(home.getWindow().getDecorView(), "At the airport");
        Activity airport = next();
        RecyclerView steps = airport.findViewById(R.id.rvBasic);
        // There must be exactly four rows, one per step, so getChildAt(3) below is the last step.
        assertTrue(Host.runUntil(() -> steps.getChildCount() == 4, 10000));
        for (String step : new String[]{"Say it with me", "Listen and repeat", "Act it out", "Talk with a tutor"})
            assertNotNull(step, withText(steps, step));
        // the last step asks whether the recommended room is still live, then joins it
        Host.runUntil(() -> false, 600);
        steps.getChildAt(3).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertTrue(Host.nextStarted().getComponent().getClassName().endsWith("TalkRoomActivity"));
        // The server's room record shows the join, not only the started screen.
        assertTrue(room.audience.contains(userId));
    }
}
