package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the program's jobs share: the server stand-in, the way through the splash. */
@RunWith(RobolectricTestRunner.class)
public abstract class Jobs {

    /**
     * One server serves every test of a class: it is started before the first test and stopped
     * after the last, so state a test adds to it stays there for later tests of the class.
     */
    static ApiStandInServer server;

    @BeforeClass
    public static void startServer() {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() throws ReflectiveOperationException {
        Host.deviceIdentity();
        // static fields outlive an earlier test of the class: the signed-in user, and the last tap's time (on a
        // clock that starts again, so later taps would count as double taps)
        KuyuApplication.setUser(null);
        // The field is private and is reached by name; if ClickCheckUtils renames it, every test
        // fails here with NoSuchFieldException.
        java.lang.reflect.Field lastTap = com.evredor.utils.ClickCheckUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /**
     * Starts the launcher and lets the splash run until it opens the next screen or asks for consent (its only
     * dialog; another, such as an earlier test's page answered late, does not end the wait); null when it asks.
     */
    static Intent throughSplash() {
        Activity splash = Host.start(Host.launchIntent());
        assertTrue(splash instanceof SplashActivity);
        // The wait gives up after 10000 ms; a splash that neither starts a screen nor shows the
        // consent dialog in that time fails the assertion.
        assertTrue(Host.runUntil(() -> Host.startRequested() || Host.shownDialog() instanceof PrivacyPolicyDialog, 10000));
        return Host.nextStarted();
    }

    /**
     * Stores a signed-in user on the device and the stand-in (phone 13900139000, course ENG) as the
     * sign-in job leaves it, with the first-run guide done; returns the user id.
     */
    static String storedUser() {
        // studyHome reads the splash's intent without a null check, and that intent is null when
        // the consent dialog is shown, so this flag must be stored before the splash runs.
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        PreferenceUtil.commitBoolean("hasUpgradeNewVersion", true);
        String userId = server.addUser("13900139000", "secret123");
        User user = new User();
        user.setUserId(userId);
        user.setUseridkey(userId);
        // The device and the server hold the same token, so the server accepts the stored user's
        // requests.
        server.user(userId).verify = "token-1";
        user.setVerify("token-1");
        user.setDeviceid("device-1");
        user.setLastOfficialCourse("ENG");
        user.save();
        UsersDevice device = new UsersDevice();
        device.setDevice("device-1");
        device.setLastUserId(userId);
        device.save();
        server.user(userId).guideSteps.add(770);
        homeGuideSeen(userId);
        return userId;
    }

    /** The study screen's home guide has been shown to this user (it shows once the version check is answered). */
    static void homeGuideSeen(String userId) {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the flag is stored before the
        // splash starts; the key carries the user id, so it applies to this user only.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide7.1.0", 0).edit()
                .putInt("hasShowedHomeGuide" + userId, 1).commit();
    }

    /** Starts the launcher for a stored user and opens the study screen that the splash asks for. */
    static FragmentActivity studyHome() {
        Intent study = throughSplash();
        // with a course, the splash also opens the advert page over the study screen
        if (study.getComponent().getClassName().endsWith("AdvertLoadingActivity")) study = Host.nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Host.start(study);
        // The condition is never true, so this only lets 700 ms pass; the result is ignored.
        Host.runUntil(() -> false, 700);
        return home;
    }

    /**
     * Null when nothing has been placed in content_frame yet.
     */
    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The first shown non-dialog fragment, in the manager's order; null when none is shown.
     */
    static Fragment visible(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isVisible() && !(f instanceof androidx.fragment.app.DialogFragment)) return f;
        return null;
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast made from plain text has no custom view; a custom view's text is found by
        // walking the view.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
    }

    /**
     * Depth-first. The first TextView wins even when it is empty: it yields "" and stops the
     * search, and null means there is no TextView at all.
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }
}
