package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.exam.activity.grade.GradeCertificateActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Improve tab's certificate footer: the level certificate of a passed grade test. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveGradeTest extends Jobs {

    @Test
    public void aPassedGradeTestOpensTheLevelCertificate() throws Exception {
        String userId = storedUser();
        // no grade test for the level, and the unit's chapters are not finished: the code's tip
        FragmentActivity home = ImproveTest.improveTab(userId);
        tapCertificate(home);
        assertEquals(home.getString(R.string.unit_not_finished_tip), toastText());
        assertFalse(Host.startRequested());
        home.finish();
        // the level's grade test passed earlier with 72: its certificate opens
        server.grade().addExam(ImproveTest.COURSE, "A1");
        server.grade().addResult(userId, ImproveTest.COURSE, "A1", 72);
        home = ImproveTest.improveTab(userId);
        tapCertificate(home);
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity cert = Host.start(Host.nextStarted());
        assertTrue(cert instanceof GradeCertificateActivity);
        Host.runUntil(() -> false, 500);
        assertEquals(userId + "-A1", ((TextView) cert.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(server.user(userId).nickname, ((TextView) cert.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the footer's certificate card once the level's certificate status has loaded. */
    private static void tapCertificate(FragmentActivity home) {
        RecyclerView units = home.findViewById(R.id.rvChapter);
        units.scrollToPosition(units.getAdapter().getItemCount() - 1);
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.imgBanner) != null, 3000));
        View footer = (View) home.findViewById(R.id.imgBanner).getParent();
        TextView level = footer.findViewById(R.id.tvCertLevel);
        assertTrue(Host.runUntil(() -> level.getText().length() > 0, 5000));
        Host.runUntil(() -> false, 500);
        footer.findViewById(R.id.llItem).performClick();
    }
}
