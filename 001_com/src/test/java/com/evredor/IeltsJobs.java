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

/** What the Test tab's (IELTS) job tests share: the way to the tab, a person's taps, finding views by their words. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class IeltsJobs extends Jobs {

    /**
     * Set by testTab; null until it has run.
     */
    FragmentActivity home;

    /** Opens the Test tab of the study screen and returns the tab's view. */
    View testTab() {
        home = studyHome();
        home.findViewById(R.id.imgTest).performClick();
        // The condition is never true, so this only runs the host for 700 ms to let the tab's
        // fragment settle before its view is read.
        Host.runUntil(() -> false, 700);
        return visible(home).getView();
    }

    /**
     * Waits up to 10 s for a start request and compares only the class name; the extras are not
     * checked.
     */
    static Activity next(Class<?> expected) {
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent intent = Host.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Host.start(intent);
    }

    /** The shown view whose text is the given one, or null. */
    static View withText(View view, String text) {
        // A view that is not shown is skipped with everything under it, so text in hidden rows or
        // closed panels never matches. The search is depth-first and returns the first match in
        // child order.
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
        // Moves the main looper's clock 600 ms, past the 500 ms in which the app drops a second
        // tap; without it back-to-back taps in a test would be lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick would also work on a view off screen, where a person could not tap it.
        assertTrue(view.isShown());
        view.performClick();
    }

    static String shown(View root, int id) {
        // The id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
