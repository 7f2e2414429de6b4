/*
 * Exercises the owner side of a live room opened from the Talk tab. The stored user owns the room,
 * the test server holds its state, and ImServer carries the room's messages, which last reads back
 * per user. The first test writes a white board from the settings sheet. The second runs one long
 * sequence on one room screen in which each step relies on the state the previous steps left. The
 * member is seated, muted, forbidden and removed. The seats are cleared and offered again.
 * Renewal, billing, backpack, borders and finishing follow. openSettings reopens the settings
 * sheet for steps that pick an option by cell index.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;
import com.evredor.talklive.activity.FinishLiveActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.fragment.PackageAvatarFragment;
import com.evredor.talklive.fragment.PackageGiftFragment;
import com.evredor.talklive.bean.TalkRoomMessage;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;

import org.junit.Test;

/** The Talk tab: the owner runs the own room: seats an applicant and mutes the seat, forbids the member to talk, edits the notice, follows a new application and its applicant leaving, clears the seats (the notice shown once), invites to a seat and a friend to the room, renews the room, edits its description, sees a member's gift in the billing and the backpack, finishes it. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TalkRoomOwnerTest extends TalkJobs {

    @Test
    public void theOwnerWritesTheFirstWhiteBoardOfANewRoom() {
        String userId = storedUser();
        // The stored user owns the room, so the owner bar's settings button can be used below.
        TalkRoutes.Room room = server.talk().addRoom(userId, "Owner's corner", "", TalkRoutes.LIVE);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 10000));
        // Counts the board requests served so far, before the room is entered. A later count above
        // this baseline shows that the room screen asked for the board itself.
        long boards = server.served().stream().filter(r -> r.endsWith(" /roomTabletList")).count();
        pause();
        rooms.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity talk = (FragmentActivity) Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> texts(talk).contains("Owner's corner"), 10000));
        // the room's (empty) board has come, which the settings hand to the board's page
        assertTrue(Host.runUntil(() -> server.served().stream().filter(r -> r.endsWith(" /roomTabletList")).count() > boards, 10000));
        // The condition never holds, so this lets the screen run the full 700 ms before the
        // settings tap.
        Host.runUntil(() -> false, 700);
        talk.findViewById(R.id.llOwner).findViewById(R.id.imgSetting).performClick();
        // A short run lets the dialog fragment tagged "roomSetting" attach before its dialog is
        // looked up.
        Host.runUntil(() -> false, 300);
        GridView options = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("roomSetting")).getDialog().findViewById(R.id.gvOption);
        assertTrue(Host.runUntil(() -> texts(options).contains("White board"), 10000));
        // The option's cell position is not fixed, so the cells are walked from the first until
        // one reads "White board".
        View item = options.getChildAt(0);
        while (!texts(item).contains("White board")) item = options.getChildAt(options.indexOfChild(item) + 1);
        pause();
        options.performItemClick(item, options.indexOfChild(item), 0);
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity write = Host.start(Host.nextStarted());
        ((EditText) write.findViewById(R.id.etTitle)).setText("Today's words");
        ((EditText) write.findViewById(R.id.etContent)).setText("Hello, how are you?");
        pause();
        // tv_right saves. The server's room must then hold both fields, and the write screen must
        // be finishing.
        write.findViewById(R.id.tv_right).performClick();
        assertTrue(Host.runUntil(() -> "Hello, how are you?".equals(room.boardText) && write.isFinishing(), 10000));
        assertEquals("Today's words", room.boardTitle);
        View board = talk.findViewById(R.id.llWriteBroad);
        // The board strip on the room screen must show the new title without the room being
        // reopened.
        assertTrue(Host.runUntil(() -> board.isShown() && texts(board).contains("Today's words"), 10000));
    }

    @Test
    public void theOwnerSeatsAnApplicantMutesAndForbidsTalkEditsTheNoticeAndFinishes() throws Exception {
        String userId = storedUser();
        // A second account joins and applies before the tab loads, so the room opens with one
        // waiting application.
        String memberId = server.addUser("13900139002", "member123");
        String member = server.user(memberId).nickname;
        TalkRoutes.Room room = server.talk().addRoom(userId, "Owner's corner", "Be kind", TalkRoutes.LIVE);
        server.talk().join(room, memberId);
        server.talk().apply(room, memberId);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 10000));
        pause();
        rooms.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity talk = (FragmentActivity) Host.start(Host.nextStarted());
        assertTrue(talk instanceof TalkRoomActivity);
        // The member joins the room's chat once the screen has started; what the member then
        // receives is read back through last.
        ImServer.join(room.id, memberId);

        // one application waits; the owner accepts it from the list
        TextView applyList = talk.findViewById(R.id.tvApplyList);
        // The count "1" and the new-application dot both come from the application queued before
        // the room opened.
        assertTrue(Host.runUntil(() -> "1".equals(applyList.getText().toString())
                && talk.findViewById(R.id.imgNewApply).isShown(), 10000));
        pause();
        applyList.performClick();
        Host.runUntil(() -> false, 300);
        Dialog applications = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("applyList")).getDialog();
        RecyclerView rows = applications.findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> rows.getChildCount() == 1 && texts(rows).contains(member), 10000));
        TextView accept = rows.getChildAt(0).findViewById(R.id.tvAccept);
        accept.performClick();
        // The server numbers seats from 1, and the member must hold seat 1 and have received at
        // least one message before last reads it.
        assertTrue(Host.runUntil(() -> TalkRoutes.seatOf(room, memberId) == 1 && !ImServer.received(memberId).isEmpty(), 10000));
        // the done label reads on the white sheet
        assertTrue(Host.runUntil(() -> "Accepted".equals(accept.getText().toString()), 10000));
        assertReadable(accept);
        // The newest message to the member must be of type "3" and addressed to the member.
        TalkRoomMessage accepted = (TalkRoomMessage) last(memberId);
        assertEquals("3", accepted.getType());
        assertEquals(memberId, accepted.getToUserId());

        // the seat shows the member; the owner mutes it from the seat's options
        RecyclerView seats = talk.findViewById(R.id.rvMicroPosition);
        // All TalkRoutes.SEATS seats must be laid out, and the first, at list index 0, must show
        // the member while the pending count drops to "0".
        assertTrue(Host.runUntil(() -> seats.getChildCount() == TalkRoutes.SEATS && texts(seats.getChildAt(0)).contains(member)
                && "0".equals(applyList.getText().toString()), 10000));
        applications.dismiss();
        pause();
        seats.getChildAt(0).performClick();
        Dialog options = Host.shownDialog();
        assertTrue(options.findViewById(R.id.mutedView).isShown());
        options.findViewById(R.id.mutedView).performClick();
        // The server flags seat 1, the member's seat, which the screen shows at list index 0; the
        // member's latest message must turn to type "9".
        assertTrue(Host.runUntil(() -> room.muted[1] && "9".equals(((TalkRoomMessage) last(memberId)).getType()), 10000));
        assertTrue(Host.runUntil(() -> seats.getChildAt(0).findViewById(R.id.mutedLayout).isShown(), 10000));
        options.dismiss();

        // the audience: the member's profile from the room's strip, forbidden to talk for a while
        pause();
        talk.findViewById(R.id.llParticipates).performClick();
        Dialog audience = Host.shownDialog();
        assertTrue(Host.runUntil(() -> audience.findViewById(R.id.rvMember) != null
                && ((RecyclerView) audience.findViewById(R.id.rvMember)).getChildCount() == 1, 10000));
        ((RecyclerView) audience.findViewById(R.id.rvMember)).getChildAt(0).performClick();
        Dialog profile = Host.shownDialog();
        assertTrue(Host.runUntil(() -> texts(profile.getWindow().getDecorView()).contains(member), 10000));
        pause();
        profile.findViewById(R.id.imgMore).performClick();
        Dialog profileOptions = Host.shownDialog();
        pause();
        profileOptions.findViewById(R.id.prohibitView).performClick();
        RecyclerView lengths = Host.shownDialog().findViewById(R.id.rvTime);
        // The length picker offers three rows; the first must be recorded on the server as "10
        // minutes".
        assertTrue(Host.runUntil(() -> lengths.getChildCount() == 3, 10000));
        pause();
        lengths.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> "10 minutes".equals(room.prohibited.get(memberId)), 10000));
        assertTrue(Host.runUntil(() -> "27".equals(((TalkRoomMessage) last(memberId)).getType()), 10000));
        // removing the member, once confirmed, sends the room a removal of its own ("22"), not a seat's acceptance
        pause();
        profileOptions.findViewById(R.id.kickOutView).performClick();
        View confirm = Host.shownDialog().getWindow().getDecorView();
        // The confirm text names the member by the nickname read from the server account earlier.
        assertTrue(texts(confirm).contains("Remove " + member + " from the room?"));
        pause();
        Host.screenshot(confirm, "talk-room-remove-confirm");
        CourseChoiceTest.withText(confirm, "Okay").performClick();
        assertTrue(Host.runUntil(() -> "22".equals(((TalkRoomMessage) last(memberId)).getType()), 10000));
        assertEquals(memberId, ((TalkRoomMessage) last(memberId)).getToUserId());
        profileOptions.dismiss();
        profile.dismiss();
        audience.dismiss();

        // the owner edits the notice from the title; the member gets it
        pause();
        talk.findViewById(R.id.tvTitle).performClick();
        Dialog detail = Host.shownDialog();
        ((EditText) detail.findViewById(R.id.etNotice)).setText("Seats open at eight");
        detail.findViewById(R.id.tvConfirm).performClick();
        // Waits on both the server's notice and the member's message, as the two arrive
        // separately.
        assertTrue(Host.runUntil(() -> "Seats open at eight".equals(room.notice) && "102".equals(((TalkRoomMessage) last(memberId)).getType()), 10000));
        TalkRoomMessage notice = (TalkRoomMessage) last(memberId);
        assertEquals("102", notice.getType());
        assertEquals("Seats open at eight", notice.getText());
        // The colon after "Room notice" is the full-width one, and it must match the screen's text
        // exactly.
        assertTrue(Host.runUntil(() -> texts(talk).contains("Room notice：Seats open at eight"), 10000));

        // another member asks for a seat (the member's app tells the room): the count and dot follow; once gone, the list drops him
        String otherId = server.addUser("13900139003", "member456");
        server.talk().apply(room, otherId);
        // Built as the other member's app would send it, typed "20", and sent into the room's
        // chat-room conversation.
        TalkRoomMessage applied = new TalkRoomMessage("", server.user(otherId).nickname, otherId, "30");
        applied.setType("20");
        ImServer.send(otherId, Conversation.ConversationType.CHATROOM, room.id, applied);
        assertTrue(Host.runUntil(() -> "1".equals(applyList.getText().toString()) && talk.findViewById(R.id.imgNewApply).isShown(), 10000));
        server.talk().leave(room, otherId);
        // The identical message is sent again after the leave. The count falling to "0" and the
        // dot hiding therefore follow the server's list, not the message body.
        ImServer.send(otherId, Conversation.ConversationType.CHATROOM, room.id, applied);
        assertTrue(Host.runUntil(() -> "0".equals(applyList.getText().toString()) && !talk.findViewById(R.id.imgNewApply).isShown(), 10000));
        pause();
        applyList.performClick();
        Host.runUntil(() -> false, 300);
        RecyclerView left = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("applyList")).getDialog().findViewById(R.id.rvList);
        // One row remains, and it must not be the departed applicant's.
        assertTrue(Host.runUntil(() -> left.getChildCount() == 1 && !texts(left).contains(server.user(otherId).nickname), 10000));
        ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("applyList")).dismiss();

        // everyone off the seats from the settings: the seats empty and the member hears it
        GridView settings = openSettings(talk);
        // The first settings cell clears all seats; btn_pos confirms the prompt that follows.
        settings.performItemClick(settings.getChildAt(0), 0, 0);
        Host.shownDialog().findViewById(R.id.btn_pos).performClick();
        // seatOf returns 0 for a member with no seat; the member's latest message must be type
        // "19".
        assertTrue(Host.runUntil(() -> TalkRoutes.seatOf(room, memberId) == 0 && "19".equals(((TalkRoomMessage) last(memberId)).getType())
                && !texts(seats).contains(member), 10000));
        // the notice stays once in the chat
        Host.runUntil(() -> false, 500);
        // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one
        // counts the notice: one notice gives two pieces, and so 1.
        assertEquals(1, texts(talk.findViewById(R.id.rvMessage)).split("Room notice：Seats open at eight", -1).length - 1);

        // an empty seat's invite: the audience listed, the member asked to that seat
        pause();
        // List index 1 is the second seat, empty after the clearing.
        seats.getChildAt(1).performClick();
        Dialog seatOptions = Host.shownDialog();
        pause();
        seatOptions.findViewById(R.id.inviteView).performClick();
        Host.runUntil(() -> false, 300);
        RecyclerView listeners = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("microInviteListDialog")).getDialog().findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> listeners.getChildCount() == 1 && texts(listeners).contains(member), 10000));
        listeners.getChildAt(0).findViewById(R.id.tvOption).performClick();
        assertTrue(Host.runUntil(() -> "5".equals(((TalkRoomMessage) last(memberId)).getType()), 10000));
        // The invite names seat position "2", one more than the list index tapped.
        assertEquals("2", ((TalkRoomMessage) last(memberId)).getPosition());
        ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("microInviteListDialog")).dismiss();

        // a friend invited from the audience list
        String friendId = server.addUser("13900139004", "friend789");
        server.mine().follow(userId, friendId);
        // Both users follow each other before the list opens; the list must then hold just this
        // friend.
        server.mine().follow(friendId, userId);
        pause();
        talk.findViewById(R.id.llParticipates).performClick();
        Host.shownDialog().findViewById(R.id.llInvite).performClick();
        Host.runUntil(() -> false, 300);
        RecyclerView friends = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("inviteListFragment")).getDialog().findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> friends.getChildCount() == 1 && texts(friends).contains(server.user(friendId).nickname), 10000));
        TextView invite = friends.getChildAt(0).findViewById(R.id.tvAccept);
        invite.performClick();
        // The invite must both reach the friend and relabel the row's button.
        assertTrue(Host.runUntil(() -> !ImServer.received(friendId).isEmpty() && "Already invited".equals(invite.getText().toString()), 10000));
        assertReadable(invite);
        assertEquals("17", ((TalkRoomMessage) last(friendId)).getType());
        assertEquals(room.id, ((TalkRoomMessage) last(friendId)).getRoomId());
        ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("inviteListFragment")).dismiss();

        // the room renewed for a week with the owner's room cards
        server.talk().setHost(userId, TalkRoutes.APPROVED);
        server.talk().addRoomCards(userId, 3);
        settings = openSettings(talk);
        // The second settings cell opens the room information sheet, whose remaining time reads "0
        // days" before renewal.
        settings.performItemClick(settings.getChildAt(1), 1, 1);
        Dialog info = Host.shownDialog();
        TextView time = info.findViewById(R.id.tvRenewContent);
        assertTrue(Host.runUntil(() -> "0 days".equals(time.getText().toString()), 10000));
        pause();
        info.findViewById(R.id.tvRenew).performClick();
        Dialog renew = Host.shownDialog();
        assertEquals("3", ((TextView) renew.findViewById(R.id.tvBalance)).getText().toString());
        renew.findViewById(R.id.rbWeek).performClick();
        pause();
        renew.findViewById(R.id.tvRenew).performClick();
        // A week must cost one card: 3 before and 2 after, with the remaining time reading "7
        // days".
        assertTrue(Host.runUntil(() -> "7 days".equals(time.getText().toString()) && !renew.isShowing(), 10000));
        assertEquals(2, server.talk().roomCards(userId));
        // the description edited in the same sheet; the title stays
        info.findViewById(R.id.tvEditDesc).performClick();
        ((EditText) info.findViewById(R.id.etDescContent)).setText("Travel talk every evening");
        pause();
        // The second tap on tvEditDesc saves the text; the first tap, above, opened the field.
        info.findViewById(R.id.tvEditDesc).performClick();
        assertTrue(Host.runUntil(() -> "Travel talk every evening".equals(room.introduction), 10000));
        // Only the description changes; the title given when the room was added stays.
        assertEquals("Owner's corner", room.title);
        info.dismiss();

        // the member gives the owner two roses: the owner's billing lists them
        server.clockIn().addGift("Rose", 10);
        // The member gives two of the gift in this room, so the billing row must read "Received 2
        // Rose".
        server.clockIn().give(memberId, userId, "1", 2, room.id);
        settings = openSettings(talk);
        // The fourth settings cell opens the billing screen, which must hold one row naming the
        // member.
        settings.performItemClick(settings.getChildAt(3), 3, 3);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity billing = Host.start(Host.nextStarted());
        RecyclerView gifts = billing.findViewById(R.id.recycler);
        assertTrue(Host.runUntil(() -> gifts.getChildCount() == 1 && texts(gifts).contains(member) && texts(gifts).contains("Received 2 Rose"), 10000));
        billing.finish();

        // the backpack: no avatar borders yet, so its page says so; the roses among the clock-in gifts
        settings = openSettings(talk);
        // The fifth cell opens the backpack; with no borders yet, its avatar page must show the
        // empty tip.
        settings.performItemClick(settings.getChildAt(4), 4, 4);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity backpack = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> texts(MineJobs.page(backpack, PackageAvatarFragment.class)).contains(backpack.getString(R.string.empty_no_content_tip)), 10000));
        Host.screenshot(backpack.getWindow().getDecorView(), "talk-room-backpack-empty");
        // Switches the backpack to its clock-in gift page, where the roses must be listed.
        CourseChoiceTest.tapRow(backpack.getWindow().getDecorView(), backpack.getString(R.string.clock_in_gift));
        assertTrue(Host.runUntil(() -> texts(MineJobs.page(backpack, PackageGiftFragment.class)).contains("Rose\n"), 10000));
        // A one-second run before the screenshot lets the page finish drawing.
        Host.runUntil(() -> false, 1000);
        Host.screenshot(backpack.getWindow().getDecorView(), "talk-room-backpack-gifts");
        backpack.finish();

        // two avatar borders given to the owner: a second tap puts the lasting one on, the host's seat shows it, a third takes
        // it off; the expired one is refused by the app
        String gold = server.talk().addBorder(userId, "Gold ring", picture(), System.currentTimeMillis() + 3 * 86400000L);
        server.talk().addBorder(userId, "Old ring", picture(), System.currentTimeMillis() - 60000);
        settings = openSettings(talk);
        settings.performItemClick(settings.getChildAt(4), 4, 4);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity borders = Host.start(Host.nextStarted());
        RecyclerView held = MineJobs.page(borders, PackageAvatarFragment.class).findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> held.getChildCount() == 2 && texts(held).contains("Gold ring"), 10000));
        ImageView hostBorder = talk.findViewById(R.id.llHost).findViewById(R.id.img_prop);
        held.getChildAt(0).performClick();
        // Pauses between taps, because pause exists so that taps closer than 500 ms apart aren't
        // counted as one.
        pause();
        held.getChildAt(0).performClick();
        // The server must record the gold border as worn, and the host seat's image must be shown
        // with a drawable.
        assertTrue(Host.runUntil(() -> gold.equals(server.talk().wornBorder(userId)) && hostBorder.isShown() && hostBorder.getDrawable() != null, 10000));
        Host.screenshot(talk.getWindow().getDecorView(), "talk-room-border-worn");
        pause();
        // A third tap takes it off: the server must record no worn border, and the seat image must
        // hide.
        held.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> server.talk().wornBorder(userId) == null && !hostBorder.isShown(), 10000));
        pause();
        held.getChildAt(1).performClick();
        pause();
        held.getChildAt(1).performClick();
        // The expired border's second tap must show this toast.
        assertEquals("道具已过期", toastText());
        Host.runUntil(() -> false, 500);
        // Half a second later the server must still record no worn border.
        assertEquals(null, server.talk().wornBorder(userId));
        borders.finish();

        // the owner finishes the room from More: its figures show
        pause();
        talk.findViewById(R.id.imgMore).performClick();
        // More's exit entry must finish the room on the server and ask for the finish screen.
        Host.shownDialog().findViewById(R.id.llExit).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity finish = Host.start(Host.nextStarted());
        assertTrue(finish instanceof FinishLiveActivity);
        assertEquals(TalkRoutes.FINISHED, room.status);
        // Both figures must read one, as the member was the room's only other user.
        assertEquals("1", ((TextView) finish.findViewById(R.id.tvWatch)).getText().toString());
        assertEquals("1", ((TextView) finish.findViewById(R.id.tvPersonNum)).getText().toString());
        assertTrue(talk.isFinishing());
    }

    /** The owner's room settings sheet, its options laid out. */
    private static GridView openSettings(FragmentActivity talk) {
        // Pauses first so the settings tap isn't merged with a tap made just before it.
        pause();
        talk.findViewById(R.id.llOwner).findViewById(R.id.imgSetting).performClick();
        Host.runUntil(() -> false, 300);
        // Looked up by the fragment tag "roomSetting" once a 300 ms run has let it attach.
        GridView options = ((DialogFragment) talk.getSupportFragmentManager().findFragmentByTag("roomSetting")).getDialog().findViewById(R.id.gvOption);
        // Callers pick cells by index, so more than one cell must be laid out before the sheet is
        // returned.
        assertTrue(Host.runUntil(() -> options.getChildCount() > 1, 10000));
        pause();
        return options;
    }

    /** A border's picture: a small gold PNG. */
    private static byte[] picture() {
        // An 8×8 bitmap filled with one opaque colour.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFC107);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The label's text colour differs from its background's. */
    private static void assertReadable(TextView label) {
        // Reads the label's background as a GradientDrawable and takes the default colour of its
        // colour list.
        int fill = ((android.graphics.drawable.GradientDrawable) label.getBackground()).getColor().getDefaultColor();
        // The fill must not be fully transparent and must differ from the label's current text
        // colour.
        assertTrue(android.graphics.Color.alpha(fill) > 0 && fill != label.getCurrentTextColor());
    }

    /**
     * The newest message the user received through ImServer.
     */
    private static Object last(String userId) {
        java.util.List<?> got = ImServer.received(userId);
        // The list must not be empty: a size of 0 gives index -1, and get throws.
        return got.get(got.size() - 1);
    }
}
