package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.host.Host;
import com.evredor.review.ui.activity.ReviseErrorActivity;
import com.evredor.review.ui.activity.RevisionGeneralActivity;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.review.ui.activity.RevisionSmartActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The review book from the Me tab: a lesson's wrong answer, answered right there, leaves the wrong list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReviewBookTest extends Jobs {

    /** Taps the choice that reads so in the question on screen. */
    static void choose(Activity revise, String sentence) {
        // A one-element array lets the lambda keep the row it finds, and runUntil keeps calling
        // choice, which scrolls on each miss.
        View[] found = new View[1];
        assertTrue("no choice " + sentence, Host.runUntil(() -> (found[0] = choice(revise, sentence)) != null, 10000));
        MembershipTest.tap(found[0].findViewById(R.id.card));
    }

    static View choice(Activity revise, String sentence) {
        // The choices are the inner recycler of selectTextLayout, and only its laid-out children
        // are searched.
        RecyclerView choices = revise.findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View row = choices.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_answer)).getText().toString().equals(sentence)) return row;
        }
        // the small screen shows only some rows: scroll the list on, as a person does
        int count = choices.getAdapter().getItemCount();
        // Scrolls to the position after the last visible row, wrapping with the modulo. With 6
        // items and row 5 last shown, (5 + 1) % 6 = 0 goes back to the top, so repeated misses
        // cycle through the list. The guard skips an empty layout or adapter, which also keeps the
        // modulo off zero.
        if (choices.getChildCount() > 0 && count > 0)
            choices.scrollToPosition((choices.getChildAdapterPosition(choices.getChildAt(choices.getChildCount() - 1)) + 1) % count);
        // Null makes runUntil try again once the scroll has laid out new rows.
        return null;
    }

    /**
     * The Improve tab after the first lesson of a unit's chapter card (each test takes a unit of its own), its
     * first form answered wrong: that item is on the wrong list.
     */
    static FragmentActivity wrongAnswerInALesson(String userId, int unit) throws Exception {
        FragmentActivity home = ImproveTest.improveTab(userId);
        // a lesson from the unit's chapter card: its first form answered wrong, the others right
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // The click expands the unit's card, and the wait lets its inner chapter list lay out
        // before its first child is clicked.
        units.findViewHolderForAdapterPosition(unit).itemView.performClick();
        Host.runUntil(() -> false, 700);
        ((RecyclerView) units.findViewHolderForAdapterPosition(unit).itemView.findViewById(R.id.rvChapter)).getChildAt(0).performClick();
        Activity chapter = MembershipTest.opened();
        Host.runUntil(() -> false, 1500);
        // Waits until the chapter's first row is bound and its parts list has children, since
        // findViewById on an empty parts list would find no imgPartIcon to click.
        assertTrue(Host.runUntil(() -> ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rvParts)).getChildCount() > 0, 10000));
        ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.rvParts).findViewById(R.id.imgPartIcon).performClick();
        // The part's loading screen opens first, and the learn screen is the next start it
        // requests.
        MembershipTest.opened(); // the part loads
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity learn = (FragmentActivity) Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        // Three forms are answered. The comparison flips on n: for n = 0 it taps the first option
        // whose text differs from the form's sentence (a wrong answer), and for n = 1 and 2 the
        // option equal to it.
        for (int n = 0; n < 3; n++) {
            Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
            String answer = ((Form) form.getArguments().getSerializable("form")).getSentence();
            RecyclerView options = form.getView().findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
            for (int i = 0; i < options.getChildCount(); i++)
                if (answer.equals(text(options.getChildAt(i))) == (n > 0)) {
                    options.getChildAt(i).findViewById(R.id.card).performClick();
                    break;
                }
            // tvNext only exists once an answer has been given, so it is awaited before being
            // tapped.
            assertTrue(Host.runUntil(() -> form.getView().findViewById(R.id.tvNext) != null, 3000));
            Host.runUntil(() -> false, 1500);
            form.getView().findViewById(R.id.tvNext).performClick();
            Host.runUntil(() -> false, 1500);
        }
        // the result page sends the wrong answer to the review book
        Activity result = MembershipTest.opened();
        // The result page's request must record exactly one wrongContent id before the page is
        // closed.
        assertTrue(Host.runUntil(() -> server.review().ids(userId, "wrongContent").size() == 1, 10000));
        result.findViewById(R.id.img_close).performClick();
        return home;
    }

    /** Me → the review book. */
    static Activity reviewBook(FragmentActivity home) throws Exception {
        MembershipTest.tap(home.findViewById(R.id.ll_setting));
        // the usual list lies below the small screen's fold: its item click as the app wires it
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> usual =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_usual)).getAdapter();
        MembershipTest.pause(900);
        // Position 0 of the usual list is called through the adapter's own listener, after a pause
        // that lets the list bind, because a tap below the fold would not reach the row.
        usual.getOnItemClickListener().onItemClick(usual, home.findViewById(R.id.rv_usual), 0); // "review book"
        Activity book = MembershipTest.opened();
        assertTrue(book instanceof RevisionBookActivity);
        return book;
    }

    @Test
    public void aLessonsWrongAnswerAnsweredRightInTheReviewBookLeavesTheWrongList() throws Exception {
        String userId = storedUser();
        Activity book = reviewBook(wrongAnswerInALesson(userId, 2)); // the second unit

        MembershipTest.tap(book.findViewById(R.id.llWrong));
        Activity days = MembershipTest.opened();
        assertTrue(days instanceof RevisionSmartActivity);
        RecyclerView list = days.findViewById(R.id.rvList);
        // More than two rows are needed, and row 1 must be laid out before it can be tapped.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(1) != null, 3000));
        MembershipTest.tap(list.findViewHolderForAdapterPosition(1).itemView); // today's row
        Activity revise = MembershipTest.opened();
        assertTrue(revise instanceof ReviseErrorActivity);
        MembershipTest.pause(1500);

        // a wrong answer keeps the item on the wrong list
        choose(revise, "Thank you");
        MembershipTest.pause(800);
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        // After the wrong answer the server still holds the one id.
        assertEquals(1, server.review().ids(userId, "wrongContent").size());

        // another round: answered right, it leaves the list
        MembershipTest.tap(revise.findViewById(R.id.tv_continue));
        MembershipTest.pause(1500);
        choose(revise, "Good morning");
        // The list empties before tvNext is tapped, so the removal is sent on the right choice
        // itself.
        assertTrue(Host.runUntil(() -> server.review().ids(userId, "wrongContent").isEmpty(), 3000));
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        // tvRightNum reports one right answer for the round.
        assertEquals(revise.getString(R.string.revision_right_num_xx, 1),
                ((TextView) revise.findViewById(R.id.tvRightNum)).getText().toString());
    }

    @Test
    public void inGeneralModeAChaptersWrongItemAnsweredRightLeavesTheWrongList() throws Exception {
        String userId = storedUser();
        Activity book = reviewBook(wrongAnswerInALesson(userId, 3)); // the third unit
        // Switching mode shows the level tab, whose chapter list is checked next.
        MembershipTest.tap(book.findViewById(R.id.llSwitchMode));
        // the level tab lists the lesson's chapter with its one item
        RecyclerView chapters = book.findViewById(R.id.rvChapter);
        // Both the adapter count and the laid-out child count must be 1, so child 0 is that
        // chapter.
        assertTrue(Host.runUntil(() -> chapters.getAdapter().getItemCount() == 1 && chapters.getChildCount() == 1, 10000));
        assertEquals(book.getString(R.string.chapter_revision_num_xx, "1"),
                ((TextView) chapters.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        Host.screenshot(book.getWindow().getDecorView(), "review_general_level");
        MembershipTest.tap(chapters.getChildAt(0));
        Activity chapter = MembershipTest.opened();
        assertTrue(chapter instanceof RevisionGeneralActivity);
        TextView wrongNum = chapter.findViewById(R.id.tvWrongNum);
        // The chapter screen's wrong count fills in after it opens, so it is polled rather than
        // read at once.
        assertTrue(Host.runUntil(() -> wrongNum.getText().toString().equals(chapter.getString(R.string.chapter_revision_num_xx, "1")), 3000));
        Host.screenshot(chapter.getWindow().getDecorView(), "review_general_chapter");

        MembershipTest.tap(chapter.findViewById(R.id.llWrong));
        Activity revise = MembershipTest.opened();
        assertTrue(revise instanceof ReviseErrorActivity);
        MembershipTest.pause(1500);
        Host.screenshot(revise.getWindow().getDecorView(), "review_general_item");
        // a wrong answer keeps it; "again" asks the chapter's list anew
        choose(revise, "Thank you");
        MembershipTest.pause(800);
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        assertEquals(1, server.review().ids(userId, "wrongContent").size());
        // tv_continue starts another round on the same item.
        MembershipTest.tap(revise.findViewById(R.id.tv_continue));
        MembershipTest.pause(1500);
        choose(revise, "Good morning");
        assertTrue(Host.runUntil(() -> server.review().ids(userId, "wrongContent").isEmpty(), 3000));
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        assertEquals(revise.getString(R.string.revision_right_num_xx, 1),
                ((TextView) revise.findViewById(R.id.tvRightNum)).getText().toString());
    }
}
