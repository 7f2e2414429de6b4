package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.evredor.host.Host;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.message.module.AddFriendMessage;
import com.evredor.rongyun.message.module.CustomFriendNotifyMessage;
import com.evredor.rongyun.ui.activity.PrivateChatDetailActivity;
import com.evredor.rongyun.ui.activity.UserNoteActivity;
import com.evredor.utils.Constants.AppCommonConfig;

import org.junit.Test;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** A chat from the messages list → its details → the person's page: a note (kept by the server), a friend request, a friend deleted; then a block from the details that stops the person's messages until it is lifted; the person's friend request agreed in the chat. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineFriendsTest extends MineJobs {

    @Test
    public void aNoteAFriendRequestAFriendDeletedAndABlockFromTheChatDetails() throws Exception {
        String me = storedUser();
        String cat = server.addUser("13900139003", "other123");
        server.user(cat).nickname = "Chatty Cat";
        server.mine().follow(me, cat);

        FragmentActivity home = mineTab();
        ImServer.send(cat, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Hi there"));
        pass(600);
        home.findViewById(R.id.imgMessage).performClick();
        Activity messages = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(messages.getWindow().getDecorView(), "Chatty Cat") != null, 10000));
        pass(600);
        tapRow(messages.getWindow().getDecorView(), "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chat = Host.start(Host.nextStarted());
        pass(1000);
        chat.findViewById(R.id.imgMore).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity details = Host.start(Host.nextStarted());
        assertTrue(details instanceof PrivateChatDetailActivity);
        Activity page = userPage(details);

        // the note: an empty one (typed, then cleared) can't be saved, a new one is stored
        more(page, page.getString(R.string.modify_the_remark));
        Activity note = Host.start(Host.nextStarted());
        assertTrue(note instanceof UserNoteActivity);
        EditText name = note.findViewById(R.id.etName);
        View save = note.findViewById(R.id.tv_right);
        name.setText("Cat");
        name.setText("");
        assertFalse(save.isClickable());
        name.setText("Cat from school");
        pass(600);
        save.performClick();
        assertTrue(Host.runUntil(() -> "Cat from school".equals(server.user(me).notes.get(cat)), 10000));
        // the app started afresh (its notes gone from memory, as on another device): the server gives the note back
        java.lang.reflect.Field config = AppCommonConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
        studyHome();
        Activity noted = userPage(details);
        assertTrue(Host.runUntil(() -> find(noted.getWindow().getDecorView(), "Cat from school") != null, 10000));
        Host.screenshot(noted.getWindow().getDecorView(), "friend-note");

        // a friend request reaches the person asked
        more(page, page.getString(R.string.Add_v2));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && top().findViewById(R.id.tvConfirm) != null, 10000));
        ((EditText) top().findViewById(R.id.etContent)).setText("Let's be friends");
        top().findViewById(R.id.tvConfirm).performClick();
        assertTrue(Host.runUntil(() -> server.user(cat).friendApplications.contains(me), 10000));

        // accepted, then deleted from the page
        server.user(me).friends.add(cat);
        server.user(cat).friends.add(me);
        ImServer.send(cat, Conversation.ConversationType.PRIVATE, me, new CustomFriendNotifyMessage(cat, "agreeFriendRequest", "Chatty Cat", ""));
        pass(1000);
        Activity friendPage = userPage(details);
        more(friendPage, friendPage.getString(R.string.Delete_this_friend));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && top().findViewById(R.id.btn_pos) != null, 10000));
        top().findViewById(R.id.btn_pos).performClick();
        assertTrue(Host.runUntil(() -> !server.user(me).friends.contains(cat) && !server.user(cat).friends.contains(me), 10000));

        // blocked from the chat details, then listed in the block list
        pass(600);
        details.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 3000));
        tap(top(), details.getString(R.string.Confirm));
        assertTrue(Host.runUntil(() -> server.user(me).blocked.contains(cat) && ImServer.blacklist(me).contains(cat), 10000));
        Activity settings = usual(home, "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(list.getWindow().getDecorView(), "Chatty Cat") != null, 10000));

        // the blocked person's message doesn't arrive; unblocked from the details, the next one does
        ImServer.send(cat, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Still there?"));
        pass(600);
        assertFalse(arrived(cat, "Still there?"));
        details.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && top().findViewById(R.id.btn_pos) != null, 3000));
        top().findViewById(R.id.btn_pos).performClick();
        assertTrue(Host.runUntil(() -> !ImServer.blacklist(me).contains(cat), 10000));
        ImServer.send(cat, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("Back again"));
        assertTrue(Host.runUntil(() -> arrived(cat, "Back again"), 10000));

        // the person asks to be friends from the user's page (her client sends the request, her page stores it);
        // agreed in the chat, both list each other as friends and nothing is pending
        server.user(me).friendApplications.add(cat);
        ImServer.send(cat, Conversation.ConversationType.PRIVATE, me, AddFriendMessage.obtain("Chatty Cat", "", cat, "Let's be friends", "receiveFriendRequest"));
        pass(600);
        tapRow(messages.getWindow().getDecorView(), "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity asked = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(asked.getWindow().getDecorView(), "Agree") != null, 10000));
        Host.screenshot(asked.getWindow().getDecorView(), "friend-request");
        pass(600);
        tap(asked.getWindow().getDecorView(), "Agree");
        assertTrue(Host.runUntil(() -> server.user(me).friends.contains(cat) && server.user(cat).friends.contains(me)
                && server.user(me).friendApplications.isEmpty() && asked.findViewById(R.id.tvAgree) == null
                && find(asked.getWindow().getDecorView(), "Not friends yet") == null, 10000));
        Host.screenshot(asked.getWindow().getDecorView(), "friend-agreed");
        assertTrue(ImServer.received(cat).stream().anyMatch(m -> m instanceof CustomFriendNotifyMessage
                && "agreeFriendRequest".equals(((CustomFriendNotifyMessage) m).getType()) && me.equals(((CustomFriendNotifyMessage) m).getUserId())));

        // signed out and in again, the friends the server lists are stored with their names: the contacts page
        // shows a friend by name (the agreed one by the note given above)
        String dog = server.addUser("13900139004", "other123");
        server.user(dog).nickname = "Daring Dog";
        server.user(me).friends.add(dog);
        pass(1100);
        settings.findViewById(R.id.tvLogout).performClick();
        tap(top(), settings.getString(R.string.Confirm));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Host.nextStarted();
        FragmentActivity login = (FragmentActivity) Host.start(throughSplash());
        login.findViewById(R.id.tv_change).performClick();
        Host.runUntil(() -> current(login) instanceof com.evredor.fragments.LoginRegister.PasswordLoginFragment, 2000);
        ((android.widget.CheckBox) current(login).getView().findViewById(R.id.cb_check)).setChecked(true);
        int served = server.served().size();
        MineAccountTest.signIn(current(login).getView(), "13900139000", "secret123");
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity study = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> server.served().subList(served, server.served().size()).stream().anyMatch(r -> r.endsWith(" /imv1/friend/list")), 10000));
        pass(1000);
        // no page a person reaches opens the contacts page, so it is started as its menu entry would start it
        Activity contacts = Host.start(new android.content.Intent(study, com.evredor.rongyun.ui.activity.ContactsActivity.class));
        assertTrue(Host.runUntil(() -> find(contacts.getWindow().getDecorView(), "Daring Dog") != null
                && find(contacts.getWindow().getDecorView(), "Cat from school") != null, 10000));
        Host.screenshot(contacts.getWindow().getDecorView(), "friend-contacts");
    }

    /** Whether the app's IM store holds this text from the person. */
    static boolean arrived(String from, String text) {
        return io.rong.imlib.RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, from).stream()
                .anyMatch(m -> m.getContent() instanceof TextMessage && text.equals(((TextMessage) m.getContent()).getContent()));
    }

    /** The person's page, from the chat details. */
    static Activity userPage(Activity details) {
        pass(600);
        details.findViewById(R.id.llPersonInfo).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity page = Host.start(Host.nextStarted());
        assertTrue(page instanceof UserHomeDetailActivity);
        assertTrue(Host.runUntil(() -> find(page.getWindow().getDecorView(), "Chatty Cat") != null, 10000));
        return page;
    }

    /** Taps this entry of the page's "more" sheet. */
    static void more(Activity page, String entry) {
        pass(600);
        page.findViewById(R.id.imageRight).performClick();
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && find(top(), entry) != null, 3000));
        tapRow(top(), entry);
        pass(700);
    }
}
