package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Membership from the Me tab: the products, an order that stays unpaid, the member card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MembershipTest extends Jobs {

    static FragmentActivity meTab() {
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_setting));
        return home;
    }

    static Activity opened() {
        // Fails unless a start is requested within 3000 ms.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        return Host.start(Host.nextStarted());
    }

    /** Lets this much of the app's clock pass (on a busy host real time gives it less). */
    static void pause(long millis) {
        long until = android.os.SystemClock.elapsedRealtime() + millis;
        // The 60000 ms limit is real time and only bounds a stalled clock; the wait ends on the
        // app's clock.
        Host.runUntil(() -> android.os.SystemClock.elapsedRealtime() >= until, 60000);
    }

    static void tap(View view) {
        pause(900); // the app drops taps that come too fast
        assertTrue(view.performClick());
        // Lets the click's effects run before the test looks at the screen.
        pause(500);
    }

    /** Whether a shown text of the view (or its children) reads so. */
    static boolean shows(View view, String words) {
        // Hidden texts never count, and the match is on the whole text, so "12 months" does not
        // match "12 months free".
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText().toString().equals(words);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), words)) return true;
        return false;
    }

    @Test
    public void aBuyAttemptLeavesANonMemberAndAMemberSetByTheServerShowsTheExpiry() throws java.io.IOException {
        String userId = storedUser();
        // The record later shows this price with two decimals: 198 reads "¥198.00".
        server.membership().addMemberProduct("M12", "12 months", 198, 12);
        server.membership().addMemberProduct("M1", "1 month", 30, 1);
        FragmentActivity home = meTab();

        tap(home.findViewById(R.id.llMember));
        Activity products = opened();
        assertTrue(products instanceof MemberProductActivity);
        RecyclerView list = products.findViewById(R.id.rvProduct);
        // Both products added above must be listed before buying.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 2, 3000));

        // WeChat is not on this device: the app says so and places no order
        tap(products.findViewById(R.id.tvBuy));
        Dialog options = Host.shownDialog();
        tap(options.findViewById(R.id.llWechatPay));
        assertTrue(shows(Host.shownDialog().getWindow().getDecorView(), products.getString(R.string.check_wechat_installed)));
        assertTrue(server.membership().orders().isEmpty());

        // Alipay: the order is placed, the payment never completes, the user stays a non-member
        Host.shownDialog().dismiss();
        // The WeChat message dialog is dismissed first, so the next dialog found is the payment
        // options.
        tap(products.findViewById(R.id.tvBuy));
        tap(Host.shownDialog().findViewById(R.id.llAliPay));
        assertTrue(Host.runUntil(() -> products.getString(R.string.pay_member_fail).equals(toastText()), 10000));
        // The only order: the WeChat attempt placed none.
        MembershipRoutes.Order order = server.membership().orders().get(0);
        assertEquals("M12", order.productId);
        assertFalse(order.paid);
        assertFalse(server.user(userId).member);
        assertFalse(KuyuApplication.getUser_2().isMemberValid());
        // paid by the test's own call: the member record reads the product's months and its price
        order.paid = true;
        tap(products.findViewById(R.id.img_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMember));
        Activity record = opened();
        View rows = record.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> shows(rows, "12 months") && shows(rows, "¥198.00"), 3000));
        Host.screenshot(rows, "member-record");
        record.finish();
        products.finish();

        // a member set by the server's own call: the Me tab's card shows the expiry
        server.setMember(userId, true);
        tap(home.findViewById(R.id.ll_talk));
        // the Talk tab's check of the user has answered: the app keeps it
        assertTrue(Host.runUntil(() -> KuyuApplication.sp.getString("AppCommonConfig", null) != null, 10000));
        tap(home.findViewById(R.id.ll_setting));
        // memberEnd is in milliseconds and is formatted month-day-year in the JVM's default zone.
        // This pattern must match the one the app uses on the card.
        String expiry = new java.text.SimpleDateFormat("MM-dd-yyyy").format(new java.util.Date(server.user(userId).memberEnd));
        assertTrue(Host.runUntil(() -> shows(visible(home).getView(), home.getString(R.string.mine_page_member_valid_xx, expiry)), 3000));
    }
}
