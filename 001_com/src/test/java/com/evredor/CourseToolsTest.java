/*
 * Drives the Course tab's tool rows end to end against the test server. Each tool is seeded with
 * server.course().addTool, opened by tapping its row on the study home, and checked through the
 * screens it starts, which next() hands back in the order they open. The first test uses one home
 * screen and one enrolled account for translate, dictionary, sentence card, word entry and free
 * script in turn, so its steps depend on their order: the coin set at the start is checked only
 * after the last tool. Host.runUntil with a condition that never holds simply waits out its time
 * so pending work can land.
 */
package com.evredor;

import static com.evredor.CourseChoiceTest.enrolled;
import static com.evredor.CourseChoiceTest.next;
import static com.evredor.CourseChoiceTest.tap;
import static com.evredor.CourseChoiceTest.tapRow;
import static com.evredor.CourseChoiceTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evredor.dictionary.ui.activity.WordDetailActivity;
import com.evredor.freeTalk.ui.activity.FreeScriptActivity;
import com.evredor.host.Host;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.standin.Account;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

/** Course tab: the study tools the server lists, translate, dictionary (a sentence's study card recorded) and a free script, on what the test seeded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseToolsTest extends Jobs {

    @Test
    public void translateAndLookUpAWordFromTheTools() throws Exception {
        String userId = storedUser();
        Account account = enrolled(userId);
        // One coin only, so the single answered message in the free script brings the balance to
        // exactly zero, as checked at the end.
        account.coins = 1;
        server.course().addTool("Translate", "translate");
        server.course().addTool("Dictionary", "dict");
        server.home().addIatLanguage("ENG-Basic", "en_us");
        server.course().addTool("Story teller", "script");
        // The expected translation 好早上 is the two seeded meanings, 好 for "good" and 早上 for
        // "morning", in the input's word order.
        server.course().addWord("good", "ɡʊd", "adj.", "好");
        server.course().addWord("morning", "ˈmɔːnɪŋ", "n.", "早上");
        server.course().addSentence("Good morning, teacher.", "老师早上好。");
        server.course().addSentence("We run every morning.", "我们每天早上跑步。");
        server.course().addSentence("The morning is cold.", "早上很冷。");
        // This sentence has "Morning" only inside a longer word, so the word page and its sentence
        // list must leave it out.
        server.course().addSentence("We met in Morningside Park.", "我们在晨边公园见面。");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));

        // translate: an empty text asks nothing; a text comes back translated
        tapRow(home.getWindow().getDecorView(), "Translate");
        Activity translate = next();
        // Waits out 500 ms so the screen settles before the first tap.
        Host.runUntil(() -> false, 500);
        tap(translate.findViewById(R.id.ll_translation));
        // With the input still empty, the result view stays hidden and nothing reaches the server,
        // which the one-entry list checked below confirms.
        assertEquals(View.GONE, translate.findViewById(R.id.tv_translate_text).getVisibility());
        ((EditText) translate.findViewById(R.id.et_input_text)).setText("Good morning");
        tap(translate.findViewById(R.id.ll_translation));
        TextView result = translate.findViewById(R.id.tv_translate_text);
        assertTrue(Host.runUntil(() -> "好早上".equals(result.getText().toString()), 10000));
        // Exactly one translation request reached the server, the typed text, so the earlier empty
        // tap asked nothing.
        assertEquals("[Good morning]", server.course().translated.toString());

        // dictionary: search with nothing typed asks nothing; "morning" finds the word and the sentence
        tapRow(home.getWindow().getDecorView(), "Dictionary");
        Activity dictionary = next();
        tap(dictionary.findViewById(R.id.tv_search));
        Activity search = next();
        EditText field = search.findViewById(R.id.et_search);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.runUntil(() -> false, 1000);
        // After a search with an empty field and a second's wait, the server's served log must not
        // hold the search call.
        assertFalse(server.served().contains("GET /capiv1/dict/search"));
        field.setText("morning");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> withText(root, "Good morning, teacher.") != null, 10000));
        // a sentence's study card: a non-member's recording is kept unscored, and the score badge offers membership
        tapRow(search.findViewById(R.id.recyclerView), "Good morning, teacher.");
        // Cast so its fragment manager can be asked for the study card dialog below.
        FragmentActivity sentence = (FragmentActivity) next();
        tap(sentence.findViewById(R.id.tv_study_card));
        Host.runUntil(() -> false, 1000);
        // The study card is a dialog fragment tagged studyCardSentence, and its window's decor
        // view is the root used to find the recorder controls.
        View card = ((DialogFragment) sentence.getSupportFragmentManager().findFragmentByTag("studyCardSentence")).requireDialog().getWindow().getDecorView();
        // Granted before the recorder is tapped, so the permission check passes with no prompt in
        // the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Each read blocks 20 ms and then fills up to 640 bytes with a repeating nonzero
                // ramp (byte i is i × 7), so the recorder gets steady, non-silent input, and an
                // interrupt ends a read with 0 bytes.
                for (int i = 0; i < Math.min(size, 640); i++) data[offset + i] = (byte) (i * 7);
                return Math.min(size, 640);
            }
        });
        tap(card.findViewById(R.id.recorderButton));
        // Records for 2.5 s before the wave view is tapped.
        Host.runUntil(() -> false, 2500);
        tap(card.findViewById(R.id.recorderWaveView));
        assertTrue(Host.runUntil(() -> card.findViewById(R.id.iatScoreView).isShown(), 10000));
        // The score badge shows but its number stays hidden, because the recording of a non-member
        // is kept unscored.
        assertEquals(View.GONE, card.findViewById(R.id.tvScore).getVisibility());
        tap(card.findViewById(R.id.iatScoreView));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // Host.nextStarted hands back the captured intent, not a running screen, so only its
        // target class is checked.
        assertEquals(MemberProductActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        sentence.finish();
        tapRow(search.findViewById(R.id.recyclerView), "morning");
        Activity word = next();
        assertTrue(word instanceof WordDetailActivity);
        // The word page is ready once its first example sentence is laid out.
        assertTrue(Host.runUntil(() -> withText(word.getWindow().getDecorView(), "Good morning, teacher.") != null, 10000));
        // its example sentences: the three with the word, not the one with only its letters
        assertEquals(null, withText(word.getWindow().getDecorView(), "We met in Morningside Park."));
        Host.screenshot(word.getWindow().getDecorView(), "course-word");
        tap(word.findViewById(R.id.ll_example_more));
        Activity sentences = next();
        View list = sentences.findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> withText(list, "The morning is cold.") != null, 10000));
        // All three whole-word sentences are listed once the last one appears.
        assertTrue(withText(list, "We run every morning.") != null && withText(list, "Good morning, teacher.") != null);
        assertEquals(null, withText(list, "We met in Morningside Park."));
        sentences.finish();
        // a word tapped in the example sentence shows its entry
        TextView example = (TextView) withText(word.getWindow().getDecorView(), "Good morning, teacher.");
        Host.runUntil(() -> false, 600);
        // Selects "Good", the first four characters, then clicks the first clickable span over
        // that range as a tap would; the popup must then show 好, the seeded meaning of "good".
        Selection.setSelection((Spannable) example.getText(), 0, 4);
        ((Spannable) example.getText()).getSpans(0, 4, ClickableSpan.class)[0].onClick(example);
        assertTrue(Host.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "好") != null, 10000));
        word.finish();
        search.finish();
        dictionary.finish();

        // free script: the tool's partner greets; an empty message can't be sent, a typed one is answered for a coin
        tapRow(home.getWindow().getDecorView(), "Story teller");
        Activity script = next();
        assertTrue(script instanceof FreeScriptActivity);
        View screen = script.getWindow().getDecorView();
        // The greeting carries the tool's row name and "user" followed by the stored user's id.
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "Hi user" + userId + ", I am Story teller. What shall we talk about?"), 15000));
        EditText input = script.findViewById(R.id.edit_btn);
        input.setText("");
        // An empty input leaves send disabled, so nothing can go out.
        assertFalse(script.findViewById(R.id.tv_send).isEnabled());
        input.setText("Tell me a story");
        script.findViewById(R.id.tv_send).performClick();
        // The reply quotes the message and counts its four words.
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "You said \"Tell me a story\" (4 words). Tell me more!"), 15000));
        Host.screenshot(screen, "course-script-chat");
        // The one coin was spent on the answered message.
        assertEquals(0, account.coins);
    }

    @Test
    public void aFreeScriptOffersTheVoiceInputWhenTheCourseHasSpeech() {
        String userId = storedUser();
        enrolled(userId);
        server.course().addTool("Story teller", "script");
        FragmentActivity home = studyHome();
        tap(home.findViewById(R.id.ll_course));
        tapRow(home.getWindow().getDecorView(), "Story teller");
        Activity script = next();
        View screen = script.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> AiChatTest.shows(screen, "Hi user" + userId + ", I am Story teller. What shall we talk about?"), 15000));
        // The voice-input toggle is shown once the script's greeting has arrived.
        assertEquals(View.VISIBLE, script.findViewById(R.id.fl_input_toggle).getVisibility());
    }
}
