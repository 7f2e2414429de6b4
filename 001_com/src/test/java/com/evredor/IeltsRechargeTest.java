package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.KuyuApplication;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.activity.MockExamActivity;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.standin.IeltsRoutes;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Test tab: recharging show-coins. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IeltsRechargeTest extends IeltsJobs {

    @Test
    public void aShowCoinRechargeGetsAnOrderButStaysUnpaid() throws Exception {
        String userId = storedUser();
        server.user(userId).showCoins = 10;
        IeltsRoutes ielts = server.ielts();
        ielts.addExaminer("British", "Emma", "British English", 30);
        ielts.addCoinProduct("6", 60);
        ielts.addCoinProduct("30", 300);
        View tab = testTab();
        assertEquals("10", shown(tab, R.id.tvCoins));

        // too few coins for the exam: the recharge dialog opens instead
        tap(tab.findViewById(R.id.llExam));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(Host.shownDialog().findViewById(R.id.tvComplete));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertEquals(RechargeDialogActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        tap(tab.findViewById(R.id.llCoins));
        Activity recharge = next(RechargeDialogActivity.class);
        assertTrue(Host.runUntil(() -> recharge.findViewById(R.id.tvPrice).isShown(), 5000));
        assertEquals("6", shown(recharge.getWindow().getDecorView(), R.id.tvPrice));
        tap(recharge.findViewById(R.id.imgProduct2));
        assertEquals("30", shown(recharge.getWindow().getDecorView(), R.id.tvPrice));
        tap(recharge.findViewById(R.id.imgBuyBg));
        tap(recharge.findViewById(R.id.llAliPay));
        assertTrue(Host.runUntil(() -> !ielts.coinOrders().isEmpty(), 5000));
        assertTrue(ielts.coinOrders().get(0).contains("\"paid\":false"));
        // the payment does not complete here (the host's Alipay ends as a cancel): no coins come
        assertTrue(Host.runUntil(() -> recharge.getString(R.string.pay_coins_fail).equals(toastText()), 5000));
        assertEquals(10, server.user(userId).showCoins);
        assertEquals(10, KuyuApplication.getUser_2().getShowCoinNum());
    }
}
