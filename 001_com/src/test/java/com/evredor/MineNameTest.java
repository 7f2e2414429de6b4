/*
 * Checks that a new name typed on the profile's name page is rejected when it breaks the name rule
 * and otherwise saved to the server and shown in the Me tab's header. The test opens the Me tab,
 * goes to the profile page and its name page, and tries a one-letter name first, then a valid one.
 * The server's nickname is compared before and after each save.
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
public class MineNameTest extends MineJobs {
    @Test
    public void editNameIsStoredAndShownInTheHeader() throws Exception {
        // The home screen is kept because the last check reads the new name from its header.
        FragmentActivity home = mineTab();
        String userId = KuyuApplication.getUser_2().getUserId();
        // Kept to prove that the rejected save sent nothing: any change to the server's nickname
        // would fail the check after the rule shows.
        String before = server.user(userId).nickname;
        home.findViewById(R.id.imgEditProfile).performClick();
        // The profile page is started from the intent the tap asked for, with no wait in between.
        Activity profile = Host.start(Host.nextStarted());
        // Taps closer together than the app's guard are dropped, so the app's clock moves on
        // before the next tap.
        pass(600);
        profile.findViewById(R.id.rlName).performClick();
        Activity name = Host.start(Host.nextStarted());
        EditText field = name.findViewById(R.id.etName);
        // one letter breaks the name rule: the rule shows and nothing is sent
        field.setText("A");
        // The same pause, so the save tap is not dropped.
        pass(600);
        name.findViewById(R.id.tv_right).performClick();
        // The rule is found as the newest popup the application has shown.
        PopupWindow rule = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rule.isShowing());
        assertNotNull(find(rule.getContentView(), name.getString(R.string.my_profile_name_rule)));
        assertEquals(before, server.user(userId).nickname);
        // The rule is dismissed before the name is typed again.
        tap(rule.getContentView(), name.getString(R.string.got_it));
        field.setText("Alice Smith");
        pass(600);
        name.findViewById(R.id.tv_right).performClick();
        // The page finishing marks a completed save; the server's nickname is read only after
        // that.
        assertTrue(Host.runUntil(name::isFinishing, 10000));
        assertEquals("Alice Smith", server.user(userId).nickname);
        // The header shows the new name without the tab being opened again.
        assertEquals("Alice Smith", ((TextView) visible(home).getView().findViewById(R.id.tvName)).getText().toString());
    }
}
