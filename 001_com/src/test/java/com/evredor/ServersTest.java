package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs on the servers around the API: the AI chat's socket, uploads, the version check, system entries. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ServersTest extends Jobs {

    @Test
    public void aTextTurnInTheAiChatGetsTheServersReplyAndCostsACoin() throws Exception {
        String userId = storedUser();
        server.user(userId).partnerId = 1;
        server.user(userId).coins = 1;
        FragmentActivity home = studyHome();
        home.findViewById(R.id.imgTalk).performClick();
        Intent talk = Host.nextStarted();
        assertEquals(FreeTalkActivity.class.getName(), talk.getComponent().getClassName());
        Activity chat = Host.start(talk);
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Hi user" + userId + ", I am Amy. What shall we talk about?"), 5000));

        ((EditText) chat.findViewById(R.id.edit_btn)).setText("I like green apples");
        chat.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "You said \"I like green apples\" (4 words). Tell me more!"), 5000));
        // that turn took the last coin: the input gives way to the recharge bar
        assertEquals(0, server.user(userId).coins);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_recharge_action).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.cl_bottom_action).getVisibility());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
