/*
 * Runs the Talk tab's banner and partner flow against the test server. The server gets a one-coin
 * account, a banner pointing at a page and one partner, then the tab is opened. The banner's first
 * page must start a web page carrying its URL. The partner row must start the script screen, whose
 * greeting and typed-turn answer are read off the window, and the answer must take the coin.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.WebViewActivity;
import com.evredor.freeTalk.ui.activity.FreeScriptActivity;
import com.evredor.host.Host;
import com.evredor.standin.Account;

import org.junit.Test;

/** The Talk tab's banner opens its page; a partner from the tab's list greets in its script and answers a typed turn. */
public class TalkPartnerTest extends TalkJobs {

    @Test
    public void theBannerOpensItsPageAndAPartnerTalks() {
        String userId = storedUser();
        Account account = server.user(userId);
        // One coin, so the single answered turn below must leave exactly 0.
        account.coins = 1;
        // The URL is built from the "evredor.server" system property, so the "url" extra checked
        // below must match it exactly.
        String page = System.getProperty("evredor.server") + "talk/spring.html";
        server.home().addTalkBanner("", page, true);
        server.home().addTalkPartner(0, "Travel buddy", "Evredor");
        FragmentActivity home = talkTab();

        // the banner opens its page with a title bar
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The banner's pages sit inside its first child; the tap waits until at least one page is
        // laid out.
        assertTrue(Host.runUntil(() -> pages.getChildCount() > 0, 10000));
        pause();
        pages.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent web = Host.nextStarted();
        assertEquals(page, web.getStringExtra("url"));
        Activity webPage = Host.start(web);
        assertTrue(webPage instanceof WebViewActivity);
        webPage.finish();

        // the partner row opens its script: the partner greets
        RecyclerView rows = home.findViewById(R.id.rvPartner);
        // Partners sit in a nested list: one outer row whose own rvPartner holds one item. Both
        // counts must be 1 before the tap, or getChildAt(0) could be null.
        assertTrue(Host.runUntil(() -> rows.getChildCount() == 1
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rvPartner)).getChildCount() == 1, 10000));
        // texts joins every text with a newline, so the partner's name and the line under it read
        // as "Travel buddy\nEvredor".
        assertTrue(texts(rows).contains("Travel buddy\nEvredor"));
        pause();
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rvPartner)).getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity script = Host.start(Host.nextStarted());
        assertTrue(script instanceof FreeScriptActivity);
        View screen = script.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "Hi user" + userId + ", I am Travel buddy. What shall we talk about?"), 15000));

        // an empty message can't be sent; a typed turn is answered for a coin
        EditText input = script.findViewById(R.id.edit_btn);
        // Clearing the field first ties the disabled send button to the empty text, not to the
        // screen's starting state.
        input.setText("");
        assertFalse(script.findViewById(R.id.tv_send).isEnabled());
        input.setText("Where should I go");
        script.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "You said \"Where should I go\" (4 words). Tell me more!"), 15000));
        assertEquals(0, account.coins);
    }
}
