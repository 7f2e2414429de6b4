/*
 * Drives the app's start under Robolectric, with Host running the app, returning the dialog on
 * screen and the intents of requested starts, and starting them. The first test checks that
 * confirming the consent stores privacyPolicy and requests LoginActivity. The second walks on a
 * phone-sized screen from the consent through password sign-in to the five home tabs, touching
 * each control as a finger would. tap and usable share the checks: controls walks the visible
 * tree, onScreen clips each control by its ancestors, touched finds the topmost clickable view at
 * a point, and reaches accepts the control or anything inside it.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.activity.StudyActivity;
import com.evredor.fragments.LoginRegister.PasswordLoginFragment;
import com.evredor.fragments.LoginRegister.PhoneLoginFragment;
import com.evredor.host.Host;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.standin.ApiStandInServer;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start: the Application's set-up, the splash, the privacy consent, then sign-in. */
public class StartTest extends Jobs {

    @Test
    public void startSetsUpTheAppAsksForConsentAndOpensSignIn() {
        assertNotNull(KuyuApplication.application);
        assertNotNull(KuyuApplication.sp);
        assertNull(throughSplash());
        Dialog dialog = Host.shownDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);

        // Confirming must store privacyPolicy as true before a start is awaited, which may take up
        // to 10000 ms.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PreferenceUtil.getBoolean("privacyPolicy", false));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /**
     * The way in from the start on a phone of 360 by 740 dp, by touch: the consent, both sign-in pages, the
     * sign-in, then the five tabs and the dialog that one of them opens. On each screen every control that takes a tap has a size, lies on the screen
     * (or in a list that scrolls) and is the view that a touch at its middle reaches.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void theScreensOnTheWayInFitAPhoneAndTakeTouches() throws Exception {
        assertNull(throughSplash());
        Dialog consent = Host.shownDialog();
        tap(consent.getWindow().getDecorView(), R.id.tv_confirm, "consent");
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // Host.start turns the requested intent into a running activity; the cast lets
        // current(login) read its fragment.
        FragmentActivity login = (FragmentActivity) Host.start(Host.nextStarted());
        tap(login.getWindow().getDecorView(), R.id.tv_change, "sign-in-by-code");
        // Tapping tv_change must switch the page to PasswordLoginFragment within 2000 ms.
        assertTrue(Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000));
        usable(login.getWindow().getDecorView(), "sign-in-by-password");

        // The account and its settings are stored on the server before the credentials are typed,
        // so the sign-in finds them.
        String userId = server.addUser("13800138000", "secret123");
        // a user who learns English; the first-run guide and the version check are other jobs' screens
        server.user(userId).courseCode = "ENG";
        server.user(userId).guideSteps.add(770);
        homeGuideSeen(userId);
        PreferenceUtil.commitBoolean("hasUpgradeNewVersion", true);
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        // The check box is ticked before tv_login is tapped.
        tap(page, R.id.cb_check, "sign-in-by-password");
        tap(page, R.id.tv_login, "sign-in-by-password");
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent study = Host.nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Host.start(study);
        // A condition that never holds just lets 700 ms pass so the home screen can settle.
        Host.runUntil(() -> false, 700);
        int[] tabs = {R.id.ll_course, R.id.llImprove, R.id.ll_talk, R.id.imgTest, R.id.ll_setting};
        java.util.Set<Class<?>> shown = new java.util.HashSet<>();
        // Each tab is tapped, given 1000 ms, and the class of its visible page recorded; a dialog
        // opened over it is closed through tv_finish so it cannot cover the next tab.
        for (int n = 0; n < tabs.length; n++) {
            tap(home.getWindow().getDecorView(), tabs[n], "home-" + n);
            Host.runUntil(() -> false, 1000);
            shown.add(visible(home).getClass());
            Dialog over = Host.shownDialog();
            if (over != null) tap(over.getWindow().getDecorView(), R.id.tv_finish, "home-" + n + "-dialog");
        }
        usable(home.getWindow().getDecorView(), "home-" + tabs.length);
        // The set drops repeats, so if two tabs show the same class the size falls below five and
        // the message prints the classes found.
        assertEquals(shown.toString(), tabs.length, shown.size());
    }

    /** Checks the screen (and saves its picture), then touches the control's middle as a finger does. */
    private static void tap(View screen, int control, String name) throws Exception {
        // The control is looked up under the given view, but the checks and the touch use the
        // whole root, so a view from another branch drawn on top counts as covering it.
        View view = screen.findViewById(control);
        screen = screen.getRootView();
        usable(screen, name);
        Rect at = onScreen(view);
        assertTrue(name + ": a touch misses " + view, reaches(touched(screen, at.exactCenterX(), at.exactCenterY()), view));
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same moment and point make a tap, sent through the root as a
        // real touch would be.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
            screen.dispatchTouchEvent(touch);
            touch.recycle();
        }
        MineJobs.pass(600);
    }

    private static void usable(View screen, String name) throws Exception {
        Host.screenshot(screen, "way-in-" + name);
        controls(screen, screen, name);
    }

    private static void controls(View screen, View view, String name) {
        // A view that is not visible is skipped together with all its children, since the return
        // comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && view.isClickable()) {
            String what = name + ": " + view;
            assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            Rect at = onScreen(view);
            // A clipped rectangle smaller than the view means part of it is cut off; for example,
            // a 100-pixel-wide button half past its parent's edge clips to 50 and fails unless an
            // ancestor scrolls.
            assertTrue(what + " is off the screen", at.width() == view.getWidth() && at.height() == view.getHeight() || scrolls(view));
            // A fully clipped control, which is allowed inside a scroller, has no middle to touch,
            // so the cover check is skipped.
            if (!at.isEmpty()) assertTrue(what + " is covered", reaches(touched(screen, at.exactCenterX(), at.exactCenterY()), view));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(screen, ((ViewGroup) view).getChildAt(i), name);
    }

    /** The part of the view inside its window and every parent, in the window's pixels. */
    private static Rect onScreen(View view) {
        Rect at = place(view);
        // intersect shrinks the rectangle by each ancestor; when there is no overlap it returns
        // false and leaves the rectangle unchanged, so an empty one is returned instead.
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent())
            if (!at.intersect(place((View) p))) return new Rect();
        return at;
    }

    private static Rect place(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The position comes from the window, and the size is the view's laid-out width and
        // height.
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    private static boolean scrolls(View view) {
        // A ViewPager always counts as scrolling, since the pages beside the current one lie
        // outside it.
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent())
            if (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1) || ((View) p).canScrollHorizontally(1)
                    || ((View) p).canScrollHorizontally(-1) || p instanceof androidx.viewpager.widget.ViewPager) return true;
        return false;
    }

    /** The view that takes a touch at this point: the topmost clickable one, as ViewGroup's dispatch finds it. */
    private static View touched(View view, float x, float y) {
        // A child outside its parent's rectangle is never found, because the search stops at the
        // parent; the point is truncated to whole pixels.
        if (view.getVisibility() != View.VISIBLE || !place(view).contains((int) x, (int) y)) return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) return inner;
            }
        // When no child under the point takes the touch, this view is returned only if it is
        // clickable; null lets the parent try its earlier children, then itself.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean reaches(View touched, View control) {
        // Walks up from the touched view to the root, so a clickable child inside the control
        // still counts; a null touched view gives false.
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v == control) return true;
        return false;
    }
}
