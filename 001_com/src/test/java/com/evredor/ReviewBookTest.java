package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Course;
import com.evredor.host.Host;
import com.evredor.review.ui.activity.ReviseErrorActivity;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.review.ui.activity.RevisionSmartActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The review book from the Me tab: a wrong answer answered right there leaves the wrong list. */
public class ReviewBookTest extends Jobs {

    /** A wrong item as a lesson leaves it: an image-to-sentence slide whose first sentence is the right one. */
    static JsonObject slide(String id, String... sentences) {
        JsonArray forms = new JsonArray();
        for (int i = 0; i < sentences.length; i++) {
            JsonObject form = new JsonObject();
            form.addProperty("uuid", id + "-F" + i);
            form.addProperty("type", "imgToSentence");
            form.addProperty("sentence", sentences[i]);
            forms.add(form);
        }
        JsonObject slide = new JsonObject();
        slide.addProperty("id", id);
        slide.addProperty("content_uuid", id + "-F0");
        slide.addProperty("chapter_uuid", "ENG-Basic-L1-1");
        slide.addProperty("content_type", "wrongContent");
        slide.add("contents", forms);
        return slide;
    }

    /** Taps the choice that reads so in the question on screen. */
    static void choose(Activity revise, String sentence) {
        View[] found = new View[1];
        assertTrue("no choice " + sentence, Host.runUntil(() -> (found[0] = choice(revise, sentence)) != null, 5000));
        MembershipTest.tap(found[0].findViewById(R.id.card));
    }

    static View choice(Activity revise, String sentence) {
        RecyclerView choices = revise.findViewById(R.id.selectTextLayout).findViewById(R.id.recyclerView);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View row = choices.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_answer)).getText().toString().equals(sentence)) return row;
        }
        // the small screen shows only some rows: scroll the list on, as a person does
        int count = choices.getAdapter().getItemCount();
        if (choices.getChildCount() > 0 && count > 0)
            choices.scrollToPosition((choices.getChildAdapterPosition(choices.getChildAt(choices.getChildCount() - 1)) + 1) % count);
        return null;
    }

    @Test
    public void aWrongAnswerAnsweredRightInTheReviewBookLeavesTheWrongList() {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG-Basic"; // the course chosen in the first-run guide
        server.user(userId).courses.add("ENG-Basic");
        // the course row on the device, as the course choice leaves it
        Course course = new Course();
        course.setUser(userId);
        course.setCode("ENG-Basic");
        course.setLan_code("ENG");
        course.save();
        server.review().add(userId, "ENG-Basic", "wrongContent",
                slide("W1", "I am a student.", "She is a teacher.", "They are doctors."), System.currentTimeMillis());
        FragmentActivity home = MembershipTest.meTab();
        // the usual list lies below the small screen's fold: its item click as the app wires it
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> usual =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_usual)).getAdapter();
        MembershipTest.pause(900);
        usual.getOnItemClickListener().onItemClick(usual, home.findViewById(R.id.rv_usual), 0); // "review book"
        Activity book = MembershipTest.opened();
        assertTrue(book instanceof RevisionBookActivity);

        MembershipTest.tap(book.findViewById(R.id.llWrong));
        Activity days = MembershipTest.opened();
        assertTrue(days instanceof RevisionSmartActivity);
        RecyclerView list = days.findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(1) != null, 3000));
        MembershipTest.tap(list.findViewHolderForAdapterPosition(1).itemView); // today's row
        Activity revise = MembershipTest.opened();
        assertTrue(revise instanceof ReviseErrorActivity);
        MembershipTest.pause(1500);

        // a wrong answer keeps the item on the wrong list
        choose(revise, "She is a teacher.");
        MembershipTest.pause(800);
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        assertEquals(1, server.review().ids(userId, "wrongContent").size());

        // another round: answered right, it leaves the list
        MembershipTest.tap(revise.findViewById(R.id.tv_continue));
        MembershipTest.pause(1500);
        choose(revise, "I am a student.");
        assertTrue(Host.runUntil(() -> server.review().ids(userId, "wrongContent").isEmpty(), 3000));
        MembershipTest.tap(revise.findViewById(R.id.tvNext));
        assertTrue(Host.runUntil(() -> revise.findViewById(R.id.tv_continue) != null, 3000));
        assertEquals(revise.getString(R.string.revision_right_num_xx, 1),
                ((TextView) revise.findViewById(R.id.tvRightNum)).getText().toString());
    }
}
