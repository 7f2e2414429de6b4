/*
 * Walks the settings page reached from the Me tab. Choosing Chinese stores the language, fetches
 * the user info again and restarts the app at the splash; sign-out is then cancelled once and
 * confirmed once. Confirming posts a logout, the server clears the user's tokens, the local User
 * table empties and the splash leads on to sign-in.
 */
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

/** The Me tab (tab 4), one job from the tab for a stored, signed-in user. */
public class MineSettingsTest extends MineJobs {
    @Test
    public void settingsUiLanguageThenSignOutLeavesNoLocalUserAndOpensSignIn() throws Exception {
        Activity settings = usual(mineTab(), "set");
        assertTrue(settings instanceof SettingsActivity);
        // the UI language: saved, and the app starts again from the splash
        pass(1100);
        settings.findViewById(R.id.llLanguage).performClick();
        // The count of requests served so far marks where to start looking, so only a user-info
        // fetch made after the language tap is accepted.
        int served = server.served().size();
        tap(settings.getWindow().getDecorView(), "汉语");
        assertEquals("zh", SysUtils.getLang());
        assertTrue(Host.runUntil(() -> server.served().subList(served, server.served().size()).contains("GET /umv1/user/info"), 3000));
        Intent restart = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // The language change asked for a restart, so the settings page is opened again from the
        // tab before signing out.
        settings = usual(tab(), "set");
        // cancelling the question keeps the user signed in
        pass(1100);
        settings.findViewById(R.id.tvLogout).performClick();
        tap(top(), settings.getString(R.string.cancel));
        // The one stored user is still there after cancelling.
        assertEquals(1, User.listAll(User.class).size());
        pass(1100);
        settings.findViewById(R.id.tvLogout).performClick();
        tap(top(), settings.getString(R.string.Confirm));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        restart = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(server.served().contains("POST /user/logout"));
        // the server let the token go
        assertTrue(server.userByPhone("13900139000").verify.isEmpty());
        // Signing out deletes every local User row, so none remain.
        assertEquals(0, User.listAll(User.class).size());
        // throughSplash follows the splash onward; with no local user it leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), throughSplash().getComponent().getClassName());
    }
}
