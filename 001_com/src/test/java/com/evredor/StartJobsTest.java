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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The program's first jobs, from its launcher: the start, the sign-in, the home screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static ApiStandInServer server;

    @BeforeClass
    public static void startServer() {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the launcher and lets the splash run until it opens the next screen. */
    private static Intent throughSplash() {
        Activity splash = Host.start(Host.launchIntent());
        assertTrue(splash instanceof SplashActivity);
        assertTrue(Host.runUntil(() -> Host.startRequested() || Host.shownDialog() != null, 10000));
        return Host.nextStarted();
    }

    @Test
    public void startSetsUpTheAppAsksForConsentAndOpensSignIn() {
        assertNotNull(KuyuApplication.application);
        assertNotNull(KuyuApplication.sp);
        assertNull(throughSplash());
        Dialog dialog = Host.shownDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PreferenceUtil.getBoolean("privacyPolicy", false));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInByPasswordShowsTheServersErrorThenStoresTheUser() {
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        String userId = server.addUser("13800138000", "secret123");
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        assertTrue(current(login) instanceof PhoneLoginFragment);

        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.et_password)).setText("wrong999");
        ((android.widget.CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        String error = login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.WRONG_PASSWORD));
        assertTrue(Host.runUntil(() -> error.equals(toastText()), 10000));
        assertNull(KuyuApplication.getUser_2());

        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        page.findViewById(R.id.tv_login).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(userId, KuyuApplication.getUser_2().getUserId());
        assertEquals(1, User.find(User.class, "useridkey=?", userId).size());
    }

    @Test
    public void aStoredUserOpensTheGuideUntilItIsDoneThenStudyWithFiveTabs() {
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        PreferenceUtil.commitBoolean("hasUpgradeNewVersion", true);
        String userId = server.addUser("13900139000", "secret123");
        User user = new User();
        user.setUserId(userId);
        user.setVerify(server.user(userId).verify);
        user.setDeviceid("device-1");
        user.save();
        UsersDevice device = new UsersDevice();
        device.setDevice("device-1");
        device.setLastUserId(userId);
        device.save();

        assertEquals(SelectCourseActivity.class.getName(), throughSplash().getComponent().getClassName());

        server.user(userId).guideSteps.add(770);
        Intent study = throughSplash();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Host.start(study);
        int[] tabs = {R.id.ll_course, R.id.llImprove, R.id.ll_talk, R.id.imgTest, R.id.ll_setting};
        java.util.Set<Class<?>> shown = new java.util.HashSet<>();
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            Host.runUntil(() -> false, 300);
            shown.add(visible(home).getClass());
        }
        assertEquals(5, shown.size());
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static Fragment visible(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isVisible()) return f;
        return null;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }
}
