/*
 * Checks two entries of the Me tab's usual list. The activation code entry opens a web page only
 * once the server has a page address. The certificate entry appears only after the user has
 * awards. Entries are found by their type string in the list's adapter rather than by a fixed
 * position, because the certificate entry is absent at first and appears later.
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
public class MineActivationTest extends MineJobs {
    @Test
    public void activationCodeOpensItsPageOnceConfigured() throws Exception {
        FragmentActivity home = mineTab();
        RecyclerView list = home.findViewById(R.id.rv_usual);
        // The activation entry's index, found by scanning the adapter from the top until an item's
        // type is active.
        int active = 0;
        while (!"active".equals(((UsualListAdapter) list.getAdapter()).getItem(active).getType())) active++;
        // with no page configured, the entry opens nothing
        pass(900);
        list.findViewHolderForAdapterPosition(active).itemView.performClick();
        // With no page configured, the click still asks the server for the configuration, and
        // after a further wait no activity start has been requested.
        assertTrue(Host.runUntil(() -> server.served().contains("GET /getActiveCodeConfig"), 10000));
        pass(1500);
        assertNull(Host.nextStarted());
        // The page address is the base server setting the app's client reads, plus a file name;
        // the next click must pass it unchanged as the url extra.
        String page = System.getProperty(com.evredor.Rest.client.RetrofitClient.SERVER_SETTING) + "activate.html";
        server.mine().activeCodeUrl = page;
        pass(900);
        list.findViewHolderForAdapterPosition(active).itemView.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent web = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // the certificate entry shows once the user has an award, on the tab's next visit
        assertFalse(types(list).contains("cert"));
        // Two awards are added, so the award page should show two pages and two indicator dots.
        server.mine().addAward(KuyuApplication.getUser_2().getUserId(), "", 720, 956);
        server.mine().addAward(KuyuApplication.getUser_2().getUserId(), "", 720, 956);
        pass(1000);
        // Moving to the course tab and back reloads the Me tab's list, and that is when the cert
        // entry shows.
        home.findViewById(R.id.ll_course).performClick();
        pass(1500);
        home.findViewById(R.id.ll_setting).performClick();
        assertTrue(Host.runUntil(() -> types(list).contains("cert"), 10000));
        Activity award = usual(home, "cert");
        assertTrue(Host.runUntil(() -> ((androidx.viewpager.widget.ViewPager) award.findViewById(R.id.vpPage)).getAdapter() != null, 10000));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) award.findViewById(R.id.vpPage)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) award.findViewById(R.id.indicator_view)).getChildCount());
    }

    /**
     * Collects every adapter item's type in order, so presence checks also see entries whose rows
     * are not bound.
     */
    static java.util.List<String> types(RecyclerView list) {
        java.util.List<String> types = new java.util.ArrayList<>();
        UsualListAdapter adapter = (UsualListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItem(i).getType());
        return types;
    }
}
