/*
 * Drives the sign-in screens end to end under Robolectric, with the test's server holding the
 * accounts and the codes it sends. Each test first stores the privacy policy as accepted and
 * registers one account. It then starts the login activity reached through the splash and switches
 * from the phone page to the password page. The first test checks that a wrong password shows only
 * the server's error and stores no user, and that the right one stores the user and asks for the
 * next activity. The second goes through the forgotten-password activity, where a wrong code
 * leaves the password unchanged and the right one replaces it, then signs in with the new
 * password.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signed out: the sign-in screen's phone and password pages, the server's error, the stored user; a forgotten password reset. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SignInTest extends Jobs {

    @Test
    public void signInByPasswordShowsTheServersErrorThenStoresTheUser() {
        // Stored before the activity starts, so the flow already reads the privacy policy as
        // accepted.
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        // The returned id is what the stored user is later compared against.
        String userId = server.addUser("13800138000", "secret123");
        // The cast lets current read the activity's fragments, which is how each page is
        // identified.
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        assertTrue(current(login) instanceof PhoneLoginFragment);

        // The switch to the password page is not immediate, so the next line waits up to 2000 ms
        // for it.
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        // Taken only after the wait, so the fields below belong to the password page and not the
        // phone page.
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.et_password)).setText("wrong999");
        ((android.widget.CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        // The expected toast is the string the app maps the server's WRONG_PASSWORD code to, read
        // through getString so it matches the app's own wording.
        String error = login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.WRONG_PASSWORD));
        // runUntil returns whether the condition came true within the time, so asserting it turns
        // a timeout into a failure.
        assertTrue(Host.runUntil(() -> error.equals(toastText()), 10000));
        assertNull(KuyuApplication.getUser_2());

        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        // The same page is reused, so the phone number and the ticked box from the first attempt
        // still stand.
        page.findViewById(R.id.tv_login).performClick();
        // Success shows as the app asking to start its next activity, not as a toast.
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(userId, KuyuApplication.getUser_2().getUserId());
        // Exactly one row in the local user table carries the id.
        assertEquals(1, User.find(User.class, "useridkey=?", userId).size());
        // the password goes in the request's body, not its address
        assertTrue(server.served().contains("POST /umv1/user/login/pwd"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        String userId = server.addUser("13800138000", "secret123");
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800138000");
        MineJobs.pass(600);
        page.findViewById(R.id.tv_forget_pwd).performClick();
        // The tap only asks for an activity; Host.start launches the requested intent so the
        // forgot-password page runs as a real activity.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity forget = Host.start(Host.nextStarted());
        // The code is only known once the server has recorded it for the phone, so the test waits
        // for that first.
        assertTrue(Host.runUntil(() -> server.lastCode("13800138000") != null, 10000));
        String code = server.lastCode("13800138000");

        // a mistyped code is refused and the password stays
        ((EditText) forget.findViewById(R.id.et_verify)).setText(code.equals("0000") ? "1111" : "0000");
        ((EditText) forget.findViewById(R.id.et_password)).setText("fresh456");
        // The typed code always differs from the real one: "0000", or "1111" when "0000" is the
        // code sent.
        MineJobs.pass(600);
        forget.findViewById(R.id.tv_complete).performClick();
        String wrong = forget.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.WRONG_CODE));
        assertTrue(Host.runUntil(() -> wrong.equals(toastText()), 10000));
        // The refused code must leave the server's stored password as it was.
        assertEquals("secret123", server.user(userId).password);

        ((EditText) forget.findViewById(R.id.et_verify)).setText(code);
        Host.screenshot(forget.getWindow().getDecorView(), "forgot-password");
        MineJobs.pass(600);
        forget.findViewById(R.id.tv_complete).performClick();
        // The activity finishing is the sign that the reset went through.
        assertTrue(Host.runUntil(forget::isFinishing, 10000));
        assertTrue(server.served().contains("POST /umv1/user/edit/pwd"));

        ((EditText) page.findViewById(R.id.et_password)).setText("fresh456");
        ((android.widget.CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        // Back on the login page still held in page, the new password now signs the same account
        // in.
        page.findViewById(R.id.tv_login).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(userId, KuyuApplication.getUser_2().getUserId());
    }
}
