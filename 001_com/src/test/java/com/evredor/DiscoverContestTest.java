package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredor.host.Host;
import com.evredor.mate.fragment.MateCompetitionFragment;
import com.evredor.standin.ContestRoutes;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The speaking contest: a sign-up with a school and a major from their lists, a vote for a work and a like on its video, the team. */
public class DiscoverContestTest extends Discover {

    @Test
    public void theContestTakesASignUpWithSchoolAndMajorAVoteAndALikeForAWorkAndShowsTheTeam() {
        String userId = storedUser();
        ContestRoutes contest = server.discover().contest();
        contest.open(7, 5, 3);
        contest.addSchool("Lakeside University");
        contest.addMajor("English");
        int work = contest.addWork("My home town", "Wang Fang");
        FragmentActivity discovery = discovery(1);
        android.view.View page = fragment(discovery, MateCompetitionFragment.class).getView();
        String voteDays = discovery.getString(R.string.xx_days_end, "5");
        assertTrue(Host.runUntil(() -> voteDays.equals(((TextView) page.findViewById(R.id.tv_vote)).getText().toString()), 10000));
        Activity apply = open(page.findViewById(R.id.img_action));

        tap(apply.findViewById(R.id.fl_apply_competition));
        assertEquals(apply.getString(R.string.input_name_hint), toastText());
        ((EditText) apply.findViewById(R.id.et_input_name)).setText("Li Lei");
        ((EditText) apply.findViewById(R.id.et_input_id_card)).setText("110101200001011234");
        choose(apply, R.id.et_input_school, "Lakeside University");
        choose(apply, R.id.et_input_major, "English");
        assertEquals("Lakeside University", contest.school(userId));
        tap(apply.findViewById(R.id.fl_apply_competition));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.tv_confirm_apply) != null, 5000));
        tap(Host.shownDialog().findViewById(R.id.tv_confirm_apply));
        assertTrue(Host.runUntil(apply::isFinishing, 5000));
        String entry = contest.entry(userId);
        assertTrue(entry, entry != null && entry.contains("\"name\":\"Li Lei\"") && entry.contains("\"school\":\"Lakeside University\"")
                && entry.contains("\"major\":\"English\""));

        // a vote for a work
        Activity vote = open(page.findViewById(R.id.fl_vote));
        assertTrue(Host.runUntil(() -> row(vote, "My home town") != null, 5000));
        tap(row(vote, "My home town").findViewById(R.id.tv_action));
        assertTrue(Host.runUntil(() -> contest.votes(userId).equals(java.util.Collections.singletonList(work)), 5000));
        assertTrue(Host.runUntil(() -> ((TextView) row(vote, "My home town").findViewById(R.id.tv_works_vote)).getText().toString()
                .equals(vote.getString(R.string.get_votes, "1")), 3000));

        // the work's row opens its video, where it is liked
        Activity video = open(row(vote, "My home town"));
        assertTrue(Host.runUntil(() -> ((TextView) video.findViewById(R.id.tvTitle)).getText().toString().equals("My home town"), 5000));
        // on the mobile network the player asks first; the person goes on
        tap(text(Host.shownDialog().getWindow().getDecorView(), "Resume"));
        tap(video.findViewById(R.id.imgLike));
        assertTrue(Host.runUntil(() -> contest.likes(work).contains(userId), 5000));
        assertTrue(Host.runUntil(() -> ((TextView) video.findViewById(R.id.tvLikeNum)).getText().toString().equals("1"), 3000));

        // once the race has started, the action opens the team
        contest.startRace();
        android.view.View started = fragment(discovery(1), MateCompetitionFragment.class).getView();
        assertTrue(Host.runUntil(() -> voteDays.equals(((TextView) started.findViewById(R.id.tv_vote)).getText().toString()), 10000));
        Activity team = open(started.findViewById(R.id.img_action));
        assertTrue(Host.runUntil(() -> row(team, "Lakeside University") != null, 5000));
    }

    private static android.view.View text(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = text(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Picks the item on the list screen that the field opens, and hands the pick back as the system does. */
    private void choose(Activity form, int field, String item) {
        tap(form.findViewById(field));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        Intent asked = Host.nextStarted();
        Activity list = Host.start(asked);
        assertTrue(Host.runUntil(() -> row(list, item) != null, 5000));
        tap(row(list, item));
        assertTrue(Host.runUntil(list::isFinishing, 5000));
        shadowOf(form).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(item, ((TextView) form.findViewById(field)).getText().toString());
    }
}
