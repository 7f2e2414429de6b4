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
public class MineSubscriptionsTest extends MineJobs {
    @Test
    public void subscriptionsListTheSubscribedAndCollectedAlbums() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        server.mine().addAlbum(userId, false, "ALB-1", "Travel talk", "Ann", 2);
        server.mine().addAlbum(userId, true, "ALB-2", "Cooking words", "Ben", 1);
        Activity subscriptions = usual(tab(), "subscribe");
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_videos).performClick();
        pass(1500);
        assertTrue(Host.runUntil(() -> find(page(subscriptions, SubscribeUnofficialFragment.class), "Travel talk") != null, 5000));
        assertNull(find(page(subscriptions, SubscribeUnofficialFragment.class), "Cooking words"));
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_2).performClick();
        pass(1500);
        assertTrue(Host.runUntil(() -> find(page(subscriptions, CollectFragment.class), "Cooking words") != null, 5000));
    }
}
