/*
 * Checks that picking another examiner in the examiner list is saved on the server at once and
 * shown on the Test tab after Complete. The tab first loads the default examiner, the list is
 * opened from it, and the chosen card's voice sample request is awaited before closing.
 */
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

/** The Test tab: choosing an examiner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsExaminerTest extends IeltsJobs {

    @Test
    public void choosingAnExaminerShowsItOnTheTab() throws Exception {
        String userId = storedUser();
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        // The returned id is what the server must record as chosen for this user.
        int tom = ielts.addExaminer("American", "Tom", "American English", 40);
        View tab = testTab();
        // With nothing chosen the tab shows the first examiner added.
        assertTrue(Host.runUntil(() -> "British English".equals(shown(tab, R.id.tvAccent)), 10000));

        tap(tab.findViewById(R.id.llChange));
        Activity list = next(ExaminerListActivity.class);
        assertTrue(Host.runUntil(() -> withText(list.getWindow().getDecorView(), "American") != null, 10000));
        // nothing chosen yet: no way to complete
        assertFalse(list.findViewById(R.id.tvComplete).isShown());
        // Tapping "American" brings up that group's examiners, among them Tom.
        tap(withText(list.getWindow().getDecorView(), "American"));
        Host.runUntil(() -> withText(list.getWindow().getDecorView(), "Tom") != null, 3000);
        View tomName = withText(list.getWindow().getDecorView(), "Tom");
        View item = tomName;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // tap idles the main looper 600 ms first, past the app's 500 ms drop of repeated taps.
        tap(item);
        assertTrue(Host.runUntil(() -> list.findViewById(R.id.tvComplete).isShown(), 10000));
        // The choice reaches the server on the row tap, before Complete is pressed.
        assertEquals(tom, ielts.chosenExaminer(userId));
        // the chosen examiner's card plays a sample of their voice
        assertTrue(Host.runUntil(() -> server.served().contains("POST /generationVoice"), 3000));
        tap(list.findViewById(R.id.tvComplete));
        assertTrue(list.isFinishing());
        assertEquals("American English", shown(tab, R.id.tvAccent));
    }
}
