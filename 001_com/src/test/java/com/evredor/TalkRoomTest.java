/*
 * Tests the live rooms reached from the Talk tab under Robolectric, with the test's server and
 * ImServer holding the state that the assertions read. Each test registers users and rooms on the
 * server, opens the tab, taps a room and starts the activity the app asks for. It then drives the
 * room's views and sends TalkRoomMessage objects through ImServer from other users' ids, as their
 * apps would. Results are checked in two places: on screen (texts, toasts, dialogs, drawables) and
 * in the server's and ImServer's records, where last gives the newest message a user received. The
 * private helpers repeat the tap sequences that several steps share.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.standin.TalkRoutes;
import com.evredor.talklive.activity.CoinsRechargeDialogActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.PreferenceUtil;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The Talk tab: join a live room, read and type in its chat, report the owner with a picture, ask for a seat, give a gift, claim a grade task, leave it, open another and move on from its More sheet. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TalkRoomTest extends TalkJobs {

    @Test
    public void aLiveRoomFromTheTabOpensWithItsChatTakesMessagesAndIsLeft() throws Exception {
        // The returned id is the signed-in user's; server.user(userId) reads that account's coins
        // and nickname later.
        String userId = storedUser();
        String ownerId = server.addUser("13900139001", "owner123");
        // The Rose gift costs 6 show-coins: with the 10 set below, one gift leaves 4, and a second
        // one, 6 more than 4, is refused.
        server.clockIn().addGift("Rose", 6);
        server.user(userId).showCoins = 10;
        // The room's notice is later shown in the chat as "Room notice：Speak slowly".
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Coffee talk", "Speak slowly", TalkRoutes.LIVE);
        TalkRoutes.Room tea = server.talk().addRoom(server.addUser("13900139005", "owner456"), "Tea talk", "", TalkRoutes.LIVE);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        // Both live rooms must be listed before a row is looked up.
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 2, 10000));
        // withText finds a view with the title inside the list, and findContainingItemView climbs
        // from it to the whole row.
        View coffee = rooms.findContainingItemView(CourseChoiceTest.withText(rooms, "Coffee talk"));

        // in teen mode the room is refused
        PreferenceUtil.commitBoolean("EenagerModeStatus", true);
        pause();
        coffee.performClick();
        assertEquals("Not available in teen mode", toastText());
        // A refused room asks for no activity at all.
        assertFalse(Host.startRequested());
        // Switched back off so the next tap opens the room.
        PreferenceUtil.commitBoolean("EenagerModeStatus", false);

        pause();
        coffee.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        assertTrue(talk instanceof TalkRoomActivity);
        // The server already counts the user in the room's audience by the time the page is
        // started.
        assertTrue(room.audience.contains(userId));
        assertTrue(Host.runUntil(() -> texts(talk).contains("Coffee talk"), 10000));
        // the notice, and the user's own "joined" message sent through the room's IM chat
        assertTrue(Host.runUntil(() -> texts(talk).contains("Room notice：Speak slowly")
                && texts(talk).contains(server.user(userId).nickname + " joined the room"), 10000));
        // The page has also joined the room's IM chat, which is how the owner's messages below
        // reach it.
        assertTrue(ImServer.members(room.id).contains(userId));

        // another member speaks in the room
        TalkRoomMessage hello = new TalkRoomMessage("", "owner", ownerId, "30");
        hello.setType("100");
        hello.setText("Welcome everyone");
        // Sent from the owner's id on the room's CHATROOM conversation, as another member's app
        // would send it.
        ImServer.send(ownerId, Conversation.ConversationType.CHATROOM, room.id, hello);
        assertTrue(Host.runUntil(() -> texts(talk).contains("Welcome everyone"), 10000));

        // the row's translate icon shows it translated in place; a second tap shows the original again
        server.course().addWord("Welcome", "", "", "欢迎");
        server.course().addWord("everyone", "", "", "大家");
        RecyclerView chat = talk.findViewById(R.id.rvMessage);
        // The same row view is tapped twice below; the second tap turns the translation back to
        // the original.
        View row = chat.findContainingItemView(CourseChoiceTest.withText(chat, "Welcome everyone"));
        pause();
        row.findViewById(R.id.imgTrans).performClick();
        assertTrue(Host.runUntil(() -> texts(chat).contains("欢迎大家") && !texts(chat).contains("Welcome everyone"), 10000));
        Host.screenshot(talk.getWindow().getDecorView(), "talk-room-row-translated");
        pause();
        row.findViewById(R.id.imgTrans).performClick();
        assertTrue(Host.runUntil(() -> texts(chat).contains("Welcome everyone") && !texts(chat).contains("欢迎大家"), 10000));

        // the owner's profile card (the row's avatar): followed from there, the owner's page counts the user as a fan
        long stateAsked = server.served().stream().filter(r -> r.endsWith(" /getUserFollowState")).count();
        pause();
        row.findViewById(R.id.imgAvatar).performClick();
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.tvProfile) != null, 3000));
        Dialog card = Host.shownDialog();
        // The profile line is built from the owner's id; a new account shows age 0 and 0 fans.
        assertTrue(Host.runUntil(() -> ("ID " + ownerId + " · Male · Age 0 · 0 fans").equals(text(card.findViewById(R.id.tvProfile)))
                && "Follow".equals(text(card.findViewById(R.id.tvFollow))), 10000));
        // the card's follow state has come before the tap (coming after the follow, it would set the button back)
        assertTrue(Host.runUntil(() -> server.served().stream().filter(r -> r.endsWith(" /getUserFollowState")).count() > stateAsked, 10000));
        // runUntil with a condition that is never true just runs the loop for the given time, here
        // 700 ms, as a fixed wait.
        Host.runUntil(() -> false, 700);
        card.findViewById(R.id.tvFollow).performClick();
        assertTrue(Host.runUntil(() -> "Following".equals(text(card.findViewById(R.id.tvFollow))), 10000));
        pause();
        card.findViewById(R.id.tvHomePage).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // The owner's page counts the follow just made, so "1 fans".
        Activity ownerPage = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> "Send message".equals(text(ownerPage.findViewById(R.id.tvOption)))
                && "1 fans".equals(text(ownerPage.findViewById(R.id.tv_fans))), 10000));
        // Finished so the room page is back on top for the next steps.
        ownerPage.finish();

        // the owner reported from the card's options with a picture: the report and the picture reach the server
        server.mine().addReportType("spam", "en", "Spam or adverts", "zh_cn", "垃圾广告");
        server.mine().addReportType("other", "en", "Something else", "zh_cn", "其他");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pause();
        card.findViewById(R.id.imgMore).performClick();
        pause();
        Host.shownDialog().findViewById(R.id.reportView).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity report = Host.start(Host.nextStarted());
        // The report type is chosen by tapping the row with its label.
        CourseChoiceTest.tapRow(report.getWindow().getDecorView(), "Spam or adverts");
        pause();
        report.findViewById(R.id.tv_next).performClick();
        pause();
        View evidence = MineJobs.page(report, com.evredor.profile.ui.fragment.ReportImageFragment.class);
        RecyclerView pictures = evidence.findViewById(R.id.rv_recycler);
        // One item is listed before any picture is added; its fiv view is what asks for a picture.
        assertTrue(Host.runUntil(() -> pictures.getChildCount() == 1, 3000));
        pause();
        pictures.getChildAt(0).findViewById(R.id.fiv).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // An 8 by 8 PNG is written to the cache and handed back as the result of the picture
        // request, as if the user had picked it.
        java.io.File picture = new java.io.File(report.getCacheDir(), "chat.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(report).receiveResult(Host.nextStarted(), Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        // Next only becomes clickable once the picture is in.
        assertTrue(Host.runUntil(() -> evidence.findViewById(R.id.tv_next).isClickable(), 3000));
        pause();
        evidence.findViewById(R.id.tv_next).performClick();
        assertTrue(Host.runUntil(report::isFinishing, 8000));
        // The first report's first four fields are the reporter, the reported owner, the room and
        // the chosen type; field 5 names a file the server holds, which must be non-empty.
        String[] reported = server.talk().roomReports.get(0);
        assertEquals(java.util.Arrays.asList(userId, ownerId, room.id, "spam"), java.util.Arrays.asList(reported).subList(0, 4));
        assertTrue(server.servers().file(reported[5]).length > 0);
        card.dismiss();

        // the user answers: an empty message is refused, a typed one shows here and reaches the owner
        ImServer.join(room.id, ownerId);
        pause();
        talk.findViewById(R.id.llMessage).performClick();
        // The input opens as a popup window, so it is found through the application's latest
        // popup.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(input.isShowing());
        input.getContentView().findViewById(R.id.imgSend).performClick();
        // With nothing typed, the send is refused with a toast and nothing is sent.
        assertEquals("Type a message first", toastText());
        ((EditText) input.getContentView().findViewById(R.id.etContent)).setText("Hello from me");
        pause();
        input.getContentView().findViewById(R.id.imgSend).performClick();
        assertTrue(Host.runUntil(() -> texts(talk).contains("Hello from me"), 10000));
        // The newest message the owner got is the one just typed, carrying the user's id.
        TalkRoomMessage sent = (TalkRoomMessage) last(ownerId);
        assertEquals("Hello from me", sent.getText());
        assertEquals(userId, sent.getUserId());

        // with danmu switched on, the typed text also flies across the room
        pause();
        talk.findViewById(R.id.llMessage).performClick();
        View danmuInput = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The danmu switch in the popup is turned on before sending.
        danmuInput.findViewById(R.id.imgDanmuSwitch).performClick();
        ((EditText) danmuInput.findViewById(R.id.etContent)).setText("Fly with me");
        pause();
        View danmu = talk.findViewById(R.id.danmu_view);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames follow the clock, so the 5 s flight is seen
        danmuInput.findViewById(R.id.imgSend).performClick();
        // A danmu line shows as the nickname, a full-width colon, then the text.
        assertTrue(Host.runUntil(() -> texts(danmu).contains(server.user(userId).nickname + "：Fly with me"), 10000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // mid-flight
        Host.screenshot(talk.getWindow().getDecorView(), "talk-room-danmu");
        // Unpaused so later frames run as usual.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);

        // a phrase translated in the bottom bar's sheet and sent to the chat
        server.course().addSentence("See you tomorrow", "明天见");
        pause();
        talk.findViewById(R.id.bottom_bar).findViewById(R.id.imgTrans).performClick();
        // A 300 ms wait lets the sheet's dialog show before it is looked up by the tag
        // "translate".
        Host.runUntil(() -> false, 300);
        View translate = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("translate"))
                .requireDialog().getWindow().getDecorView();
        ((EditText) translate.findViewById(R.id.et_translate)).setText("明天见");
        pause();
        translate.findViewById(R.id.tv_translate).performClick();
        assertTrue(Host.runUntil(() -> texts(translate).contains("See you tomorrow"), 10000));
        Host.screenshot((View) translate.findViewById(R.id.ll_translate).getParent(), "talk-room-translate-sheet");
        pause();
        // The sheet's send puts the English phrase in the chat and sends it to the owner.
        translate.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> texts(chat).contains("See you tomorrow"), 10000));
        assertEquals("See you tomorrow", ((TalkRoomMessage) last(ownerId)).getText());

        // the sheet's prompt card: the phrase and its translation on a board in the room, dragged about, then cleared from the sheet
        View prompt = translateSheet(talk, "明天见");
        assertTrue(Host.runUntil(() -> texts(prompt).contains("See you tomorrow"), 10000));
        pause();
        prompt.findViewById(R.id.tv_generate_prompt_board).performClick();
        View board = talk.findViewById(R.id.ll_generate);
        // The board shows the source line, a newline, the translation and a trailing newline.
        assertTrue(Host.runUntil(() -> board.isShown() && "明天见\nSee you tomorrow\n".equals(texts(board)), 10000));
        Host.screenshot(board, "talk-room-prompt-card"); // drawn once, as on a device, it knows its size for the drag
        int left = board.getLeft(), top = board.getTop();
        // Down at (50, 50), a move to (90, 110), then up; the board should shift by 90 − 50 = 40
        // right and 110 − 50 = 60 down.
        for (int[] at : new int[][]{{MotionEvent.ACTION_DOWN, 50, 50}, {MotionEvent.ACTION_MOVE, 90, 110}, {MotionEvent.ACTION_UP, 90, 110}})
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, at[0], at[1], at[2], 0));
        assertTrue(Host.runUntil(() -> board.getLeft() == left + 40 && board.getTop() == top + 60, 3000));
        Host.screenshot(talk.getWindow().getDecorView(), "talk-room-prompt-board");
        pause();
        // An empty text opens the sheet without typing, only to reach its clear button.
        translateSheet(talk, "").findViewById(R.id.tv_clear).performClick();
        assertTrue(Host.runUntil(() -> !board.isShown(), 3000));


        // a seat asked for: the queue shows the user, who then withdraws
        pause();
        talk.findViewById(R.id.tvApply).performClick();
        // The server records the application first; the "20" message to the owner follows.
        assertTrue(Host.runUntil(() -> room.applicants.contains(userId), 10000));
        assertTrue(Host.runUntil(() -> "20".equals(((TalkRoomMessage) last(ownerId)).getType()), 10000));
        Host.runUntil(() -> false, 300);
        // The queue opens as a dialog fragment tagged "applyQueue", found after a 300 ms wait.
        Dialog queue = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("applyQueue")).getDialog();
        assertTrue(Host.runUntil(() -> texts(queue.findViewById(R.id.rvList)).contains(server.user(userId).nickname), 10000));
        queue.findViewById(R.id.tvCancel).performClick();
        // Cancelling withdraws the application on the server, leaving no applicants.
        assertTrue(Host.runUntil(() -> room.applicants.isEmpty(), 10000));

        // a gift to the host from the user's show-coins; with too few, the recharge opens unpaid
        pause();
        talk.findViewById(R.id.imgAudienceGift).performClick();
        Host.runUntil(() -> false, 300);
        View sheet = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("GiftDialogFragment"))
                .requireDialog().getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> texts(sheet).contains("Rose"), 10000));
        RecyclerView gifts = sheet.findViewById(R.id.rvGift);
        // The first item is the Rose gift added for this test.
        gifts.getChildAt(0).performClick();
        // 10 show-coins less the 6 the gift costs leaves 4.
        assertTrue(Host.runUntil(() -> server.user(userId).showCoins == 4, 10000));
        assertTrue(Host.runUntil(() -> "4".equals(((TalkRoomMessage) last(ownerId)).getType()), 10000));
        pause();
        // With 4 coins, less than the gift's 6, the tap opens the recharge activity instead of
        // sending.
        gifts.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(CoinsRechargeDialogActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // After a 2000 ms wait the coins are still 4: opening the recharge charged nothing.
        Host.runUntil(() -> false, 2000);
        assertEquals(4, server.user(userId).showCoins);

        // the sheet's grade tasks: today's clock-in is done, and its reward is claimed once
        server.clockIn().add(userId, "", "30");
        // The coin count before claiming; the claim adds 100.
        int coins = server.user(userId).coins;
        pause();
        sheet.findViewById(R.id.tv_get_peach).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity tasks = Host.start(Host.nextStarted());
        View claim = tasks.findViewById(R.id.tv_task_finish_2);
        assertTrue(Host.runUntil(() -> "Claim".equals(text(claim)), 10000));
        Host.screenshot(tasks.getWindow().getDecorView(), "talk-room-grade-tasks");
        pause();
        claim.performClick();
        assertTrue(Host.runUntil(() -> "Claimed".equals(text(claim)) && server.user(userId).coins == coins + 100, 10000));
        pause();
        // A second tap on a claimed task must add nothing; the 1000 ms wait gives any request time
        // to land.
        claim.performClick();
        Host.runUntil(() -> false, 1000);
        assertEquals(coins + 100, server.user(userId).coins);
        tasks.finish();

        // a seated member's profile card, from the room's strip: its gift sheet is for that member alone, and the gift reaches him
        String memberId = server.addUser("13900139006", "member789");
        server.talk().join(room, memberId);
        room.seats[1] = memberId; // as the owner's acceptance seats him; his app tells the room
        TalkRoomMessage took = new TalkRoomMessage("", server.user(memberId).nickname, memberId, "30");
        // A type "13" message from the member, after which the seat strip shows him in its first
        // cell.
        took.setType("13");
        ImServer.send(memberId, Conversation.ConversationType.CHATROOM, room.id, took);
        RecyclerView seated = talk.findViewById(R.id.rvMicroPosition);
        assertTrue(Host.runUntil(() -> seated.getChildCount() > 0 && texts(seated.getChildAt(0)).contains(server.user(memberId).nickname), 10000));
        // Topped up to 10 again, so a 6-coin gift leaves 4 as before.
        server.user(userId).showCoins = 10;
        pause();
        talk.findViewById(R.id.llParticipates).performClick();
        // The strip's dialog lists the one seated member.
        Dialog strip = Host.shownDialog();
        assertTrue(Host.runUntil(() -> strip.findViewById(R.id.rvMember) != null
                && ((RecyclerView) strip.findViewById(R.id.rvMember)).getChildCount() == 1, 10000));
        ((RecyclerView) strip.findViewById(R.id.rvMember)).getChildAt(0).performClick();
        Dialog memberCard = Host.shownDialog();
        assertTrue(Host.runUntil(() -> texts(memberCard.getWindow().getDecorView()).contains(server.user(memberId).nickname), 10000));
        pause();
        memberCard.findViewById(R.id.tvSendGift).performClick();
        Host.runUntil(() -> false, 300);
        View single = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("GiftDialogFragment"))
                .requireDialog().getWindow().getDecorView();
        // rvUser lists one receiver, the member whose card opened the sheet.
        RecyclerView to = single.findViewById(R.id.rvUser), memberGifts = single.findViewById(R.id.rvGift);
        assertTrue(Host.runUntil(() -> to.getChildCount() == 1 && memberGifts.getChildCount() > 0, 10000));
        memberGifts.getChildAt(0).performClick();
        // Each sent-gift entry starts with the sender's and the receiver's ids, separated by
        // spaces.
        assertTrue(Host.runUntil(() -> server.clockIn().sent().stream().anyMatch(g -> g.startsWith(userId + " " + memberId + " "))
                && server.user(userId).showCoins == 4, 10000));
        strip.dismiss();

        // the owner invites the user to seat 2 (the owner's app sends "5" privately); the user accepts and sits there
        TalkRoomMessage invite = new TalkRoomMessage("", "owner", ownerId, "30");
        invite.setType("5");
        invite.setToUserId(userId);
        invite.setPosition("2");
        invite.setRoomId(room.id);
        // Sent on a PRIVATE conversation to the user, not to the room.
        ImServer.send(ownerId, Conversation.ConversationType.PRIVATE, userId, invite);
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.tvConfirm) != null, 10000));
        Dialog invited = Host.shownDialog();
        assertTrue(texts(invited.getWindow().getDecorView()).contains(server.user(ownerId).nickname + " invites you to take a seat"));
        Host.screenshot(invited.getWindow().getDecorView(), "talk-room-seat-invite");
        pause();
        invited.findViewById(R.id.tvConfirm).performClick();
        // The server seats the user at position 2, and the invite dialog closes.
        assertTrue(Host.runUntil(() -> TalkRoutes.seatOf(room, userId) == 2 && !invited.isShowing(), 10000));
        assertTrue(Host.runUntil(() -> "13".equals(((TalkRoomMessage) last(ownerId)).getType()), 10000));
        RecyclerView seats = talk.findViewById(R.id.rvMicroPosition);
        // All SEATS cells are shown, and position 2 is the second cell.
        assertTrue(Host.runUntil(() -> seats.getChildCount() == TalkRoutes.SEATS
                && texts(seats.getChildAt(1)).contains(server.user(userId).nickname), 10000));

        // leaving tells the server, then the room ("20", so the owner's applications follow)
        talk.findViewById(R.id.img_close).performClick();
        // The page finishes at once on the tap; the server and IM records catch up after.
        assertTrue(talk.isFinishing());
        assertTrue(Host.runUntil(() -> !room.audience.contains(userId) && !ImServer.members(room.id).contains(userId), 10000));
        assertEquals("20", ((TalkRoomMessage) last(ownerId)).getType());

        // another room opens from the tab
        View teaRow = rooms.findContainingItemView(CourseChoiceTest.withText(rooms, "Tea talk"));
        pause();
        teaRow.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity second = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> tea.audience.contains(userId) && texts(second).contains("Tea talk"), 10000));

        // its More sheet lists the live rooms; a tap there moves the user straight into the other
        pause();
        second.findViewById(R.id.imgMore).performClick();
        Dialog more = Host.shownDialog();
        RecyclerView listed = more.findViewById(R.id.rvRoom);
        // The More sheet lists both live rooms.
        assertTrue(Host.runUntil(() -> listed.getChildCount() == 2, 10000));
        Host.screenshot(more.getWindow().getDecorView(), "talk-room-more-sheet");
        pause();
        listed.findContainingItemView(CourseChoiceTest.withText(listed, "Coffee talk")).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        // Moving on finishes the current room page before the next one starts.
        assertTrue(second.isFinishing());
        Activity third = Host.start(Host.nextStarted());
        // Moving on also takes the user out of the tea room's audience.
        assertTrue(Host.runUntil(() -> room.audience.contains(userId) && !tea.audience.contains(userId)
                && texts(third).contains("Coffee talk"), 10000));
    }

    @Test
    public void minutesInRoomsAndOnSeatsCountForTheirGradeTasks() {
        String userId = storedUser();
        String ownerId = server.addUser("13900139001", "owner123");
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Coffee talk", "", TalkRoutes.LIVE);
        // the stand-in counts today's minutes: its clock starts at the next midnight, so twelve minutes on is the same day
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        // For example, at 22:00 this is the next day's 00:00, so toMidnight is 2 h, 7 200 000 ms.
        midnight.add(java.util.Calendar.DAY_OF_MONTH, 1);
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        long toMidnight = midnight.getTimeInMillis() - System.currentTimeMillis();
        // With this offset the server's clock reads midnight, so the twelve minutes added below
        // stay within one day.
        server.talk().clockAhead = toMidnight;
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> rooms.getChildCount() == 1, 10000));
        pause();
        rooms.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        // in the room, and its page has loaded the room (its title shows): the page passes over an invite before that
        assertTrue(Host.runUntil(() -> room.audience.contains(userId) && texts(talk).contains("Coffee talk"), 10000));
        // the owner invites the user to a seat, and the user takes it
        TalkRoomMessage invite = new TalkRoomMessage("", "owner", ownerId, "30");
        invite.setType("5");
        invite.setToUserId(userId);
        invite.setPosition("1");
        invite.setRoomId(room.id);
        ImServer.send(ownerId, Conversation.ConversationType.PRIVATE, userId, invite);
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.tvConfirm) != null, 10000));
        pause();
        Host.shownDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(Host.runUntil(() -> TalkRoutes.seatOf(room, userId) == 1, 10000));

        // twelve minutes on: the seat's ten minutes are done and claimed once, the room's fifteen not yet
        server.talk().clockAhead = toMidnight + 12 * 60000L;
        int coins = server.user(userId).coins;
        pause();
        talk.findViewById(R.id.imgAudienceGift).performClick();
        Host.runUntil(() -> false, 300);
        ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("GiftDialogFragment"))
                .requireDialog().findViewById(R.id.tv_get_peach).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity tasks = Host.start(Host.nextStarted());
        // tv_task_finish_7 is the seat task, whose claim adds 500 coins; tv_task_finish_6, the
        // room task, must not be claimable yet.
        View seat = tasks.findViewById(R.id.tv_task_finish_7);
        assertTrue(Host.runUntil(() -> "Claim".equals(text(seat)), 10000));
        assertFalse("Claim".equals(text(tasks.findViewById(R.id.tv_task_finish_6))));
        pause();
        seat.performClick();
        assertTrue(Host.runUntil(() -> "Claimed".equals(text(seat)) && server.user(userId).coins == coins + 500, 10000));
        pause();
        // A second tap on the claimed task adds nothing.
        seat.performClick();
        Host.runUntil(() -> false, 1000);
        assertEquals(coins + 500, server.user(userId).coins);
    }

    /** The bottom bar's translate sheet, opened, with the text typed and translated (none when empty). */
    private static View translateSheet(Activity talk, String text) {
        talk.findViewById(R.id.bottom_bar).findViewById(R.id.imgTrans).performClick();
        // A fixed 300 ms wait lets the dialog show before it is looked up by tag.
        Host.runUntil(() -> false, 300);
        View sheet = ((DialogFragment) ((FragmentActivity) talk).getSupportFragmentManager().findFragmentByTag("translate"))
                .requireDialog().getWindow().getDecorView();
        // An empty text returns the sheet as opened, with nothing typed.
        if (text.isEmpty()) return sheet;
        ((EditText) sheet.findViewById(R.id.et_translate)).setText(text);
        pause();
        // The translation is not waited for here; callers wait for the text they expect.
        sheet.findViewById(R.id.tv_translate).performClick();
        return sheet;
    }

    @Test
    public void aFollowedRoomStaysFollowedABannedMemberMayNotTalkAndARemovedOneLeaves() throws Exception {
        String userId = storedUser();
        // an owner and room of this test's own (finished at its end): the pages it leaves open stay in their room
        String ownerId = server.addUser("13900139007", "owner789");
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Board talk", "", TalkRoutes.LIVE);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        // Waits for the row by its title, not for a count of rows.
        assertTrue(Host.runUntil(() -> CourseChoiceTest.withText(rooms, "Board talk") != null, 10000));

        // the room followed from its card shows followed on coming back, and is unfollowed there
        Activity first = enter(rooms);
        // The room's card opens from a tap on the page's title.
        Dialog card = roomCard(first);
        assertEquals("Follow", text(card.findViewById(R.id.tvFollowRoom)));
        pause();
        // The number of follow requests before the tap; a second later exactly one more must have
        // been served.
        long follows = server.served().stream().filter(r -> r.endsWith(" /followUser")).count();
        card.findViewById(R.id.tvFollowRoom).performClick();
        assertTrue(Host.runUntil(() -> "Following".equals(text(card.findViewById(R.id.tvFollowRoom))), 10000));
        // the owner is followed by one request, not again once the owner's state is asked
        Host.runUntil(() -> false, 1000);
        assertEquals(follows + 1, server.served().stream().filter(r -> r.endsWith(" /followUser")).count());
        card.dismiss();
        // Closing is checked on both the server and the IM side before the room is entered again.
        first.findViewById(R.id.img_close).performClick();
        assertTrue(Host.runUntil(() -> !room.audience.contains(userId) && !ImServer.members(room.id).contains(userId), 10000));
        Activity talk = enter(rooms);
        View follow = talk.findViewById(R.id.imgFollow);
        // The follow icon is selected once the page has loaded the room's followed state.
        assertTrue(Host.runUntil(follow::isSelected, 10000));
        Dialog again = roomCard(talk);
        assertEquals("Following", text(again.findViewById(R.id.tvFollowRoom)));
        pause();
        Host.screenshot(again.getWindow().getDecorView(), "talk-room-card-followed");
        // Unfollowing asks first; btn_pos in the confirm dialog goes ahead.
        again.findViewById(R.id.tvFollowRoom).performClick();
        pause();
        assertEquals("Are you sure you want to unfollow?", text(Host.shownDialog().findViewById(R.id.txt_msg)));
        Host.shownDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(Host.runUntil(() -> !follow.isSelected(), 10000));
        again.dismiss();

        // the owner forbids the user to talk (stored, then "27" to the room): the user is told, and a text stays unsent until the ban ends
        ImServer.join(room.id, ownerId);
        // The ban ends 600000 ms, ten minutes, from now, matching the "10 minutes" text sent
        // below.
        room.prohibitedUntil.put(userId, System.currentTimeMillis() + 600000);
        TalkRoomMessage ban = new TalkRoomMessage("", "owner", ownerId, "30");
        ban.setType("27");
        ban.setToUserId(userId);
        ban.setText("10 minutes");
        ImServer.send(ownerId, Conversation.ConversationType.CHATROOM, room.id, ban);
        assertTrue(Host.runUntil(() -> "You may not talk for 10 minutes".equals(toastText()), 10000));
        // The owner's inbox size before the banned send; it must not grow while the ban stands.
        int heard = ImServer.received(ownerId).size();
        type(talk, "Can I talk?");
        assertTrue(Host.runUntil(() -> "You may not talk here until your ban ends".equals(toastText()), 10000));
        assertEquals(heard, ImServer.received(ownerId).size());
        // Setting the end to now lifts the ban, so the next text goes out.
        room.prohibitedUntil.put(userId, System.currentTimeMillis());
        type(talk, "Now I can");
        assertTrue(Host.runUntil(() -> ImServer.received(ownerId).size() > heard && "Now I can".equals(((TalkRoomMessage) last(ownerId)).getText()), 10000));

        // the owner removes the user ("22" to the room): the user leaves the room and is told why
        TalkRoomMessage removal = new TalkRoomMessage("", "owner", ownerId, "30");
        removal.setType("22");
        removal.setToUserId(userId);
        ImServer.send(ownerId, Conversation.ConversationType.CHATROOM, room.id, removal);
        // The removal finishes the page and takes the user out of the server's audience.
        assertTrue(Host.runUntil(() -> talk.isFinishing() && !room.audience.contains(userId), 10000));
        assertEquals("The owner removed you from the room", toastText());

        // coming back, the unfollowed room shows "Follow"
        Activity back = enter(rooms);
        // A fixed wait instead of runUntil, since the check is for a state that must not change:
        // waiting for it would pass at once.
        Host.runUntil(() -> false, 1500);
        assertFalse(back.findViewById(R.id.imgFollow).isSelected());
        room.status = TalkRoutes.FINISHED;
    }

    @Test
    public void theAudienceListShowsWhomTheUserFollowsAndFollowsOrUnfollowsThemFromTheirRows() throws Exception {
        String userId = storedUser();
        // A room owner, a friend the user already follows, and a guest the user does not follow.
        String ownerId = server.addUser("13900139008", "owner890"), friendId = server.addUser("13900139009", "friend901"),
                guestId = server.addUser("13900139010", "guest012");
        String friendName = server.user(friendId).nickname, guestName = server.user(guestId).nickname;
        TalkRoutes.Room room = server.talk().addRoom(ownerId, "Audience talk", "", TalkRoutes.LIVE);
        server.talk().join(room, friendId);
        server.talk().join(room, guestId);
        // The follow is stored on the server before the room opens, so the list can show it.
        server.mine().follow(userId, friendId);
        RecyclerView rooms = talkTab().findViewById(R.id.rvRoom);
        assertTrue(Host.runUntil(() -> CourseChoiceTest.withText(rooms, "Audience talk") != null, 10000));
        pause();
        rooms.findContainingItemView(CourseChoiceTest.withText(rooms, "Audience talk")).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        View strip = talk.findViewById(R.id.llParticipates);
        // the strip opens the list once the page has loaded the room (its title shows)
        assertTrue(Host.runUntil(() -> strip.isShown() && texts(talk).contains("Audience talk"), 10000));
        pause();
        strip.performClick();
        // The audience list opens as a dialog, with its rows in rvFriends.
        RecyclerView list = Host.shownDialog().findViewById(R.id.rvFriends);
        assertTrue(Host.runUntil(() -> CourseChoiceTest.withText(list, guestName) != null, 10000));
        ImageView friend = list.findContainingItemView(CourseChoiceTest.withText(list, friendName)).findViewById(R.id.imgFollow),
                guest = list.findContainingItemView(CourseChoiceTest.withText(list, guestName)).findViewById(R.id.imgFollow);
        // The icons are told apart by the drawable resource each was created from.
        assertEquals(R.drawable.icon_user_followed, shadowOf(friend.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_user_unfollow, shadowOf(guest.getDrawable()).getCreatedFromResId());
        Host.screenshot(Host.shownDialog().getWindow().getDecorView(), "talk-room-audience-list");

        // the followed one asks first, then is unfollowed; the other is followed once at a tap
        pause();
        friend.performClick();
        // Unfollowing asks first, as with the room card.
        assertEquals("Are you sure you want to unfollow?", text(Host.shownDialog().findViewById(R.id.txt_msg)));
        Host.shownDialog().findViewById(R.id.btn_pos).performClick();
        // Both the server's relation and the row's icon must show the unfollow.
        assertTrue(Host.runUntil(() -> server.mine().related(userId, 0).isEmpty()
                && shadowOf(friend.getDrawable()).getCreatedFromResId() == R.drawable.icon_user_unfollow, 10000));
        pause();
        guest.performClick();
        assertTrue(Host.runUntil(() -> shadowOf(guest.getDrawable()).getCreatedFromResId() == R.drawable.icon_user_followed, 10000));
        // The guest is now the only one the user follows.
        assertEquals(java.util.Collections.singletonList(guestId), server.mine().related(userId, 0));
        room.status = TalkRoutes.FINISHED;
    }

    /**
     * Enters the room titled "Board talk" from the tab and waits for the page to show that title,
     * so only the test that adds that room uses it.
     */
    private static Activity enter(RecyclerView rooms) {
        pause();
        rooms.findContainingItemView(CourseChoiceTest.withText(rooms, "Board talk")).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Activity talk = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> texts(talk).contains("Board talk"), 10000));
        return talk;
    }

    /**
     * Opens the room's card from the title; the card is read at once, without a wait.
     */
    private static Dialog roomCard(Activity talk) {
        pause();
        talk.findViewById(R.id.tvTitle).performClick();
        return Host.shownDialog();
    }

    /**
     * Opens the chat input, types the text and sends it; nothing waits for the send, so callers
     * check its effect.
     */
    private static void type(Activity talk, String text) {
        pause();
        talk.findViewById(R.id.llMessage).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.etContent)).setText(text);
        pause();
        input.findViewById(R.id.imgSend).performClick();
    }

    /**
     * The newest message the user has received; an empty inbox makes get throw
     * IndexOutOfBoundsException.
     */
    private static Object last(String userId) {
        java.util.List<?> got = ImServer.received(userId);
        return got.get(got.size() - 1);
    }
}
