/*
 * Drives the teen-mode switch from the Me tab to its end: turning it on takes a four-digit code
 * entered twice, and turning it off takes that same code again. The outcome is read from the toast
 * text and from the "EenagerModeStatus" preference. That preference stays false through a
 * mismatched confirmation and stays true through a wrong closing code. Each screen here is started
 * from the intent that the one before it requested, so the steps must run in this order.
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
public class MineTeenModeTest extends MineJobs {
    @Test
    public void teenModeOnWithTwoMatchingPasswordsThenOffWithIt() throws Exception {
        FragmentActivity home = mineTab();
        Activity status = usual(home, "teens");
        status.findViewById(R.id.tv_open).performClick();
        // The open button requests the code entry screen, and the test starts it so that its field
        // can be filled.
        Activity input = Host.start(Host.nextStarted());
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("1234");
        // A short wait after typing the code, before the right button is tapped and the
        // confirmation screen is taken from the request that tap makes.
        pass(600);
        input.findViewById(R.id.tv_right).performClick();
        Activity check = Host.start(Host.nextStarted());
        // The title shows that the second screen is the teen-mode confirmation and not some other
        // page.
        assertEquals(check.getString(R.string.eenager_model), ((TextView) check.findViewById(R.id.tv_title)).getText().toString());
        // a second password that differs is refused
        ((EditText) check.findViewById(R.id.mCodeInputView)).setText("1243");
        // No button is tapped after the text is set, so the confirmation acts as soon as four
        // digits are entered, and here it refuses the mismatch.
        assertEquals(check.getString(R.string.error_user_200013), toastText());
        assertFalse(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        ((EditText) check.findViewById(R.id.mCodeInputView)).setText("1234");
        assertEquals(check.getString(R.string.has_been_open_eenager_model), toastText());
        assertTrue(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        // A matching code finishes all three screens together, which is why the status screen is
        // opened anew below rather than reused.
        assertTrue(check.isFinishing() && input.isFinishing() && status.isFinishing());

        status = usual(home, "teens");
        status.findViewById(R.id.tv_close).performClick();
        input = Host.start(Host.nextStarted());
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("4321");
        // Closing is checked against the stored code: the different code is refused and the mode
        // stays on.
        assertEquals(input.getString(R.string.rest_code_200004), toastText());
        assertTrue(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("1234");
        // The stored code turns the preference back to false.
        assertFalse(PreferenceUtil.getBoolean("EenagerModeStatus", false));
    }
}
