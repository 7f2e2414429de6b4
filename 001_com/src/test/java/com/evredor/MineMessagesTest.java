package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evredor.host.Host;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.activity.ConversationActivity;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;

/** A user's page (from the block list) → a private conversation on the IM stand-in. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineMessagesTest extends MineJobs {

    @Test
    public void aUsersPageOpensAPrivateChatThatSendsAndReceives() throws Exception {
        String me = storedUser();
        String other = server.addUser("13900139003", "other123");
        server.user(other).nickname = "Chatty Cat";
        server.user(me).blocked.add(other);
        server.mine().follow(me, other);

        Activity settings = usual(mineTab(), "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(listRoot, "Chatty Cat") != null, 5000));
        pass(600);
        tapRow(listRoot, "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity page = Host.start(Host.nextStarted());
        assertTrue(page instanceof UserHomeDetailActivity);
        // followed: the page's main button sends a message
        View send = page.findViewById(R.id.llOption);
        assertTrue(Host.runUntil(() -> find(page.getWindow().getDecorView(), "Chatty Cat") != null && send.isShown(), 5000));
        pass(600);
        send.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chat = Host.start(Host.nextStarted());
        assertTrue(chat instanceof ConversationActivity);
        View root = chat.getWindow().getDecorView();
        // it opens with no failure: the stranger count is answered too
        assertTrue(Host.runUntil(() -> server.served().contains("GET /imv1/msg/state"), 5000));
        pass(1000);
        assertNotEquals(chat.getString(R.string.error_commom_1001), toastText());

        // an empty message isn't sent
        EditText edit = edit(root);
        View sendButton = find(root, "Send");
        int kept = io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, other).size();
        sendButton.performClick();
        pass(500);
        assertEquals(kept, io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, other).size());

        edit.setText("Hello Cat");
        sendButton.performClick();
        assertTrue(Host.runUntil(() -> find(root, "Hello Cat") != null, 5000));
        ImServer.send(other, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Hi back"));
        assertTrue(Host.runUntil(() -> find(root, "Hi back") != null, 5000));

        // the chat hands its follow state to its settings
        pass(600);
        chat.findViewById(R.id.imgMore).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertTrue(Host.nextStarted().getBooleanExtra("isFollowed", false));
    }

    static EditText edit(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
