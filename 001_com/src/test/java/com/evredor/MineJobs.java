package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.activity.mine.FeedbackSuccessActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.host.Host;
import com.evredor.subscribe.ui.fragment.CollectFragment;
import com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.KuyuApplication;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.mine.ui.adapter.UsualListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What the Me tab's job tests share: the tab for a stored, signed-in user and taps on its entries. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class MineJobs extends Jobs {

    /** The study screen with the Me tab shown. */
    static FragmentActivity mineTab() {
        // the stand-in's account studies the device user's course too
        server.user(storedUser()).courseCode = "ENG";
        // The course code is set before tab() loads the screen, so the first load already sees it.
        return tab();
    }

    /** The study screen for the user on the device, with the Me tab shown. */
    static FragmentActivity tab() {
        FragmentActivity home = studyHome();
        // This tap switches to the Me tab; the wait after it lets the tab's loading settle.
        home.findViewById(R.id.ll_setting).performClick();
        pass(1500);
        return home;
    }

    /** Taps the "usual" entry of this type and starts the page it asks for. */
    static Activity usual(FragmentActivity home, String type) {
        // Entries are matched by their data type and not by label, so the lookup does not depend
        // on the text shown.
        RecyclerView list = home.findViewById(R.id.rv_usual);
        UsualListAdapter adapter = (UsualListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (type.equals(adapter.getItem(i).getType())) {
                pass(1000);
                // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
                // the entry must be on screen.
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                assertTrue(type, Host.runUntil(Host::startRequested, 3000));
                return Host.start(Host.nextStarted());
            }
        // Reached only when no entry of this type is in the adapter.
        throw new AssertionError("no entry " + type);
    }

    /** Taps the view in the tree whose text is this. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
    }

    /**
     * Depth first, this finds the first shown TextView whose text equals the given text in full,
     * or null. isShown skips views that are hidden themselves or sit under a hidden parent.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Searches only the activity's top-level support fragments and returns the view of the first
     * one of the type. Throws when there is none.
     */
    static View page(Activity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the app run for this long, on its clock at least (taps closer than the app's guard are dropped). */
    static void pass(long millis) {
        // A condition that is never true runs the host for the full time. idleFor then moves the
        // main looper's clock on, so delayed posts within that time also run.
        Host.runUntil(() -> false, millis);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static View top() {
        // Throws when no dialog is shown, so callers wait for Host.shownDialog first.
        return Host.shownDialog().getWindow().getDecorView();
    }
}
