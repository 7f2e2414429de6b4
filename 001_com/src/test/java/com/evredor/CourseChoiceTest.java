package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.StudyActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.ui.fragment.home.CourseTableFragment;
import com.evredor.host.Host;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.standin.Account;

import org.junit.Test;

/** Course tab: choosing the course, level, target and partner, each through to the tabs reloading. */
public class CourseChoiceTest extends Jobs {

    /** The stored user learns ENG-Basic with partner Amy on the stand-in too. */
    static Account enrolled(String userId) {
        // Changes the server-side account, so the app sees these values on its next load.
        Account a = server.user(userId);
        a.courseCode = "ENG-Basic";
        a.lanCode = "ENG";
        // The course code must also be among the user's courses.
        a.courses.add("ENG-Basic");
        a.partnerId = 1;
        return a;
    }

    /** The view that shows this text, or null. */
    static View withText(View view, String text) {
        // Unlike AiChatTest.shows, this also matches hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the text, once it is on screen: the tap goes to the view around it that listens for taps. */
    static void tapRow(View root, String text) {
        assertTrue(text, Host.runUntil(() -> withText(root, text) != null, 10000));
        View row = withText(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    /** Scrolls the list to the row at this adapter position and taps it. */
    static void tapRow(RecyclerView list, int position) {
        // The list may still be loading, so the item count is awaited before scrolling.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > position, 10000));
        list.scrollToPosition(position);
        // The holder exists only after a layout pass that follows the scroll.
        assertTrue(Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10000));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a view after a pause, as the app ignores taps less than 500 ms apart. */
    static void tap(View view) {
        // A never-true condition makes runUntil a plain wait. 1.2 s clears the 500 ms debounce
        // with margin, but every tap costs that time.
        Host.runUntil(() -> false, 1200);
        view.performClick();
    }

    static Activity next() {
        // Waits for a start request first, so nextStarted is not read before the app asks.
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        return Host.start(Host.nextStarted());
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(String request) {
        int n = 0;
        // Served entries end with the path, so this counts calls to it whatever the method.
        for (String served : server.served()) if (served.endsWith(request)) n++;
        return n;
    }

    @Test
    public void courseLevelTargetAndPartnerAreChosenFromTheTabAndTheTabsReload() {
        Account account = enrolled(storedUser());
        FragmentActivity home = studyHome();
        home.findViewById(R.id.llImprove).performClick();
        // the Improve tab's load has answered: its page shows the content or the error
        assertTrue(Host.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof CourseTableFragment && f.getView() != null) {
                    // Content or error both count, so the test needs the load to finish, not to
                    // succeed.
                    int status = ((MultipleStatusContainer) f.getView().findViewById(R.id.multipleStatusContainer)).getViewStatus();
                    return status == MultipleStatusContainer.STATUS_CONTENT || status == MultipleStatusContainer.STATUS_ERROR;
                }
            return false;
        }, 10000));
        tap(home.findViewById(R.id.ll_course));
        assertTrue(Host.runUntil(() -> "English".equals(shown(home, R.id.tvCourseName)), 10000));

        // course: Japanese, then the "Travel" target (row 3 below the header), then partner Tom
        int improveLoads = count("/versionUUID-type8-v2.json");
        tap(home.findViewById(R.id.llChangeCourse));
        Activity courses = next();
        tapRow(courses.getWindow().getDecorView(), "Japanese");
        tap(courses.findViewById(R.id.tv_next));
        Activity targets = next();
        // Adapter position 3, since position 0 is the header.
        tapRow(targets.findViewById(R.id.rvLanguage), 3);
        tap(targets.findViewById(R.id.tvNext));
        Activity partners = next();
        // a member's partner for a user who is not a member: the member page opens, nothing is bound
        tapRow(partners.getWindow().getDecorView(), "Lily");
        tap(partners.findViewById(R.id.tvNext));
        // A member-only partner for a non-member only opens the member page; the bound partner
        // stays 1.
        assertEquals(MemberProductActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(1, account.partnerId);
        tapRow(partners.getWindow().getDecorView(), "Tom");
        tap(partners.findViewById(R.id.tvNext));
        // The valid choice ends by starting the study screen.
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(StudyActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("JPN-Basic", account.courseCode);
        assertEquals("LO-3", account.learnTarget);
        assertEquals(2, account.partnerId);
        assertTrue(Host.runUntil(() -> "Japanese".equals(shown(home, R.id.tvCourseName)), 10000));
        assertTrue(count("/versionUUID-type8-v2.json") > improveLoads);

        // level: Elementary (A2) in the level dialog
        tap(home.findViewById(R.id.llChangeLevel));
        Dialog levels = Host.shownDialog();
        tapRow(levels.getWindow().getDecorView(), "Elementary");
        tap(levels.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> "Elementary".equals(shown(home, R.id.tvLevelName)), 10000));
        assertEquals("A2", account.courseLevel);
        // Changing the level also moves the chapter to that level's first.
        assertEquals("JPN-Basic-L2-C1", account.chapter);

        // target: "Work" (row 4); the page saves it and closes
        tap(home.findViewById(R.id.llTarget));
        Activity target = next();
        tapRow(target.findViewById(R.id.rvLanguage), 4);
        tap(target.findViewById(R.id.tvNext));
        // Saving the target finishes the page.
        assertTrue(Host.runUntil(target::isFinishing, 10000));
        assertEquals("LO-4", account.learnTarget);
        assertTrue(Host.runUntil(() -> "Work".equals(shown(home, R.id.tvTarget)), 10000));

        // partner: back to Amy
        tap(home.findViewById(R.id.imgChangePartner));
        Activity partner = next();
        tapRow(partner.getWindow().getDecorView(), "Amy");
        tap(partner.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(partner::isFinishing, 10000));
        assertEquals(1, account.partnerId);
        // The success message is shown as a toast.
        assertEquals(home.getString(R.string.change_partner_success), toastText());
    }
}
