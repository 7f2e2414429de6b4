package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.certificate.topic.ui.activity.PubCertVideoActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
/** The jobs behind the Talk tab's "view all": the discovery pages, their topics, posts and video courses. */
public abstract class Discover extends Jobs {



    /**
     * Depth first, the root included; the first view that has both the type and the id wins, or
     * null when there is none.
     */
    static <T extends View> T find(View v, Class<T> type, int id) {
        if (type.isInstance(v) && v.getId() == id) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type, id);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The first view of the type, depth first, the root included.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens the discovery page on its tab (0 the mate home, 1 the contest) from the Talk tab. */
    static FragmentActivity discovery(int tab) {
        FragmentActivity study = studyHome();
        tap(study.findViewById(R.id.ll_talk));
        // Lets the Talk tab fill before its entry is tapped.
        Host.runUntil(() -> false, 700);
        FragmentActivity discovery = (FragmentActivity) open(visible(study).getView().findViewById(tab == 0 ? R.id.tvViewAll : R.id.llExam));
        // Lets the discovery page load before it is returned.
        Host.runUntil(() -> false, 2500);
        return discovery;
    }

    /** Waits until the topic page shows its title, which its detail request brings. */
    static void titled(Activity topic, String title) {
        // The name is shown between hashes, e.g. "Speaking certificate" as "#Speaking
        // certificate#".
        assertTrue(title, Host.runUntil(() -> ("#" + title + "#").equals(((TextView) topic.findViewById(R.id.tv_name)).getText().toString()), 10000));
    }

    /** The row on screen that shows the text, once the answer that lists it has come. */
    static View listed(Activity activity, String text) {
        assertTrue(text, Host.runUntil(() -> row(activity, text) != null, 10000));
        // Looks the row up again, since the wait keeps no reference to what it found.
        return row(activity, text);
    }

    /** Writes a comment under the post on its detail page, sent back to the page as the system does, and waits for it there. */
    static void reply(Activity detail, String text) {
        tap(detail.findViewById(R.id.ll_comment));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // The request is kept so the reply's result is delivered against that same intent.
        android.content.Intent asked = Host.nextStarted();
        Activity reply = Host.start(asked);
        ((EditText) reply.findViewById(R.id.et_feedback)).setText(text);
        tap(reply.findViewById(R.id.tv_sure));
        assertTrue(Host.runUntil(reply::isFinishing, 10000));
        // Robolectric does not return a finished activity's result on its own; it is handed to the
        // detail page here.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(asked, org.robolectric.Shadows.shadowOf(reply).getResultCode(),
                org.robolectric.Shadows.shadowOf(reply).getResultIntent());
        listed(detail, text);
    }

    /** A person's tap, at least a second after the one before (the app drops taps that come too fast). */
    static void tap(View view) {
        // Moving the main looper clock on by a second also runs whatever work is due before the
        // tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        view.performClick();
    }

    /** The row of a list on screen that shows the text, or null. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text, null);
    }

    /**
     * item is the nearest view whose parent is a RecyclerView; a match outside any list yields
     * null, and the search goes on.
     */
    static View row(View v, String text, View item) {
        if (v.getParent() instanceof RecyclerView) item = v;
        // Only views on screen count, and a partial match is enough: "morning" finds "Good
        // morning, teacher.".
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return item;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) v).getChildAt(i), text, item);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The same one-second gap as tap, then a short wait for the item click to take effect.
     */
    static void tapItem(android.widget.ListView list, int position) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Host.runUntil(() -> false, 300);
    }

    /**
     * Taps, waits for the start request and starts the asked activity.
     */
    static Activity open(View view) {
        tap(view);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        return Host.start(Host.nextStarted());
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth first through child fragment managers: a fragment is checked before its children, and
     * list order decides between siblings.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
