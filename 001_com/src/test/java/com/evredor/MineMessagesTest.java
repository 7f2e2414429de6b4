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

/** A user's page (from the block list) → a private conversation on the IM stand-in, its online dot; the messages list. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineMessagesTest extends MineJobs {

    @Test
    public void aUsersPageOpensAPrivateChatThatSendsAndReceives() throws Exception {
        String me = storedUser();
        String other = server.addUser("13900139003", "other123");
        server.user(other).nickname = "Chatty Cat";
        // The block puts the person on the block list, which is this page's way into their page.
        server.user(me).blocked.add(other);
        // With a follow in place, the page's main button opens a chat.
        server.mine().follow(me, other);

        androidx.fragment.app.FragmentActivity home = mineTab();
        Activity settings = usual(home, "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(listRoot, "Chatty Cat") != null, 10000));
        pass(600);
        tapRow(listRoot, "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity page = Host.start(Host.nextStarted());
        assertTrue(page instanceof UserHomeDetailActivity);
        // followed: the page's main button sends a message
        View send = page.findViewById(R.id.llOption);
        assertTrue(Host.runUntil(() -> find(page.getWindow().getDecorView(), "Chatty Cat") != null && send.isShown(), 10000));
        pass(600);
        send.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chat = Host.start(Host.nextStarted());
        assertTrue(chat instanceof ConversationActivity);
        View root = chat.getWindow().getDecorView();
        // it opens with no failure: the stranger count is answered too
        assertTrue(Host.runUntil(() -> server.served().contains("GET /imv1/msg/state"), 10000));
        pass(1000);
        assertNotEquals(chat.getString(R.string.error_commom_1001), toastText());
        // the partner's client is not connected: the dot by their name says offline
        assertTrue(Host.runUntil(() -> dot(chat) == 0xFF7E8C70, 10000));

        // an empty message isn't sent
        EditText edit = edit(root);
        View sendButton = find(root, "Send");
        // The count before the empty send; if it is unchanged afterwards, nothing was stored.
        int kept = io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, other).size();
        sendButton.performClick();
        pass(500);
        assertEquals(kept, io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, other).size());

        edit.setText("Hello Cat");
        sendButton.performClick();
        assertTrue(Host.runUntil(() -> find(root, "Hello Cat") != null, 10000));
        ImServer.send(other, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Hi back"));
        assertTrue(Host.runUntil(() -> find(root, "Hi back") != null, 10000));

        // the chat hands its follow state to its settings
        pass(600);
        // The intent is only checked; the settings page is not started.
        chat.findViewById(R.id.imgMore).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertTrue(Host.nextStarted().getBooleanExtra("isFollowed", false));

        // with the partner connected, the chat opened again says online
        ImServer.connect(other, true);
        pass(600);
        // The first page is still alive, so its button opens a second chat.
        send.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity again = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> dot(again) == 0xFF9E8B47, 10000));
        // opened twice, the chat holds its stranger tip once
        assertEquals(1, io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, other).stream()
                .filter(m -> "app:FriendNotify".equals(m.getObjectName())).count());
        // The partner is disconnected again so the later steps do not depend on the online state.
        ImServer.connect(other, false);

        // the messages list (the Me tab's message icon) names each person, one who only wrote to the user too
        String dora = server.addUser("13900139004", "other123");
        server.user(dora).nickname = "Dora";
        // Dora only writes and is never followed, so her row can come only from the incoming
        // message.
        ImServer.send(dora, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Hi from Dora"));
        pass(600);
        home.findViewById(R.id.imgMessage).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity messages = Host.start(Host.nextStarted());
        View messagesRoot = messages.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(messagesRoot, "Chatty Cat") != null && find(messagesRoot, "Dora") != null, 10000));
        // each row shows its latest text
        assertTrue(find(messagesRoot, "Hi back") != null && find(messagesRoot, "Hi from Dora") != null);
        // opened without an answer, the chat's stranger tip is the newest: the row shows its summary
        pass(600);
        // Opening Dora's chat adds the tip; the messages list stays open underneath and updates.
        tapRow(messagesRoot, "Dora");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Host.start(Host.nextStarted());
        String tip = messages.getString(R.string.stranger_message_limit);
        assertTrue(Host.runUntil(() -> find(messagesRoot, tip) != null, 10000));
        Host.screenshot(messagesRoot, "messages-list");
    }

    /** The colour of the chat's online dot. */
    static int dot(Activity chat) {
        android.graphics.drawable.Drawable d = chat.findViewById(R.id.imgState).getBackground();
        return d instanceof android.graphics.drawable.GradientDrawable
                ? ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor() : 0;
    }

    /**
     * Returns the first shown EditText, depth first, or null when there is none.
     */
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
