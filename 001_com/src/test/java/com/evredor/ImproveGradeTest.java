package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.courseImprove.ui.activity.StudyCertificateActivity;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.activity.grade.GradeCertificateActivity;
import com.evredor.exam.activity.grade.GradeExamReportActivity;
import com.evredor.exam.activity.grade.GradeExamResultActivity;
import com.evredor.exam.service.ResourceLoadingService;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The Improve tab's certificate footer: the grade exam taken to its result and the level certificate. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveGradeTest extends Jobs {

    /** The fill-in gaps leave out the last word; "one" also ends "Anyone", and only the word itself is left out. */
    static final String[] SENTENCES = {"Good morning", "Anyone can see one", "See you later"};

    @Test
    public void theGradeExamGivesTheLevelCertificate() throws Exception {
        String userId = storedUser();
        // no grade test for the level, and the unit's chapters are not finished: the code's tip
        FragmentActivity home = ImproveTest.improveTab(userId);
        tapCertificate(home);
        assertEquals(home.getString(R.string.unit_not_finished_tip), toastText());
        assertFalse(Host.runUntil(Host::startRequested, 500));
        assertEquals(null, server.grade().gradeStatus(userId, ImproveTest.COURSE));
        home.finish();
        // the level has a grade test: the footer leads to its guide, then the loading of its contents
        // its first question a sentence question (pre-test: answered right; level exam: wrong)
        server.grade().addExam(ImproveTest.COURSE, "A1", 1, SENTENCES);
        home = ImproveTest.improveTab(userId);
        // a course with grade content: the tab sets where the user starts it, from zero
        assertTrue(Host.runUntil(() -> "Z".equals(server.grade().gradeStatus(userId, ImproveTest.COURSE)), 3000));
        tapCertificate(home);
        Activity guide = next();
        Host.runUntil(() -> false, 600);
        guide.findViewById(R.id.tv_start).performClick();
        Activity loading = next();
        Intent[] files = {null};
        assertTrue(Host.runUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && started.hasExtra("files")) files[0] = started;
            return files[0] != null;
        }, 10000));
        // a tap before the files are loaded asks to wait
        Host.runUntil(() -> false, 600);
        loading.findViewById(R.id.pb_start).performClick();
        assertEquals(loading.getString(R.string.downloading_wait), toastText());
        Robolectric.buildService(ResourceLoadingService.class, files[0]).create().startCommand(0, 1);
        TextView start = loading.findViewById(R.id.pb_start);
        assertTrue(Host.runUntil(() -> start.getText().toString().equals(loading.getString(R.string.start_preview)), 10000));
        Host.runUntil(() -> false, 600);
        // the exam's animation frames come as its clock passes, not all at once
        ShadowChoreographer.setPaused(true);
        start.performClick();
        // the pre-test's one question, then its result page starts the level exam
        answer((BaseExamActivity) next(), 1, true);
        Host.runUntil(() -> false, 600);
        next().findViewById(R.id.tv_start).performClick();
        // the level exam: the first answer wrong, a rest half-way, then two right
        BaseExamActivity exam = (BaseExamActivity) next();
        answer(exam, 1, false);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent rest = Host.nextStarted();
        Host.start(rest).findViewById(R.id.tv_continue).performClick();
        shadowOf(exam).receiveResult(rest, Activity.RESULT_OK, null);
        answer(exam, 2, true);
        GradeExamResultActivity result = (GradeExamResultActivity) next();
        // the app's score is put and stored
        assertTrue(Host.runUntil(() -> !server.grade().results(userId).isEmpty(), 10000));
        assertEquals(66, server.grade().results(userId).get(ImproveTest.COURSE + "|A1").get("score").getAsInt());
        assertEquals(result.getString(R.string.test_passed), ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        Host.runUntil(() -> false, 600);
        result.findViewById(R.id.tv_detail).performClick();
        Activity report = next();
        assertTrue(report instanceof GradeExamReportActivity);
        assertEquals("66", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
        // each skill as the share of its points earned: vocabulary and grammar 2 of 3, no listening asked
        assertEquals("67", ((TextView) report.findViewById(R.id.tv_word)).getText().toString());
        assertEquals("67", ((TextView) report.findViewById(R.id.tv_grammar)).getText().toString());
        assertEquals("0", ((TextView) report.findViewById(R.id.tv_listening)).getText().toString());
        Host.runUntil(() -> false, 600);
        result.findViewById(R.id.tvStatus).performClick();
        Activity study = next();
        assertTrue(study instanceof StudyCertificateActivity);
        assertEquals(userId + "-A1", ((TextView) study.findViewById(R.id.tv_number)).getText().toString());
        // back on the tab, whose certificate status came before the level was passed: the page holds no certificate;
        // the tab asks for the grade result again once the score is stored (its answer shows nothing on screen)
        assertTrue(Host.runUntil(() -> {
            java.util.List<String> served = server.served();
            return served.subList(served.lastIndexOf("POST /putGradeResult"), served.size()).contains("GET /capiv1/grade/result");
        }, 10000));
        tapCertificate(home);
        Activity cert = next();
        assertTrue(cert instanceof GradeCertificateActivity);
        Host.runUntil(() -> false, 500);
        assertEquals("", ((TextView) cert.findViewById(R.id.tv_number)).getText().toString());
        // the tab opened again: the passed level's footer opens its certificate
        cert.finish();
        home.finish();
        home = ImproveTest.improveTab(userId);
        tapCertificate(home);
        cert = next();
        assertTrue(cert instanceof GradeCertificateActivity);
        Host.runUntil(() -> false, 500);
        assertEquals(userId + "-A1", ((TextView) cert.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(server.user(userId).nickname, ((TextView) cert.findViewById(R.id.tv_name)).getText().toString());
    }

    private static Activity next() {
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        return Host.start(Host.nextStarted());
    }

    /**
     * Answers the exam's next questions once the app takes answers: the sentence's last word, or another; a sentence
     * question (the first sentence) its words in order, or the other way round.
     */
    private static void answer(BaseExamActivity exam, int questions, boolean right) throws java.io.IOException {
        for (int n = 0; n < questions; n++) {
            assertTrue(Host.runUntil(exam::canAnswerQuestion, 10000));
            View card = exam.findViewById(R.id.make_sentence);
            if (card != null) {
                java.util.List<String> words = java.util.Arrays.asList(SENTENCES[0].split(" "));
                if (!right) java.util.Collections.reverse(words);
                ViewGroup flow = card.findViewById(R.id.flow_layout);
                for (String word : words)
                    for (int i = 0; i < flow.getChildCount(); i++)
                        if (word.equals(((TextView) flow.getChildAt(i)).getText().toString())) {
                            flow.getChildAt(i).performClick();
                            Host.runUntil(() -> false, 600);
                        }
                View submit = card.findViewById(R.id.tv_submit);
                assertEquals(View.VISIBLE, submit.getVisibility());
                submit.performClick();
                Host.runUntil(() -> false, 300);
                Host.screenshot(exam.getWindow().getDecorView(), "grade-sentence-" + right);
                // the words put up are marked right (green) or wrong (red)
                TextView first = ((ViewGroup) exam.findViewById(R.id.rv_answer)).getChildAt(0).findViewById(R.id.tv_word);
                assertEquals(words.get(0), first.getText().toString());
                assertEquals(exam.getColor(right ? R.color.color_4cd964 : R.color.color_e6352b), first.getCurrentTextColor());
                assertTrue(Host.runUntil(() -> !exam.canAnswerQuestion(), 3000));
                continue;
            }
            String gap = ((TextView) exam.findViewById(R.id.fr_top_container).findViewById(R.id.tv_sentence)).getText().toString().replace("______", "");
            String word = "";
            for (String sentence : SENTENCES)
                if (sentence.startsWith(gap)) word = sentence.substring(gap.length());
            assertFalse(gap, word.isEmpty());
            ListView choices = exam.findViewById(R.id.lv_sentence);
            for (int i = 0; i < choices.getCount(); i++)
                if (word.equals(choices.getItemAtPosition(i)) == right) {
                    choices.performItemClick(choices.getChildAt(i), i, i);
                    break;
                }
            assertTrue(Host.runUntil(() -> !exam.canAnswerQuestion(), 3000));
        }
    }

    /** Taps the footer's certificate card once the level's certificate status has loaded. */
    private static void tapCertificate(FragmentActivity home) {
        RecyclerView units = home.findViewById(R.id.rvChapter);
        units.scrollToPosition(units.getAdapter().getItemCount() - 1);
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.imgBanner) != null, 3000));
        View footer = (View) home.findViewById(R.id.imgBanner).getParent();
        TextView level = footer.findViewById(R.id.tvCertLevel);
        assertTrue(Host.runUntil(() -> level.getText().length() > 0, 10000));
        Host.runUntil(() -> false, 500);
        footer.findViewById(R.id.llItem).performClick();
    }
}
