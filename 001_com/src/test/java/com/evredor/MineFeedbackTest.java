/*
 * Checks the feedback form and the about page, both opened from entries on the Me tab's visible
 * page. An empty submit is refused with a prompt toast. A filled submit opens the success screen,
 * and the server's latest feedback entry must hold the user id, the text and the contact in that
 * order. The about page must show V followed by the installed package's versionName.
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
public class MineFeedbackTest extends MineJobs {
    @Test
    public void feedbackIsSentEmptyIsRefusedAndAboutShowsTheVersion() throws Exception {
        FragmentActivity home = mineTab();
        String userId = KuyuApplication.getUser_2().getUserId();
        // The page is the visible non-dialog fragment's view; the help and about entries are both
        // looked up in it.
        View page = visible(home).getView();
        page.findViewById(R.id.tvHelp).performClick();
        Activity feedback = Host.start(Host.nextStarted());
        pass(600);
        feedback.findViewById(R.id.tv_sure).performClick();
        // The empty-content check gives its toast at once, so it is read without any wait.
        assertEquals(feedback.getString(R.string.enter_content_prompt), toastText());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The lesson audio stops early");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        pass(600);
        feedback.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(FeedbackSuccessActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The last entry is the one just sent; each entry is an array of user id, text and
        // contact.
        String[] sent = server.mine().feedback.get(server.mine().feedback.size() - 1);
        assertEquals(java.util.Arrays.asList(userId, "The lesson audio stops early", "me@example.com"), java.util.Arrays.asList(sent));

        // A pause so the about tap is not dropped for coming too soon after the feedback taps.
        pass(900);
        page.findViewById(R.id.tvAbout).performClick();
        Activity about = Host.start(Host.nextStarted());
        // The expected text is built from the installed package's version rather than a fixed
        // string, so it follows the build.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
