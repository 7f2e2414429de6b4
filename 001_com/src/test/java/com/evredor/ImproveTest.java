/*
 * Takes lessons on the Improve tab against the test server and checks what they leave on the
 * screen, in the local database and on the server. improveTab seeds the course and makes it the
 * user's last official course before opening the tab. firstPart then walks from a unit row through
 * its chapter card, the chapter list and the loading screen to the lesson, where the current form
 * is always the fragment at vp_learn. Screens are started by hand: Host.startRequested reports a
 * captured intent, and Host.start(Host.nextStarted()) runs it. Server state carries over from one
 * test to the next, so tests use different unit rows or reset hearts and results first.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.activity.WebViewActivity;
import com.evredor.course.ui.activity.MePassStudyResultActivity;
import com.evredor.course.ui.activity.PartLoadingActivity;
import com.evredor.course.ui.activity.ReviewResultActivity;
import com.evredor.course.ui.fragment.form.RepeatReadingFragment;
import com.evredor.course.ui.fragment.form.StudyTipFragment;
import com.evredor.host.Host;
import com.evredor.standin.Account;
import com.evredor.utils.RatingUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

/** The Improve tab: a lesson taken to its result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveTest extends Jobs {

    /**
     * Shared with ImproveBannerTest, and part codes are built from it: unit row 2 opens COURSE +
     * "-L1-C2-M1-P1" and row 4 opens the C4 part.
     */
    static final String COURSE = "ENG-Improve";

    /** A stored user who has chosen the seeded improve course; returns the study screen on the Improve tab. */
    static FragmentActivity improveTab(String userId) throws Exception {
        server.improve().addCourse(userId, COURSE, "Good morning", "Thank you", "See you later");
        // get(0) needs a local User row for the stored user and throws if there is none. Saving
        // the course as the last official one is what the tab opens on.
        User user = User.find(User.class, "useridkey=?", userId).get(0);
        user.setLastOfficialCourse(COURSE);
        user.save();
        FragmentActivity home = studyHome();
        home.findViewById(R.id.llImprove).performClick();
        // Rows are addressed later by adapter position, so the wait lasts until the list holds
        // more than two items.
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.rvChapter) != null
                && ((RecyclerView) home.findViewById(R.id.rvChapter)).getAdapter().getItemCount() > 2, 10000));
        return home;
    }

    /**
     * From the Improve tab, the first part of a unit's chapter card (its row: 2 for the second unit; the stand-in keeps
     * the user's results for the class, so each test takes a unit of its own): its lesson, once loaded.
     */
    static FragmentActivity firstPart(FragmentActivity home, int unit) throws Exception {
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        units.scrollToPosition(unit);
        assertTrue(Host.runUntil(() -> units.findViewHolderForAdapterPosition(unit) != null, 3000));
        units.findViewHolderForAdapterPosition(unit).itemView.performClick();
        // The 700 ms wait lets the row expand and lay out its nested card list before its first
        // card is clicked.
        Host.runUntil(() -> false, 700);
        ((RecyclerView) units.findViewHolderForAdapterPosition(unit).itemView.findViewById(R.id.rvChapter)).getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // The chapter screen: its parts are nested in the first item, and the wait below needs
        // more than one part laid out before the first is tapped.
        RecyclerView list = Host.start(Host.nextStarted()).findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null && ((RecyclerView) list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts)).getChildCount() > 1, 10000));
        ((RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts))
                .getChildAt(0).findViewById(R.id.imgPartIcon).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // This first start is the part's loading screen, which requests the lesson screen itself;
        // the next start, given up to 10 s, is the lesson.
        Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity learn = (FragmentActivity) Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        return learn;
    }

    @Test
    public void tenRightAnswersInARowShowTheirTips() throws Exception {
        String userId = storedUser();
        server.improve().addTip(COURSE, "imgToSentence", "Pick the sentence for the picture");
        FragmentActivity home = improveTab(userId);
        String[] sentences = {"Good morning", "Thank you", "See you later", "How are you", "I am fine",
                "Nice to meet you", "Good night", "Where is it", "It is here", "Have a nice day"};
        server.improve().addCourse(userId, COURSE, sentences);
        // Row 3, which no other test takes, so results kept from earlier tests don't change this
        // part.
        FragmentActivity learn = firstPart(home, 3);
        for (int n = 1; n <= sentences.length; n++) {
            Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
            // The right sentence is read from the form's serialized Form argument, not from the
            // screen.
            String answer = ((Form) form.getArguments().getSerializable("form")).getSentence();
            // the course's instruction for the form type heads each form
            assertEquals("Pick the sentence for the picture", text(form.getView().findViewById(R.id.formTypeLayout)));
            RecyclerView options = form.getView().findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
            // Clicks each option whose text equals the answer, which with ten distinct sentences
            // is exactly one.
            for (int i = 0; i < options.getChildCount(); i++)
                if (answer.equals(text(options.getChildAt(i)))) options.getChildAt(i).findViewById(R.id.card).performClick();
            assertTrue(Host.runUntil(() -> form.getView().findViewById(R.id.tvNext) != null, 3000));
            Host.runUntil(() -> false, 1500);
            form.getView().findViewById(R.id.tvNext).performClick();
            Host.runUntil(() -> false, 1500);
            // n counts forms from 1, so tips come only after the 5th and 10th right answers.
            if (n % 5 != 0) continue;
            // five and ten in a row: a tip page with its robot and words, then on
            Fragment tip = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
            assertTrue(tip instanceof StudyTipFragment);
            // Each entry of the five or ten array is a format string taking n; the shown text must
            // equal one entry formatted with n, for example String.format(t, 5) after the fifth
            // answer.
            String[] texts = learn.getResources().getStringArray(n == 5 ? R.array.correct_five_text_tip : R.array.correct_ten_text_tip);
            String shown = text(tip.getView().findViewById(R.id.tv_tips));
            boolean known = false;
            for (String t : texts) known |= String.format(t, n).equals(shown);
            assertTrue(shown, known && shown.contains(String.valueOf(n)));
            // A loaded composition shows the robot animation was set.
            assertNotNull(((LottieAnimationView) tip.getView().findViewById(R.id.lottie_robot)).getComposition());
            Host.screenshot(learn.getWindow().getDecorView(), "improve-tip-" + n);
            tip.getView().findViewById(R.id.tv_continue).performClick();
            Host.runUntil(() -> false, 1500);
        }
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity result = Host.start(Host.nextStarted());
        assertTrue(result instanceof MePassStudyResultActivity);
        // My scores: picture forms only, so the answers panel with ten right and none wrong
        Host.runUntil(() -> false, 600);
        result.findViewById(R.id.ll_study_data).performClick();
        Host.runUntil(() -> false, 1000);
        View scores = ((DialogFragment) ((FragmentActivity) result).getSupportFragmentManager()
                .findFragmentByTag("StudyStatisticsFragment")).getDialog().getWindow().getDecorView();
        // All ten picture forms answered right give 10 right and 0 wrong.
        assertEquals("10", text(scores.findViewById(R.id.tv_right_answer)));
        assertEquals("0", text(scores.findViewById(R.id.tv_wrong_answer)));
        Host.screenshot(scores, "improve-picture-scores");
    }

    /** Skip on a repeat-reading form: the lesson moves on to its next form. */
    @Test
    public void skipMovesARepeatReadingFormOn() throws Exception {
        String userId = storedUser();
        FragmentActivity home = improveTab(userId);
        // Two sentences on the C4 part, the part that unit row 4 opens, so skipping the first
        // should show the second.
        server.improve().addSlide(COURSE + "-L1-C4-M1-P1", "repeatSpeak", "Good morning", "Thank you");
        FragmentActivity learn = firstPart(home, 4);
        Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
        assertTrue(form instanceof RepeatReadingFragment);
        assertEquals("Good morning", text(form.getView().findViewById(R.id.tvSentence)));
        // the collect guide over the form goes with a tap anywhere
        View decor = learn.getWindow().getDecorView();
        // A down and an up in the middle of the screen dismiss the guide laid over the form.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.getWidth() / 2f, decor.getHeight() / 2f, 0));
        Host.runUntil(() -> false, 500);
        Host.screenshot(decor, "improve-repeat-reading");
        form.getView().findViewById(R.id.tv_skip).performClick();
        Host.runUntil(() -> false, 1500);
        Fragment next = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
        // A new fragment instance with the second sentence shows that the lesson moved on instead
        // of reloading the same form.
        assertTrue(next instanceof RepeatReadingFragment && next != form);
        assertEquals("Thank you", text(next.getView().findViewById(R.id.tvSentence)));
    }

    /** In a speech-scored course, a repeat-reading form scores a recording from the words heard and lists another learner's. */
    @Test
    public void aRecordingOfARepeatReadingFormIsScoredAndKept() throws Exception {
        // other is a second server user whose recording is seeded under the same form.
        String userId = storedUser(), other = server.addUser("13900139007", "other123");
        // The first form of the C4 part, the same part the skip test takes.
        String formCode = COURSE + "-L1-C4-M1-P1-S1-F1";
        // Gives the course en_us as its iat language, which is what makes the recording get a
        // score.
        server.home().addIatLanguage(COURSE, "en_us");
        FragmentActivity home = improveTab(userId);
        server.improve().addSlide(COURSE + "-L1-C4-M1-P1", "repeatSpeak", "Good morning everyone", "Thank you");
        server.improve().addRecording(other, formCode, "course/form/record/other.wav", 3, 92);
        // the part the skip check takes too: neither finishes it
        FragmentActivity learn = firstPart(home, 4);
        View form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn).getView();
        View decor = learn.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.getWidth() / 2f, decor.getHeight() / 2f, 0));
        // the microphone hears one word of the three for 1.5 s (16 kHz, 16-bit), then nothing more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 48000 bytes is 1.5 s at 16 kHz, 16-bit: 16000 samples × 2 bytes × 1.5.
        int[] left = {48000};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read hands out what is left, up to size.
                int n = Math.min(size, left[0]);
                left[0] -= n;
                // Sleeps n / 32 ms, since 32 bytes make 1 ms at this rate, so 3200 bytes take 100
                // ms. Every read sleeps at least 20 ms, and once the budget is spent reads return
                // 0.
                SystemClock.sleep(Math.max(n / 32, 20));
                java.util.Arrays.fill(data, offset, offset + n, (byte) 0);
                // Each chunk is silence except for the bytes of "Good" at its start, at most four.
                System.arraycopy("Good".getBytes(), 0, data, offset, Math.min(n, 4));
                return n;
            }
        });
        form.findViewById(R.id.recorderButton).performClick();
        // 1.7 s covers the 1.5 s of input before the wave view is tapped.
        Host.runUntil(() -> false, 1700);
        form.findViewById(R.id.recorderWaveView).performClick();
        // scored low (a third of the words heard): the score, and the other learner's recording to hear
        assertTrue(Host.runUntil(() -> form.findViewById(R.id.scoreTipLayout) != null, 10000));
        View tip = form.findViewById(R.id.scoreTipLayout);
        int score = Integer.parseInt(text(tip.findViewById(R.id.circleImagePlayer).findViewById(R.id.tvScore)));
        // Only a range, 40 to 49, is asserted; the value read is kept to compare with the stored
        // one.
        assertTrue(String.valueOf(score), score >= 40 && score < 50);
        RecyclerView records = tip.findViewById(R.id.recyclerview);
        // Exactly one other recording is listed, the seeded one, named "user" followed by the
        // other user's id.
        assertTrue(Host.runUntil(() -> records.getChildCount() == 1, 3000));
        assertEquals("user" + other, text(records.getChildAt(0).findViewById(R.id.tvName)));
        // the record guide over the score goes with a tap
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.getWidth() / 2f, 5, 0));
        // The touch just above, at y = 5 near the top edge, dismisses the record guide; this wait
        // lets it go before the screenshot.
        Host.runUntil(() -> false, 500);
        Host.screenshot(decor, "improve-scored-form");
        // next: the recording is kept with its score
        tip.findViewById(R.id.tvNext).performClick();
        // Two recordings for the form: the other user's seeded one and this user's at index 1.
        assertTrue(Host.runUntil(() -> server.improve().recordings(formCode).size() == 2, 10000));
        JsonObject kept = server.improve().recordings(formCode).get(1);
        assertEquals(userId, kept.get("userId").getAsString());
        assertEquals(score, kept.get("score").getAsInt());
        // The stored file begins with RIFF, the WAV container's header.
        assertEquals("RIFF", new String(server.servers().file(kept.get("soundUrl").getAsString()), 0, 4, "US-ASCII"));
    }

    @Test
    public void aLessonGoesFromAChapterCardToItsResult() throws Exception {
        String userId = storedUser();
        // The word and the sound role back the dictionary and voice settings that formSettings
        // checks on the first form.
        server.course().addWord("morning", "ˈmɔːrnɪŋ", "n.", "早上");
        server.improve().addSoundRole(COURSE, "female", "Amy");
        FragmentActivity home = improveTab(userId);
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // the second unit's row expands; its chapter card opens the chapter
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.runUntil(() -> false, 700);
        RecyclerView cards = units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvChapter);
        cards.getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chapter = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        assertTrue(Host.runUntil(() -> ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rvParts)).getChildCount() > 1, 10000));
        RecyclerView parts = ((RecyclerView) chapter.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts);
        // the second part is for members: the membership page opens, and membership stays unpaid
        parts.getChildAt(1).findViewById(R.id.imgPartIcon).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertTrue(Host.nextStarted().getComponent().getClassName().endsWith("MemberProductActivity"));
        // The membership intent is captured but never started, so no purchase runs and the server
        // still has the user as a non-member.
        assertFalse(server.user(userId).member);
        Host.runUntil(() -> false, 700);
        // the first part is free: it loads, then the lesson starts
        parts.getChildAt(0).findViewById(R.id.imgPartIcon).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // The free first part goes through the loading screen, which then requests the lesson.
        Activity loading = Host.start(Host.nextStarted());
        assertTrue(loading instanceof PartLoadingActivity);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity learn = (FragmentActivity) Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        // three choice forms: the first answered wrong (it costs a heart), the others right
        for (int n = 0; n < 3; n++) {
            Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
            String answer = ((Form) form.getArguments().getSerializable("form")).getSentence();
            // The settings are checked on the first form only, before it is answered.
            if (n == 0) formSettings(learn, form, userId);
            RecyclerView options = form.getView().findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
            for (int i = 0; i < options.getChildCount(); i++) {
                // For n = 0 this picks the first option that is not the answer, and for n > 0 it
                // picks the answer itself.
                if (answer.equals(text(options.getChildAt(i))) == (n > 0)) {
                    options.getChildAt(i).findViewById(R.id.card).performClick();
                    break;
                }
            }
            assertTrue(Host.runUntil(() -> form.getView().findViewById(R.id.tvNext) != null, 3000));
            Host.runUntil(() -> false, 1500);
            if (n == 0) {
                // The wrong answer shows in four places: one heart fewer on the server, the red
                // heart count on screen, the heart tip fragment, and the server's wrong list for
                // the user, headed by the first sentence.
                assertEquals(Account.FULL_HEARTS - 1, server.user(userId).hearts);
                assertEquals("4", ((TextView) learn.findViewById(R.id.tvRedHeart)).getText().toString());
                assertNotNull(form.getChildFragmentManager().findFragmentByTag("heartTipFragment"));
                assertEquals("Good morning", server.improve().wrong(userId).get(0).get("sentence").getAsString());
            }
            form.getView().findViewById(R.id.tvNext).performClick();
            Host.runUntil(() -> false, 1500);
        }
        // the result: stored on the device, uploaded, and the chapter's progress on the tab
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity result = Host.start(Host.nextStarted());
        assertTrue(result instanceof MePassStudyResultActivity);
        String part = COURSE + "-L1-C2-M1-P1";
        Host.screenshot(result.getWindow().getDecorView(), "improve-result");
        // Two of three forms right: 200 / 3 without its fraction is 66, both in the local result
        // and in the uploaded one.
        assertEquals(66, PartResultEngine.queryPartResult(userId, COURSE, part).getRightRate());
        assertTrue(Host.runUntil(() -> server.improve().results(userId).containsKey(part), 10000));
        assertEquals(66, server.improve().results(userId).get(part).get("correctRate").getAsInt());
        // Closing the result goes back to the tab, whose chapter card under row 2 is read again
        // for its progress.
        result.findViewById(R.id.img_close).performClick();
        Host.runUntil(() -> false, 1500);
        View card = ((RecyclerView) units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvChapter)).getChildAt(0);
        assertEquals("50%", ((TextView) card.findViewById(R.id.tvProgress)).getText().toString());
    }

    /** A form's gear opens the lesson settings: the dictionary switched on, the voice kept, an error reported. */
    private static void formSettings(FragmentActivity learn, Fragment form, String userId) throws Exception {
        Host.screenshot(form.getView(), "improve-form-gear");
        // Each call opens the gear's popup afresh and taps one row; the dialogs are dismissed or
        // completed before the next call.
        DialogFragment dictionary = setting(learn, form, R.id.ll_dictionary, "StudyDictionaryFragment");
        dictionary.getDialog().findViewById(R.id.sw_button).performClick();
        // Waits until the server's settings for this user and course carry dictState, which the
        // switch writes as open.
        assertTrue(Host.runUntil(() -> server.improve().settings(userId, COURSE).has("dictState"), 3000));
        assertEquals("open", server.improve().settings(userId, COURSE).get("dictState").getAsString());
        dictionary.dismiss();
        // the sound row: the course's role is kept as the user's choice
        setting(learn, form, R.id.ll_sound, "SoundRoleFragment").getDialog().findViewById(R.id.tv_complete).performClick();
        assertTrue(Host.runUntil(() -> server.improve().settings(userId, COURSE).has("soundRole"), 3000));
        // Completing the sheet without choosing keeps the course's seeded role, female, as the
        // user's setting.
        assertEquals("female", server.improve().settings(userId, COURSE).get("soundRole").getAsString());
        // an error report on the form goes with a picture of the screen
        DialogFragment report = setting(learn, form, R.id.ll_feedback, "FeedbackFragment");
        ((EditText) report.getDialog().findViewById(R.id.et_words)).setText("The picture is missing");
        // The report text is typed before complete is tapped, so it is what reaches the server.
        report.getDialog().findViewById(R.id.tv_complete).performClick();
        assertTrue(Host.runUntil(() -> !server.improve().reports.isEmpty(), 10000));
        assertEquals("The picture is missing", server.improve().reports.get(0).get("desc").getAsString());
        // The report is tied to the form by the uuid of its Form argument.
        assertEquals(((Form) form.getArguments().getSerializable("form")).getUuid(), server.improve().reports.get(0).get("uuid").getAsString());
        // Lets the report dialog close before the lesson goes on.
        Host.runUntil(() -> false, 700);
    }

    /** Opens the form's settings, which show the dictionary and sound rows, and taps a row; returns the dialog it opens. */
    private static DialogFragment setting(FragmentActivity learn, Fragment form, int row, String tag) throws Exception {
        // The 700 ms waits let any earlier dialog close before the gear is tapped, and let the new
        // dialog attach before it is looked up by tag.
        Host.runUntil(() -> false, 700);
        form.getView().findViewById(R.id.imageSettings).performClick();
        Host.runUntil(() -> false, 600);
        // The settings appear in a popup window, so they are found as the application's latest
        // popup, not in the activity's views.
        View settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.screenshot(settings, "improve-settings");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_dictionary).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_sound).getVisibility());
        settings.findViewById(row).performClick();
        Host.runUntil(() -> false, 700);
        // Looked up on the activity's fragment manager by tag, so the row must open its dialog
        // there; the cast passes null through if nothing has that tag.
        return (DialogFragment) learn.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The voice sheet, still open when the lesson's screen is made anew (the device turned), keeps the role chosen. */
    @Test
    public void theVoiceSheetKeepsItsRoleWhenTheScreenIsMadeAnew() throws Exception {
        String userId = storedUser();
        server.course().addWord("morning", "ˈmɔːrnɪŋ", "n.", "早上");
        server.improve().addSoundRole(COURSE, "female", "Amy");
        // Clears any soundRole kept from an earlier test, so the check below proves this test's
        // tap wrote it.
        server.improve().settings(userId, COURSE).remove("soundRole");
        FragmentActivity learn = firstPart(improveTab(userId), 4);
        setting(learn, learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn), R.id.ll_sound, "SoundRoleFragment");
        // A one-slot array, since the callback can only capture effectively final locals yet must
        // hand back the new screen.
        FragmentActivity[] anew = new FragmentActivity[1];
        learn.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {
                // Catches the screen that recreate makes: the same class as the lesson but another
                // instance.
                if (a != learn && a.getClass() == learn.getClass()) anew[0] = (FragmentActivity) a;
            }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
        learn.recreate();
        // The sheet must be found on the new screen's fragment manager, brought back from saved
        // state rather than opened again.
        assertTrue(Host.runUntil(() -> anew[0] != null && anew[0].getSupportFragmentManager().findFragmentByTag("SoundRoleFragment") != null, 3000));
        Host.runUntil(() -> false, 700);
        ((DialogFragment) anew[0].getSupportFragmentManager().findFragmentByTag("SoundRoleFragment")).getDialog()
                .findViewById(R.id.tv_complete).performClick();
        assertTrue(Host.runUntil(() -> server.improve().settings(userId, COURSE).has("soundRole"), 3000));
        assertEquals("female", server.improve().settings(userId, COURSE).get("soundRole").getAsString());
    }

    @Test
    public void aFinishedPartOpensItsResult() throws Exception {
        String userId = storedUser();
        String part = COURSE + "-L1-C2-M1-P1";
        server.improve().addCourse(userId, COURSE, "Good morning", "Thank you", "See you later");
        // Stores the part as finished on the server before the tab opens, so its icon leads to
        // ReviewResultActivity instead of a lesson.
        server.improve().finishPart(userId, part, 2, 1, 3);
        RecyclerView units = improveTab(userId).findViewById(R.id.rvChapter);
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.runUntil(() -> false, 700);
        ((RecyclerView) units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvChapter)).getChildAt(0).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chapter = Host.start(Host.nextStarted());
        RecyclerView chapterList = chapter.findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> chapterList.findViewHolderForAdapterPosition(0) != null && ((RecyclerView) chapterList
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts)).getChildCount() > 1, 10000));
        ((RecyclerView) chapterList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts))
                .getChildAt(0).findViewById(R.id.imgPartIcon).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity result = Host.start(Host.nextStarted());
        assertTrue(result instanceof ReviewResultActivity);
        assertTrue(Host.runUntil(() -> result.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE, 10000));
        String[] evaluations = result.getResources().getStringArray(R.array.study_result_evaluate);
        // The expected text indexes study_result_evaluate with RatingUtils.getStudyEvaluate(66),
        // so it follows whatever bands that routine uses for 66.
        assertEquals(evaluations[RatingUtils.getStudyEvaluate(66)], text(result.findViewById(R.id.tv_evaluate)));
        Host.screenshot(result.getWindow().getDecorView(), "improve-part-result");
        // "My scores": the stored result's figures
        Host.runUntil(() -> false, 600);
        result.findViewById(R.id.ll_study_data).performClick();
        Host.runUntil(() -> false, 1000);
        DialogFragment scores = (DialogFragment) ((FragmentActivity) result).getSupportFragmentManager().findFragmentByTag("StudyStatisticsFragment");
        // The scores dialog opened from the stored result is showing.
        assertTrue(scores.getDialog().isShowing());
        Host.screenshot(scores.getDialog().getWindow().getDecorView(), "improve-part-scores");
    }

    /** A lesson of a spelling form and a word-matching form: the word spelt right, one pair matched wrong first. */
    @Test
    public void aLessonSpellsAndMatchesWords() throws Exception {
        String userId = storedUser();
        String part = COURSE + "-L1-C2-M1-P1";
        // the stand-in outlives a test: the user starts with full hearts and the part not yet taken
        server.user(userId).hearts = Account.FULL_HEARTS;
        server.improve().results(userId).remove(part);
        FragmentActivity home = improveTab(userId);
        // Two forms on the part under row 2: spelling river from its translation, then matching
        // three word pairs.
        server.improve().addSlide(part, "listen_spelling", "river=río");
        server.improve().addSlide(part, "intertranslation", "river=río", "bread=pan", "sea=mar");
        FragmentActivity learn = firstPart(home, 2);
        View spell = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn).getView();
        assertEquals("río", text(spell.findViewById(R.id.tv_sentence)));
        RecyclerView letters = spell.findViewById(R.id.recyclerViewChoice);
        // Tapped cards are remembered, so the second r of river takes a card not used yet.
        java.util.Set<View> used = new java.util.HashSet<>();
        for (char letter : "river".toCharArray()) {
            for (int i = 0; i < letters.getChildCount(); i++) {
                View card = letters.getChildAt(i);
                if (!used.contains(card) && text(card.findViewById(R.id.tv_word)).equals(String.valueOf(letter))) {
                    used.add(card);
                    card.performClick();
                    break;
                }
            }
            Host.runUntil(() -> false, 500);
        }
        Host.screenshot(learn.getWindow().getDecorView(), "improve-spell-word");
        // Once all five letters are in, the form offers next.
        assertTrue(Host.runUntil(() -> spell.findViewById(R.id.tvNext) != null, 3000));
        spell.findViewById(R.id.tvNext).performClick();
        Host.runUntil(() -> false, 1500);
        // the word pairs: river with pan is no pair, then each word with its translation
        View match = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn).getView();
        Host.screenshot(learn.getWindow().getDecorView(), "improve-match-word");
        // The first pair is wrong; the three after it match each word with its translation.
        for (String[] pair : new String[][]{{"river", "pan"}, {"river", "río"}, {"bread", "pan"}, {"sea", "mar"}}) {
            word(match.findViewById(R.id.rv_sentence), pair[0]).performClick();
            Host.runUntil(() -> false, 500);
            word(match.findViewById(R.id.rv_translation), pair[1]).performClick();
            Host.runUntil(() -> false, 1200);
        }
        // one pair went wrong: the form costs a heart, and the heart tip moves the lesson on to its result
        assertEquals(Account.FULL_HEARTS - 1, server.user(userId).hearts);
        // The heart tip sits on the form's child fragment manager, and its continue moves on to
        // the result.
        Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("heartTipFragment")).getDialog()
                .findViewById(R.id.tv_continue).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertTrue(Host.start(Host.nextStarted()) instanceof MePassStudyResultActivity);
        assertTrue(Host.runUntil(() -> server.improve().results(userId).containsKey(part), 10000));
        // One of the two forms went wrong: 1 × 100 / 2 = 50.
        assertEquals(50, server.improve().results(userId).get(part).get("correctRate").getAsInt());
    }

    /**
     * Searches only the list's laid-out children; a word not among them fails the test with an
     * AssertionError naming it.
     */
    private static View word(RecyclerView list, String word) {
        for (int i = 0; i < list.getChildCount(); i++) if (word.equals(text(list.getChildAt(i)))) return list.getChildAt(i);
        throw new AssertionError(word);
    }
}
