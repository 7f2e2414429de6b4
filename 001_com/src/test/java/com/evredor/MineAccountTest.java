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

/** Me → settings → account and security: the account deleted (a cancel keeps it), signed out, and its sign-in refused. */
public class MineAccountTest extends MineJobs {

    @Test
    public void deletingTheAccountSignsOutAndItsSignInIsRefused() {
        Activity settings = usual(mineTab(), "set");
        String userId = KuyuApplication.getUserId_2();
        pass(1100);
        settings.findViewById(R.id.llSafety).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity safety = Host.start(Host.nextStarted());
        assertTrue(safety instanceof AccountSafetyActivity);

        safety.findViewById(R.id.ll_account_unsubscribe).performClick();
        tap(top(), safety.getString(R.string.cancel));
        pass(1100);
        assertNotNull(server.user(userId));
        assertEquals(1, User.listAll(User.class).size());

        safety.findViewById(R.id.ll_account_unsubscribe).performClick();
        tap(top(), safety.getString(R.string.mine_delete_account));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(server.user(userId));
        assertEquals(0, User.listAll(User.class).size());

        // the sign-in page, where the deleted account's phone and password are refused
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof PasswordLoginFragment, 2000);
        View page = current(login).getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        ((CheckBox) page.findViewById(R.id.cb_check)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        String error = login.getString(com.evredor.http.Error.getErrorSentence(ApiStandInServer.NO_USER));
        assertTrue(Host.runUntil(() -> error.equals(toastText()), 10000));
        assertNull(KuyuApplication.getUser_2());
    }
}
