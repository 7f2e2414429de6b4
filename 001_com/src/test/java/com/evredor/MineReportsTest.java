/*
 * Checks the Me tab's report records for a stored user: two reports in one month are seeded on the
 * server, one ready with a score and one still being made, and listed under their month. Tapping
 * the pending row only shows a toast, while the ready one opens ExamReportActivity for its
 * session.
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
public class MineReportsTest extends MineJobs {
    @Test
    public void reportRecordsListTheMonthsReportsAndOpenAReadyOne() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        // The final true marks S-1 ready with its score; S-2, with no score and false, is the one
        // still being generated.
        server.mine().addReport(userId, "S-1", "2026-12", "2026-12-02 10:00", "6.5", true);
        server.mine().addReport(userId, "S-2", "2026-12", "2026-12-09 18:30", "", false);
        Activity records = usual(tab(), "report");
        RecyclerView list = records.findViewById(R.id.rvList);
        // At least three items covers the month row plus the two reports; the clicks below find
        // the ready report at position 1 and the pending one at position 2.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() >= 3, 10000));
        pass(300);
        assertEquals("2026-12", ((TextView) records.findViewById(R.id.tvMonth)).getText().toString());
        // a report still being made is not opened
        pass(900);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(records.getString(R.string.report_generating), toastText());
        // No intent is requested for the pending report, so nextStarted returns null.
        assertNull(Host.nextStarted());
        pass(900);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent report = Host.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        // The report page is told which session to show through the sessionId extra.
        assertEquals("S-1", report.getStringExtra("sessionId"));
    }
}
