/*
 * Checks that the Me tab shows what the server holds for the signed-in user: name, ID, chat count,
 * study minutes, coins, and a non-member's card. Each value is set on the server record before the
 * tab opens, so the checks can only pass if the tab loaded them.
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
public class MineOverviewTest extends MineJobs {
    @Test
    public void overviewShowsTheStandInsUser() throws Exception {
        String userId = storedUser();
        // The same course setting that mineTab makes; tab is called directly because this record
        // is already prepared here.
        server.user(userId).courseCode = "ENG";
        server.user(userId).nickname = "Bea";
        server.user(userId).coins = 42;
        server.user(userId).chatTimes = 3;
        // 1500 seconds, which the study record shows as " 25", so it displays whole minutes.
        server.user(userId).learnSeconds = 25 * 60;
        View page = visible(tab()).getView();
        // The name is then polled for up to 10 s because it arrives from the server after the tab
        // opens.
        pass(1000);
        assertTrue(Host.runUntil(() -> "Bea".equals(((TextView) page.findViewById(R.id.tvName)).getText().toString()), 10000));
        assertTrue(((TextView) page.findViewById(R.id.tv_talk_mate_id)).getText().toString().contains(userId));
        // The space in " 3" keeps a value such as 13 from passing.
        assertTrue(((TextView) page.findViewById(R.id.tv_record_speak)).getText().toString().endsWith(" 3"));
        assertTrue(((TextView) page.findViewById(R.id.tv_record_study)).getText().toString().endsWith(" 25"));
        assertTrue(((TextView) page.findViewById(R.id.tv_peach)).getText().toString().endsWith(" 42"));
        // a non-member's card is the grey one, with no expiry
        assertEquals(View.GONE, page.findViewById(R.id.tv_member_valid).getVisibility());
    }
}
