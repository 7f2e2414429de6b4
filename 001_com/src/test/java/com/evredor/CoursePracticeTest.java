package com.evredor;

import static com.evredor.CourseChoiceTest.enrolled;
import static com.evredor.CourseChoiceTest.next;
import static com.evredor.CourseChoiceTest.shown;
import static com.evredor.CourseChoiceTest.tap;
import static com.evredor.CourseChoiceTest.tapRow;
import static com.evredor.CourseChoiceTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.evredor.freeTalk.ui.activity.BrainwashAndFollowActivity;
import com.evredor.freeTalk.ui.activity.NativeAIChatActivity;
import com.evredor.freeTalk.ui.activity.PartnerTalkActivity;
import com.evredor.freeTalk.ui.activity.SelectChatTypeActivity;
import com.evredor.host.Host;
import com.evredor.standin.Account;

import org.junit.Test;

/** Course tab: a scene's snippet practised in a chosen mode, and a training scene talked through with the partner. */
public class CoursePracticeTest extends Jobs {

    @Test
    public void aSnippetIsPractisedInTheChosenModeAndATrainingSceneWithThePartner() {
        String userId = storedUser();
        Account account = enrolled(userId);
        // Three coins; only the typed partner turn at the end is checked to spend one.
        account.coins = 3;
        server.rolePlay().addSnippet(301, "Hotel", "Staying at a hotel", 3001, "Front desk", "Ask for your room", 11, "Receptionist", "You check in.");
        // This line is what each mode below must show for the snippet.
        server.rolePlay().addLine(3001, 2, "I have a booking", "我有预订");
        server.course().addTrainingScene("C1", "Travel", 101, 1001, "At the airport", "Check in", 7, "Clerk");
        server.course().addExercise(1001, "Find your gate", "Clerk", "Traveller", "Where is gate five?");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        View tab = home.getWindow().getDecorView();

        // the scene's snippet card opens the mode choice for that snippet
        tapRow(tab, "Front desk");
        Activity choice = next();
        assertTrue(choice instanceof SelectChatTypeActivity);
        assertEquals("Ask for your room", shown(choice, R.id.tvTitle));

        // AI chat (mode 0): a chat on the snippet's script, with the user's line to say
        tap(choice.findViewById(R.id.llType1));
        Activity chat = next();
        assertTrue(chat instanceof NativeAIChatActivity);
        assertTrue(Host.runUntil(() -> shown(chat, R.id.tv_custom_content).startsWith("I have a booking"), 10000));
        // The AI chat mode creates a study chat on the server.
        assertTrue(server.served().contains("POST /createStudyChat"));
        // Finishing returns to the same choice page, which is used for all three modes.
        chat.finish();

        // listen and repeat (mode 1): the scene's lines for the snippet's role
        tap(choice.findViewById(R.id.llType2));
        Activity repeat = next();
        assertTrue(repeat instanceof BrainwashAndFollowActivity);
        assertTrue(Host.runUntil(() -> withText(repeat.findViewById(R.id.rvList), "I have a booking") != null, 10000));
        repeat.finish();

        // listen to the chat (mode 2): the same chat, its partner lines played as voice
        tap(choice.findViewById(R.id.llType3));
        Activity listen = next();
        assertTrue(listen instanceof NativeAIChatActivity);
        // Listen mode is the same activity, with isListenMode set in its intent.
        assertTrue(listen.getIntent().getBooleanExtra("isListenMode", false));
        assertTrue(Host.runUntil(() -> shown(listen, R.id.tv_custom_content).startsWith("I have a booking"), 10000));
        listen.finish();
        choice.finish();

        // a training scene's step page opens the talk with the partner, who greets and answers a typed turn
        tapRow(tab, "At the airport");
        Activity step = next();
        assertTrue(Host.runUntil(() -> "Find your gate".equals(shown(step, R.id.tvTopicTitle)), 10000));
        tap(step.findViewById(R.id.llRole));
        Activity talk = next();
        assertTrue(talk instanceof PartnerTalkActivity);
        assertEquals("At the airport", shown(talk, R.id.tv_title));
        View screen = talk.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "Hi user" + userId + ", I am Amy. What shall we talk about?"), 15000));
        // an empty message can't be sent
        EditText input = talk.findViewById(R.id.edit_btn);
        input.setText("");
        // The send button stays disabled while the input is empty.
        assertFalse(talk.findViewById(R.id.tv_send).isEnabled());
        input.setText("Where is gate five");
        talk.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "You said \"Where is gate five\" (4 words). Tell me more!"), 15000));
        // 3 → 2: the mode pages above closed without a turn, so only this typed turn spent a coin.
        assertEquals(2, account.coins);
        // The usage log records the turn together with its text.
        assertTrue(account.usage.contains("ai chat: Where is gate five"));
    }
}
