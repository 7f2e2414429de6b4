package com.evredor;

import static com.evredor.CourseChoiceTest.enrolled;
import static com.evredor.CourseChoiceTest.next;
import static com.evredor.MembershipTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.evredor.freeTalk.ui.activity.NativeAIChatActivity;
import com.evredor.host.Host;

import org.junit.Test;

/** The membership offer: shown on the home page when the server says so; "Quick experience" opens the AI chat. */
public class OfferClaimTest extends Jobs {

    static Dialog offer() {
        Dialog dialog = Host.shownDialog();
        // A shown dialog counts as the offer only when it holds tvComplete, so any other dialog,
        // or none, gives null.
        return dialog != null && dialog.findViewById(R.id.tvComplete) != null ? dialog : null;
    }

    @Test
    public void theOfferOpensOnTheHomePageAndQuickExperienceOpensTheAiChat() {
        String userId = storedUser();
        enrolled(userId).receivedMember = true;
        server.membership().addExperienceScene("ENG", 7, 71, "At the cafe", "Order a coffee", 3, "Anna");
        studyHome();
        assertTrue(Host.runUntil(() -> offer() != null, 10000));

        tap(offer().findViewById(R.id.tvComplete));
        Activity chat = next();
        assertTrue(chat instanceof NativeAIChatActivity);
        assertEquals("Order a coffee", chat.getIntent().getStringExtra("title"));
        // Each recorded experience is an array with the user id at index 0 and the language at
        // index 2.
        assertEquals(userId, server.membership().experiences().get(0)[0]);
        assertEquals("ENG", server.membership().experiences().get(0)[2]);
    }

    @Test
    public void withoutAnOfferTheHomePageOpensNoDialog() {
        enrolled(storedUser());
        studyHome();
        // The version request shows that the home page has made its start-up calls. The extra
        // second of waiting on a condition that is never true leaves time for a late dialog before
        // asserting that there is none.
        assertTrue(Host.runUntil(() -> server.served().contains("GET /version/android.json"), 10000));
        Host.runUntil(() -> false, 1000);
        assertNull(offer());
        assertTrue(server.membership().experiences().isEmpty());
    }
}
