/*
 * Drives a lesson from the Improve tab for a stored user whose server record holds one heart, and
 * follows the heart count down to zero on both the server and the screen. A wrong option is found
 * by comparing each option's text with the form's sentence. The next button then opens the
 * no-hearts sheet, whose get-coins row must only show a toast and leave hearts and coins at zero.
 * Cancelling that sheet opens the exit dialog, whose exit button must finish the lesson. Screens
 * open and answers arrive asynchronously, so every check waits through Host.runUntil before it
 * reads the views.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Improve tab's lesson: a wrong answer takes the last heart, and the no-hearts dialog's refill stays unpaid. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveHeartsTest extends Jobs {

    @Test
    public void theLastHeartLostOpensTheNoHeartsDialogAndRefillingStaysUnpaid() throws Exception {
        String userId = storedUser();
        // One heart, so a single wrong answer is enough to reach zero; it is set on the server's
        // record before the tab loads, and the counter later reads 1 from it.
        server.user(userId).hearts = 1;
        FragmentActivity home = ImproveTest.improveTab(userId);
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // The third unit row is tapped first; its nested list of chapters fills only after that,
        // so the wait that follows comes before the nested tap.
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.runUntil(() -> false, 700);
        ((RecyclerView) units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvChapter)).getChildAt(0).performClick();
        // A tap here only requests a start; the test takes the requested intent and starts that
        // activity itself.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity chapter = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        // Waits until the chapter screen's first row is bound and its nested parts list holds more
        // than one child, because the part icon tapped next sits in that nested list.
        assertTrue(Host.runUntil(() -> ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rvParts)).getChildCount() > 1, 10000));
        ((RecyclerView) ((RecyclerView) chapter.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rvParts)).getChildAt(0).findViewById(R.id.imgPartIcon).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        // The screen started here asks for another start within 10 s, and that second one is the
        // lesson activity.
        Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity learn = (FragmentActivity) Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        // The lesson's heart counter matches the single heart stored on the server.
        assertEquals("1", ((TextView) learn.findViewById(R.id.tvRedHeart)).getText().toString());
        // a wrong answer takes the last heart
        Fragment form = learn.getSupportFragmentManager().findFragmentById(R.id.vp_learn);
        // The form's serialized argument carries the correct sentence, so any option whose text
        // differs from it is a wrong answer.
        String answer = ((Form) form.getArguments().getSerializable("form")).getSentence();
        RecyclerView options = form.getView().findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
        // Clicks the first option that does not match and then stops, so exactly one wrong answer
        // is given; if every option matched, nothing would be clicked and the waits below would
        // time out.
        for (int i = 0; i < options.getChildCount(); i++)
            if (!answer.equals(text(options.getChildAt(i)))) {
                options.getChildAt(i).findViewById(R.id.card).performClick();
                break;
            }
        // The next button exists only once the answer has been checked.
        assertTrue(Host.runUntil(() -> form.getView().findViewById(R.id.tvNext) != null, 3000));
        Host.runUntil(() -> false, 1500);
        // The loss is checked on the server first and then on the counter, so both agree at zero.
        assertTrue(Host.runUntil(() -> server.user(userId).hearts == 0, 3000));
        assertEquals("0", ((TextView) learn.findViewById(R.id.tvRedHeart)).getText().toString());
        // going on with no hearts opens the no-hearts dialog; with no coins it offers to get coins
        form.getView().findViewById(R.id.tvNext).performClick();
        // The sheet is a child fragment of the lesson form, looked up by its tag there rather than
        // in the activity.
        assertTrue(Host.runUntil(() -> form.getChildFragmentManager().findFragmentByTag("buyCoinFragment") != null, 3000));
        Host.runUntil(() -> false, 700);
        // The dialog's decor view is the root for finding its title, coin count and buttons.
        View sheet = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("buyCoinFragment")).getDialog()
                .getWindow().getDecorView();
        assertEquals("No hearts left", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", ((TextView) sheet.findViewById(R.id.tvCoin)).getText().toString());
        // getting coins is not offered for sale: nothing is bought, no heart comes back
        sheet.findViewById(R.id.llBuyCoin).performClick();
        Host.runUntil(() -> false, 1000);
        // Getting coins only shows this toast; the checks that follow prove that hearts and coins
        // stay unchanged on the server and on the counter.
        assertEquals("Recharge is not available", toastText());
        assertEquals(0, server.user(userId).hearts);
        assertEquals(0, server.user(userId).coins);
        assertEquals("0", ((TextView) learn.findViewById(R.id.tvRedHeart)).getText().toString());
        // cancelling asks whether to leave; leaving ends the lesson
        sheet.findViewById(R.id.tvCancel).performClick();
        // Cancel leads to a second child dialog of the form, tagged exitFragment.
        assertTrue(Host.runUntil(() -> form.getChildFragmentManager().findFragmentByTag("exitFragment") != null, 3000));
        Host.runUntil(() -> false, 700);
        View exit = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("exitFragment")).getDialog()
                .getWindow().getDecorView();
        exit.findViewById(R.id.tvExit).performClick();
        // Exit ends the lesson by finishing its activity.
        assertTrue(Host.runUntil(learn::isFinishing, 3000));
    }
}
