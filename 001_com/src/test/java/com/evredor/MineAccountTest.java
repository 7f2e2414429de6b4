/*
 * Exercises deleting the account and changing the phone and the password from the account and
 * security screen, each test starting at the settings page reached from the Me tab of a signed-in
 * user. Deletion is checked three ways: the server's record of the user, the User rows stored on
 * the device, and a later password sign-in that must fail with the no-such-user error. The change
 * test reads each verification code from the server's record of codes sent to a phone. It then
 * proves the change by signing in with old and new phones and passwords in turn. Short pauses come
 * before taps that closely follow another tap.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.evredor.DB.Mapping.user.User;
import com.evredor.activity.mine.AccountSafetyActivity;
import com.evredor.fragments.LoginRegister.PasswordLoginFragment;
import com.evredor.host.Host;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.standin.ApiStandInServer;

import org.junit.Test;

/**
 * Me → settings → account and security: the account deleted (a cancel keeps it), signed out, and its sign-in refused;
 * the phone and the password changed with codes, after which only the new ones sign in.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineAccountTest extends MineJobs {

    @Test
    public void deletingTheAccountSignsOutAndItsSignInIsRefused() {
        // The settings page comes from the Me tab's usual-list entry of type set; the user id is
        // read only afterwards, once the signed-in user is in place.
        Activity settings = usual(mineTab(), "set");
        String userId = KuyuApplication.getUserId_2();
        // A pause before the tap, because the app drops taps that come too fast after the previous
        // one.
        pass(1100);
        settings.findViewById(R.id.llSafety).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity safety = Host.start(Host.nextStarted());
        assertTrue(safety instanceof AccountSafetyActivity);

        safety.findViewById(R.id.ll_account_unsubscribe).performClick();
        // First attempt: the confirm dialog is cancelled, so the server still holds the user and
        // exactly one User row remains on the device.
        tap(top(), safety.getString(R.string.cancel));
        pass(1100);
        assertNotNull(server.user(userId));
        assertEquals(1, User.listAll(User.class).size());

        safety.findViewById(R.id.ll_account_unsubscribe).performClick();
        // Second attempt confirms. The app restarts at the splash, the server no longer knows the
        // user, and the local User table is empty.
        tap(top(), safety.getString(R.string.mine_delete_account));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(server.user(userId));
        assertEquals(0, User.listAll(User.class).size());

        // the sign-in page, where the deleted account's phone and password are refused
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        // With no user stored, the splash leads to the sign-in screen rather than the study
        // screen.
        assertTrue(login instanceof LoginActivity);
        // The switch link replaces the code form with the password form; the wait lets that
        // fragment take the content frame.
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        ((CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        // The deleted account's phone and password are entered and the agreement box is ticked
        // before this tap.
        page.findViewById(R.id.tv_login).performClick();
        // The expected toast is the string the app itself maps from the server's NO_USER code, so
        // the check follows the app's own error wording.
        String error = login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.NO_USER));
        assertTrue(Host.runUntil(() -> error.equals(toastText()), 10000));
        // A refused sign-in leaves nobody signed in.
        assertNull(KuyuApplication.getUser_2());
    }

    @Test
    public void theNewPhoneAndPasswordSignInAndTheOldOnesNoLonger() throws Exception {
        Activity settings = usual(mineTab(), "set");
        String userId = KuyuApplication.getUserId_2();
        pass(1100);
        settings.findViewById(R.id.llSafety).performClick();
        Activity safety = Host.start(Host.nextStarted());

        // the phone: a code to the old one opens the change page, a code to the new one binds it
        safety.findViewById(R.id.ll_phone).performClick();
        Activity verify = Host.start(Host.nextStarted());
        // Opening the verify page sends a code to the current phone; the test waits until the
        // server has recorded that code and types it in.
        assertTrue(Host.runUntil(() -> server.lastCode("13900139000") != null, 10000));
        ((EditText) verify.findViewById(R.id.et_verify)).setText(server.lastCode("13900139000"));
        pass(600);
        verify.findViewById(R.id.tv_complete).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // A correct code opens the change page, where the new phone gets its own code before it
        // can be bound.
        Activity change = Host.start(Host.nextStarted());
        ((EditText) change.findViewById(R.id.et_phone)).setText("13700137000");
        pass(600);
        change.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> server.lastCode("13700137000") != null, 10000));
        ((EditText) change.findViewById(R.id.et_verify)).setText(server.lastCode("13700137000"));
        Host.screenshot(change.getWindow().getDecorView(), "change-phone");
        pass(600);
        change.findViewById(R.id.tv_complete).performClick();
        // The safety screen's phone row showing the new number marks the binding as done; the
        // server's record is then checked as well.
        assertTrue(Host.runUntil(() -> "13700137000".equals(((android.widget.TextView) safety.findViewById(R.id.tv_phone_set)).getText().toString()), 10000));
        assertEquals("13700137000", server.user(userId).phone);

        // the password: a code to the new phone, then the new password twice
        pass(1100);
        safety.findViewById(R.id.ll_password).performClick();
        Activity code = Host.start(Host.nextStarted());
        // This code is requested for the user's bound phone, so the test waits for the request in
        // the server's served log and then types the last code recorded for the new phone.
        assertTrue(Host.runUntil(() -> server.served().contains("POST /user/get_sms_code_by_user"), 10000));
        ((EditText) code.findViewById(R.id.et_verify)).setText(server.lastCode("13700137000"));
        code.findViewById(R.id.tv_create).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // The reset page takes the same new password in both fields.
        Activity reset = Host.start(Host.nextStarted());
        ((EditText) reset.findViewById(R.id.et_password)).setText("fresh456");
        ((EditText) reset.findViewById(R.id.et_password_again)).setText("fresh456");
        reset.findViewById(R.id.tv_create).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // After the reset the app goes to the study screen.
        assertEquals(com.evredor.activity.StudyActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // signed out on the device, the old phone and the old password are refused and the new ones sign in
        com.evredor.utils.UserUtils.resetUserInfo();
        // resetUserInfo has signed the device out, so the splash leads to the sign-in screen
        // again.
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        View page = current(login).getView();
        ((CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        // Old phone with the new password: no user has that phone any more, so the refusal is
        // NO_USER.
        signIn(page, "13900139000", "fresh456");
        assertTrue(Host.runUntil(() -> login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.NO_USER)).equals(toastText()), 10000));
        // New phone with the old password: the user is found but the password is wrong.
        signIn(page, "13700137000", "secret123");
        assertTrue(Host.runUntil(() -> login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.WRONG_PASSWORD)).equals(toastText()), 10000));
        // Only the new pair signs in, and it signs in as the same user id as before.
        signIn(page, "13700137000", "fresh456");
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(userId, KuyuApplication.getUser_2().getUserId());
    }

    /**
     * Fills both fields and taps login after a short pause; the caller must already have ticked
     * the agreement box.
     */
    static void signIn(View page, String phone, String password) {
        pass(600);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.tv_login).performClick();
    }
}
