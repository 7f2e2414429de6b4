/*
 * Drives the Me tab's coin top-up against the test's server. Two coin products are registered, and
 * the shown price follows the chosen product. WeChat pay is refused with a dialog because WeChat
 * is absent, while Alipay places an order that never completes. The checks read the server's
 * orders and balance as well as the app's cached user, so an unpaid order must leave both at zero.
 */
package com.evredor;

import static com.evredor.MembershipTest.meTab;
import static com.evredor.MembershipTest.opened;
import static com.evredor.MembershipTest.pause;
import static com.evredor.MembershipTest.shows;
import static com.evredor.MembershipTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;

import org.junit.Test;

/** Topping up Talk coins from the Me tab: the order stays unpaid. */
public class TopUpTest extends Jobs {

    @Test
    public void aTalkCoinTopUpStaysUnpaid() {
        String userId = storedUser();
        server.membership().addCoinProduct("C60", 6, 60);
        server.membership().addCoinProduct("C300", 30, 300);
        FragmentActivity home = meTab();
        tap(home.findViewById(R.id.llCoins));
        Activity topUp = opened();
        TextView price = topUp.findViewById(R.id.tvPrice);
        // The price arrives after a request, so the main looper runs for up to 3 s until the first
        // product's price, 6, shows.
        assertTrue(Host.runUntil(() -> "6".contentEquals(price.getText()), 3000));
        // Choosing the second product changes the price to 30 at once, with no wait.
        tap(topUp.findViewById(R.id.imgProduct2));
        assertEquals("30", price.getText().toString());
        tap(topUp.findViewById(R.id.imgBuyBg));

        // WeChat is not on this device: the app says so and places no order
        tap(topUp.findViewById(R.id.llWechatPay));
        assertTrue(shows(Host.shownDialog().getWindow().getDecorView(), topUp.getString(R.string.check_wechat_installed)));
        Host.shownDialog().dismiss();
        // Without WeChat the server records no order, so the Alipay order below is the only one.
        assertTrue(server.membership().orders().isEmpty());

        // Alipay: the order is placed, the payment never completes, no coins come
        tap(topUp.findViewById(R.id.llAliPay));
        // The Alipay payment does not complete, and the app shows its pay-failed toast; 10 s
        // covers placing the order and the payment round trip.
        assertTrue(Host.runUntil(() -> topUp.getString(R.string.pay_coins_fail).equals(toastText()), 10000));
        // Index 0 is the Alipay order for the second product, C300.
        assertEquals("C300", server.membership().orders().get(0).productId);
        assertFalse(server.membership().orders().get(0).paid);
        assertEquals(0, server.membership().coins(userId));
        assertEquals(0, KuyuApplication.getUser_2().getShowCoinNum());
    }
}
