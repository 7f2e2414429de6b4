/*
 * Checks, under Robolectric against the test server's routes, that tapping the Test tab's exam
 * entry with a balance too small for the exam brings up a dialog whose complete button starts the
 * recharge activity instead of the exam.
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

/** The Test tab: too few show-coins for an exam open the recharge. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsRechargeTest extends IeltsJobs {

    @Test
    public void tooFewCoinsForAnExamOpenTheRecharge() throws Exception {
        String userId = storedUser();
        // 10 coins on the server, too few for the exam, as the dialog below shows.
        server.user(userId).showCoins = 10;
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        View tab = testTab();
        // the exam entry acts once the tab has the examiner
        assertTrue(Host.runUntil(() -> "10".equals(shown(tab, R.id.tvCoins)) && "British English".equals(shown(tab, R.id.tvAccent)), 10000));

        // too few coins for the exam: the recharge dialog opens instead
        tap(tab.findViewById(R.id.llExam));
        // The dialog appears in place of the exam page.
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 10000));
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        // startRequested turns true once the app asks for an activity; nextStarted then gives that
        // activity's intent.
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(RechargeDialogActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
