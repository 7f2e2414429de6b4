package com.evredor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredor.host.Host;

/** What the Talk tab's job tests share: the tab, pauses between taps, the texts on screen. */
public abstract class TalkJobs extends Jobs {

    /** The Talk tab of the stored user's study screen. */
    static FragmentActivity talkTab() {
        // The fixed 700 ms lets the tab's first requests and layout finish before callers look up
        // its views.
        FragmentActivity home = studyHome();
        pause();
        home.findViewById(R.id.ll_talk).performClick();
        Host.runUntil(() -> false, 700);
        return home;
    }

    /** Taps closer than 500 ms apart count as one. */
    static void pause() {
        // Idling the main looper for 600 ms puts each tap past the 500 ms window and runs any work
        // posted for that time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Every text shown in the activity's window, one per line. */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of every window on screen (popups included). */
    static String windowTexts() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        StringBuilder out = new StringBuilder();
        // Every root window, not only the activity's, because dialogs and popups have roots of
        // their own.
        for (String name : windows.getViewRootNames()) collect(windows.getRootView(name), out);
        return out.toString();
    }

    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        // Each text ends with a newline, so callers can match a whole text as "X\n".
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
