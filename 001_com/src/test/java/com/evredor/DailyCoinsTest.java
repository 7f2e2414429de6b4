package com.evredor;

import static com.evredor.MembershipTest.meTab;
import static com.evredor.MembershipTest.opened;
import static com.evredor.MembershipTest.pause;
import static com.evredor.MembershipTest.shows;
import static com.evredor.MembershipTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Daily Talk coins from the Me tab's prize row. */
public class DailyCoinsTest extends Jobs {

    @Test
    public void aDailyPrizeRaisesTheCoinsOnceAndASecondClaimTheSameDayIsRefused() {
        String userId = storedUser();
        // One daily prize worth 10 coins, so the list has a single row.
        server.membership().addPrize("DAILY_LOGIN", "Daily login", 10);
        FragmentActivity home = meTab();
        RecyclerView prizes = home.findViewById(R.id.rvGift);
        assertTrue(Host.runUntil(() -> prizes.getChildCount() == 1, 3000));

        tap(prizes.getChildAt(0));
        Dialog claim = Host.shownDialog();
        tap(claim.findViewById(R.id.tvReceive));
        // The Me page shows the 10 claimed coins.
        assertTrue(Host.runUntil(() -> shows(visible(home).getView(), home.getString(R.string.mine_page_coins_xx, "10")), 3000));
        assertEquals(10, server.membership().coins(userId));

        // the same day again (the list, asked again after the claim, shows the prize greyed): the dialog says it
        // was received, and its button claims nothing
        assertTrue(Host.runUntil(() -> prizes.getChildAt(0).findViewById(R.id.imgType).getAlpha() < 1f, 10000));
        tap(prizes.getChildAt(0));
        Dialog again = Host.shownDialog();
        assertTrue(shows(again.getWindow().getDecorView(), home.getString(R.string.daily_already_received)));
        tap(again.findViewById(R.id.tvReceive));
        // Still 10: the second claim added nothing on the server.
        assertEquals(10, server.membership().coins(userId));
        // The Me page's count stays 10 as well.
        assertTrue(shows(visible(home).getView(), home.getString(R.string.mine_page_coins_xx, "10")));

        // the membership page's more button offers the coin record: the claimed prize is a row there
        tap(home.findViewById(R.id.llMember));
        Activity products = opened();
        tap(products.findViewById(R.id.img_right));
        // The more button's popup holds the coin record entry.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCoins));
        RecyclerView records = opened().findViewById(R.id.rvData);
        // The claimed prize appears in the coin record with its name and its 10 coins.
        assertTrue(Host.runUntil(() -> shows(records, "Daily login") && shows(records, "10"), 3000));
    }
}
