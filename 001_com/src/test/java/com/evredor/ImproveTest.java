package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.host.SugarNamesakes;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Improve tab: a lesson taken to its result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveTest extends Jobs {

    static final String COURSE = "ENG-Improve";

    /** A stored user who has chosen the seeded improve course; returns the study screen on the Improve tab. */
    static FragmentActivity improveTab(String userId) throws Exception {
        server.improve().addCourse(userId, COURSE, "Good morning", "Thank you", "See you later");
        User user = User.find(User.class, "useridkey=?", userId).get(0);
        user.setLastOfficialCourse(COURSE);
        user.save();
        // the course tables of this version share their names with older records' tables
        SugarNamesakes.join(KuyuApplication.database.getDB(), Course.class, Chapter.class, Part.class, Slide.class, Form.class);
        FragmentActivity home = studyHome();
        System.out.println("COURSES " + com.evredor.DB.Mapping.course.Course.listAll(com.evredor.DB.Mapping.course.Course.class).size());
        home.findViewById(R.id.llImprove).performClick();
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.rvChapter) != null
                && ((RecyclerView) home.findViewById(R.id.rvChapter)).getAdapter().getItemCount() > 2, 10000));
        return home;
    }

    @Test
    public void aLessonGoesFromAChapterCardToItsResult() throws Exception {
        String userId = storedUser();
        FragmentActivity home = improveTab(userId);
        Host.screenshot(home.getWindow().getDecorView(), "improve-tab");
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // the second unit's row expands; its chapter card opens the chapter
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.runUntil(() -> false, 700);
        RecyclerView cards = units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvChapter);
        System.out.println("CARDS " + cards.getChildCount() + " " + cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        Host.runUntil(Host::startRequested, 3000);
        Activity chapter = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        Host.screenshot(chapter.getWindow().getDecorView(), "improve-chapter");
        RecyclerView modules = chapter.findViewById(R.id.recyclerView);
        RecyclerView parts = modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts);
        // the second part is for members: the membership page opens
        parts.getChildAt(1).findViewById(R.id.imgPartIcon).performClick();
        Host.runUntil(Host::startRequested, 3000);
        System.out.println("LOCKED " + Host.nextStarted() + " " + toastText() + " " + parts.getChildCount());
        Host.runUntil(() -> false, 700);
        parts.getChildAt(0).findViewById(R.id.imgPartIcon).performClick();
        Host.runUntil(Host::startRequested, 3000);
        Activity loading = Host.start(Host.nextStarted());
        Host.screenshot(loading.getWindow().getDecorView(), "improve-loading");
        Host.runUntil(Host::startRequested, 5000);
        Activity learn = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        Host.screenshot(learn.getWindow().getDecorView(), "improve-learn");
        // three choice forms: the first answered wrong, the others right
        for (int n = 0; n < 3; n++) {
            Fragment form = ((FragmentActivity) learn).getSupportFragmentManager().findFragmentById(R.id.vp_learn);
            String answer = ((Form) form.getArguments().getSerializable("form")).getSentence();
            RecyclerView options = form.getView().findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
            for (int i = 0; i < options.getChildCount(); i++) {
                View option = options.getChildAt(i);
                if (answer.equals(text(option)) == (n > 0)) {
                    option.findViewById(R.id.card).performClick();
                    break;
                }
            }
            assertTrue(Host.runUntil(() -> form.getView().findViewById(R.id.tvNext) != null, 3000));
            Host.runUntil(() -> false, 1500);
            if (n == 0) Host.screenshot(learn.getWindow().getDecorView(), "improve-wrong");
            System.out.println("FORM " + n + " " + answer + " " + form.getChildFragmentManager().getFragments() + " hearts " + server.user(userId).hearts);
            form.getView().findViewById(R.id.tvNext).performClick();
            Host.runUntil(() -> false, 1500);
        }
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity result = Host.start(Host.nextStarted());
        Host.runUntil(() -> !server.improve().results(userId).isEmpty(), 5000);
        Host.screenshot(result.getWindow().getDecorView(), "improve-result");
        System.out.println("RESULT " + result + " " + server.improve().results(userId) + " " + server.improve().wrong(userId));
        System.out.println("SERVED " + server.served());
    }
}
