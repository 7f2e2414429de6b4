package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.standin.MembershipRoutes;

import org.junit.Test;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
/** Membership and Talk coins from the Me tab: products and unpaid orders, the member card, daily coins. */
public class MembershipTest extends Jobs {

    static FragmentActivity meTab() {
        FragmentActivity home = studyHome();
        home.findViewById(R.id.ll_setting).performClick();
        Host.runUntil(() -> false, 1000);
        return home;
    }

    static Activity opened() {
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        return Host.start(Host.nextStarted());
    }

    static void tap(View view) {
        Host.runUntil(() -> false, 900); // the app drops taps that come too fast
        assertTrue(view.performClick());
        Host.runUntil(() -> false, 500);
    }

    /** Whether a shown text of the view (or its children) reads so. */
    static boolean shows(View view, String words) {
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText().toString().equals(words);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), words)) return true;
        return false;
    }

    @Test
    public void aBuyAttemptLeavesANonMemberAndAMemberSetByTheServerShowsTheExpiry() throws Exception {
        String userId = storedUser();
        server.membership().addMemberProduct("M12", "12 months", 198);
        server.membership().addMemberProduct("M1", "1 month", 30);
        FragmentActivity home = meTab();

        tap(home.findViewById(R.id.llMember));
        Activity products = opened();
        assertTrue(products instanceof MemberProductActivity);
        RecyclerView list = products.findViewById(R.id.rvProduct);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 2, 3000));
        Host.screenshot(products.getWindow().getDecorView(), "member-products");

        // WeChat is not on this device: the app says so and places no order
        tap(products.findViewById(R.id.tvBuy));
        Dialog options = Host.shownDialog();
        Host.screenshot(options.getWindow().getDecorView(), "payment-options");
        tap(options.findViewById(R.id.llWechatPay));
        assertTrue(shows(Host.shownDialog().getWindow().getDecorView(), products.getString(R.string.check_wechat_installed)));
        assertTrue(server.membership().orders().isEmpty());

        // Alipay: the order is placed, the payment never completes, the user stays a non-member
        Host.shownDialog().dismiss();
        tap(products.findViewById(R.id.tvBuy));
        tap(Host.shownDialog().findViewById(R.id.llAliPay));
        Host.runUntil(() -> false, 3000);
        assertEquals(products.getString(R.string.pay_member_fail), toastText());
        MembershipRoutes.Order order = server.membership().orders().get(0);
        assertEquals("M12", order.productId);
        assertFalse(order.paid);
        assertFalse(server.user(userId).member);
        assertFalse(KuyuApplication.getUser_2().isMemberValid());
        products.finish();

        // a member set by the server's own call: the Me tab's card shows the expiry
        server.setMember(userId, true);
        home.findViewById(R.id.ll_talk).performClick();
        Host.runUntil(() -> false, 700);
        home.findViewById(R.id.ll_setting).performClick();
        String expiry = new java.text.SimpleDateFormat("MM-dd-yyyy").format(new java.util.Date(server.user(userId).memberEnd));
        assertTrue(Host.runUntil(() -> shows(visible(home).getView(), home.getString(R.string.mine_page_member_valid_xx, expiry)), 3000));
    }

    @Test
    public void aDailyPrizeRaisesTheCoinsOnceAndASecondClaimTheSameDayIsRefused() throws Exception {
        String userId = storedUser();
        server.membership().addPrize("DAILY_LOGIN", "Daily login", 10);
        FragmentActivity home = meTab();
        RecyclerView prizes = home.findViewById(R.id.rvGift);
        assertTrue(Host.runUntil(() -> prizes.getChildCount() == 1, 3000));

        tap(prizes.getChildAt(0));
        Dialog claim = Host.shownDialog();
        Host.screenshot(claim.getWindow().getDecorView(), "daily-coins");
        tap(claim.findViewById(R.id.tvReceive));
        assertTrue(Host.runUntil(() -> shows(visible(home).getView(), home.getString(R.string.mine_page_coins_xx, "10")), 3000));
        assertEquals(10, server.membership().coins(userId));

        // the same day again: the dialog says it was received, and its button claims nothing
        Host.runUntil(() -> false, 1000);
        tap(prizes.getChildAt(0));
        Dialog again = Host.shownDialog();
        assertTrue(shows(again.getWindow().getDecorView(), home.getString(R.string.daily_already_received)));
        tap(again.findViewById(R.id.tvReceive));
        assertEquals(10, server.membership().coins(userId));
        assertTrue(shows(visible(home).getView(), home.getString(R.string.mine_page_coins_xx, "10")));
    }

    @Test
    public void aTalkCoinTopUpStaysUnpaid() throws Exception {
        String userId = storedUser();
        server.membership().addCoinProduct("C60", 6, 60);
        server.membership().addCoinProduct("C300", 30, 300);
        FragmentActivity home = meTab();
        tap(home.findViewById(R.id.llCoins));
        Activity topUp = opened();
        TextView price = topUp.findViewById(R.id.tvPrice);
        assertTrue(Host.runUntil(() -> "6".contentEquals(price.getText()), 3000));
        tap(topUp.findViewById(R.id.imgProduct2));
        assertEquals("30", price.getText().toString());
        tap(topUp.findViewById(R.id.imgBuyBg));
        Host.screenshot(topUp.getWindow().getDecorView(), "top-up");

        // WeChat is not on this device: the app says so and places no order
        tap(topUp.findViewById(R.id.llWechatPay));
        assertTrue(shows(Host.shownDialog().getWindow().getDecorView(), topUp.getString(R.string.check_wechat_installed)));
        Host.shownDialog().dismiss();
        assertTrue(server.membership().orders().isEmpty());

        // Alipay: the order is placed, the payment never completes, no coins come
        tap(topUp.findViewById(R.id.llAliPay));
        Host.runUntil(() -> false, 3000);
        assertEquals(topUp.getString(R.string.pay_coins_fail), toastText());
        assertEquals("C300", server.membership().orders().get(0).productId);
        assertFalse(server.membership().orders().get(0).paid);
        assertEquals(0, server.membership().coins(userId));
        assertEquals(0, KuyuApplication.getUser_2().getShowCoinNum());
    }
}
