/*
 * Starts WXEntryActivity with an intent built the way WeChat sends one for a ShowMessageFromWX
 * request, then checks where the message's JSON messageExt routes the app. A contestVoteList type
 * must start MateVoteActivity while the study home keeps its course tab visible. An empty JSON
 * object must start the splash. fromWeChat packs the request into a Bundle and adds the SDK's
 * routing extras, with a checksum computed by the SDK over the same content, SDK version and
 * package.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evredor.course.ui.fragment.home.CourseTableFragment;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.mate.MateVoteActivity;
import com.evredor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** WeChat's callback screen, started as WeChat starts it, routes the app's messages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WeChatCallbackTest extends Jobs {

    @Test
    public void weChatsMessageCallbackRoutesAContestMessageToItsPage() {
        storedUser();
        FragmentActivity home = studyHome();
        // setup() creates, starts and resumes the entry screen; after routing, the screen finishes
        // itself, which the next assertion checks.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("{\"type\":\"contestVoteList\"}")).setup();
        assertTrue(entry.get().isFinishing());
        // The start request can follow background work, so the looper runs for up to 3 s until one
        // is queued; nextStarted then takes it off the queue.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertEquals(MateVoteActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Routing must leave the home screen's visible fragment unchanged.
        assertEquals(CourseTableFragment.class, visible(home).getClass());

        // a message without a type opens the app from its splash
        entry.newIntent(fromWeChat("{}"));
        // newIntent delivers the second message to the same entry activity, and its start request
        // is read at once, without waiting.
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /** The intent that WeChat sends when a person opens the app's message in it. */
    static Intent fromWeChat(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        Bundle extras = new Bundle();
        req.toBundle(extras);
        // The content, SDK version and package name given to the extras must equal the arguments
        // of the checksum call, or the two no longer match.
        String content = "weixin://sendreq?appid=WX_APP_ID_PLACEHOLDER";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
    }
}
