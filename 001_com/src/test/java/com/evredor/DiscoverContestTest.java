/*
 * Plays one user through the whole speaking contest against the test server's contest routes,
 * checking both the screens and what the server recorded. Before the race it covers the zone page,
 * a sign-up whose school and major come from list screens, votes and a share that earns a vote,
 * and a like and a report on a work's video. The test then adds a teammate, a dated timeline and a
 * task, starts the race and reopens the zone. The zone's action now leads to the team, where a
 * role is changed, a work is uploaded with languages, video and cover, and the task's award is
 * received. pick, text and choose are shared helpers for these steps.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredor.host.Host;
import com.evredor.mate.fragment.CompetitionAddLanguageDialogFragment;
import com.evredor.mate.fragment.MateCompetitionFragment;
import com.evredor.standin.ContestRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** The speaking contest: the zone, a sign-up with a school and a major from their lists, a vote for a work and a like on its
 * video, the team with its timeline, task and roles, a work uploaded with a language, the task's award received. */
public class DiscoverContestTest extends Discover {

    /**
     * Later steps use what earlier ones left on the server, such as the sign-up's school shown on
     * the team page and the uploaded work 2 that later gets the votes.
     */
    @Test
    public void theContestTakesASignUpWithSchoolAndMajorAVoteAndALikeForAWorkAndShowsTheTeam() throws java.io.IOException {
        String userId = storedUser();
        ContestRoutes contest = server.discover().contest();
        contest.open(7, 5, 1);
        contest.title("Speaking Stars");
        contest.note("Votes are counted at midnight");
        contest.addTab("2", "Newest");
        contest.addTab("0", "Ranking");
        contest.addSchool("Lakeside University");
        contest.addMajor("English");
        // addWork returns the work's id, which the server's vote, like and report records are
        // compared against.
        int work = contest.addWork("My home town", "Wang Fang");
        // Tab 1 opens the discovery page on the contest instead of the mate home.
        FragmentActivity discovery = discovery(1);
        android.view.View page = fragment(discovery, MateCompetitionFragment.class).getView();
        String voteDays = discovery.getString(R.string.xx_days_end, "5");
        // Waits for the zone's vote line to read the days-left string built from "5"; its arrival
        // shows that the zone's answer has come.
        assertTrue(Host.runUntil(() -> voteDays.equals(((TextView) page.findViewById(R.id.tv_vote)).getText().toString()), 10000));
        // the zone's title, its tabs and their works
        assertEquals("Speaking Stars", ((TextView) page.findViewById(R.id.tv_mate_competition)).getText().toString());
        assertTrue(Host.runUntil(() -> row(discovery, "My home town") != null, 10000));
        // text() matches the whole label, so these find the tab titles themselves and not longer
        // strings that contain them.
        assertTrue(text(page, "Newest") != null && text(page, "Ranking") != null);
        // Before the race starts, the zone's action opens the sign-up form.
        Activity apply = open(page.findViewById(R.id.img_action));

        tap(apply.findViewById(R.id.fl_apply_competition));
        // Sending the empty form is refused with the name prompt as a toast.
        assertEquals(apply.getString(R.string.input_name_hint), toastText());
        ((EditText) apply.findViewById(R.id.et_input_name)).setText("Li Lei");
        ((EditText) apply.findViewById(R.id.et_input_id_card)).setText("110101200001011234");
        choose(apply, R.id.et_input_school, "Lakeside University");
        choose(apply, R.id.et_input_major, "English");
        // The school is checked right after the pick and before the form is sent, so the server
        // already holds it from the list screen's choice.
        assertEquals("Lakeside University", contest.school(userId));
        tap(apply.findViewById(R.id.fl_apply_competition));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.tv_confirm_apply) != null, 10000));
        tap(Host.shownDialog().findViewById(R.id.tv_confirm_apply));
        assertTrue(Host.runUntil(apply::isFinishing, 10000));
        String entry = contest.entry(userId);
        // entry can be null if the sign-up never arrived, so null is checked before contains.
        assertTrue(entry, entry != null && entry.contains("\"name\":\"Li Lei\"") && entry.contains("\"school\":\"Lakeside University\"")
                && entry.contains("\"major\":\"English\""));

        // a vote for a work
        Activity vote = open(page.findViewById(R.id.fl_vote));
        assertTrue(Host.runUntil(() -> row(vote, "My home town") != null, 10000));
        // the list's head: the votes left today and the contest's note, set together once the first tab's own answer comes
        String votesLeft = vote.getString(R.string.tv_mate_competition_vote_tips_2, "1");
        // votesLeft is the tip formatted with "1", the single vote that the tap below uses up.
        assertTrue(Host.runUntil(() -> votesLeft.equals(((TextView) vote.findViewById(R.id.tv_vote)).getText().toString()), 10000));
        assertEquals(vote.getString(R.string.tv_mate_competition_vote_tips_4, "Votes are counted at midnight"),
                ((TextView) vote.findViewById(R.id.tv_tips_2)).getText().toString());
        Host.screenshot(vote.getWindow().getDecorView(), "contest-vote-list");
        tap(row(vote, "My home town").findViewById(R.id.tv_action));
        // The server must hold exactly one vote, for this work; a duplicate would fail the
        // equality.
        assertTrue(Host.runUntil(() -> contest.votes(userId).equals(java.util.Collections.singletonList(work)), 10000));
        assertTrue(Host.runUntil(() -> ((TextView) row(vote, "My home town").findViewById(R.id.tv_works_vote)).getText().toString()
                .equals(vote.getString(R.string.get_votes, "1")), 3000));
        // with no votes left the row shares the work, which earns one more vote
        tap(row(vote, "My home town").findViewById(R.id.tv_action));
        android.widget.GridView platforms = Host.shownDialog().findViewById(R.id.share_grid_layout);
        Host.runUntil(() -> false, 300);
        Host.screenshot(Host.shownDialog().getWindow().getDecorView(), "contest-share");
        // performItemClick on the first platform, with position and id both 0, skips tap's
        // one-second wait.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        Host.runUntil(() -> false, 1500);
        tap(row(vote, "My home town").findViewById(R.id.tv_action));
        // The list holds two entries for the same work, so the earned vote counts as a second vote
        // rather than being merged.
        assertTrue(Host.runUntil(() -> contest.votes(userId).equals(java.util.Arrays.asList(work, work)), 10000));

        // the work's row opens its video, where it is liked
        Activity video = open(row(vote, "My home town"));
        assertTrue(Host.runUntil(() -> ((TextView) video.findViewById(R.id.tvTitle)).getText().toString().equals("My home town"), 10000));
        // on the mobile network the player asks first; the person goes on
        tap(text(Host.shownDialog().getWindow().getDecorView(), "Resume"));
        tap(video.findViewById(R.id.imgLike));
        // The like is checked first on the server, then on the count shown on the page.
        assertTrue(Host.runUntil(() -> contest.likes(work).contains(userId), 10000));
        assertTrue(Host.runUntil(() -> ((TextView) video.findViewById(R.id.tvLikeNum)).getText().toString().equals("1"), 3000));

        // the share sheet's last entry reports the work, with a reason and words
        server.mine().addReportType("copied", "en", "Copied from others", "zh_cn", "抄袭");
        shadowOf(video.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(video.findViewById(R.id.imgShare));
        android.widget.GridView shareSheet = Host.shownDialog().findViewById(R.id.share_grid_layout);
        Host.runUntil(() -> false, 300);
        Host.screenshot(Host.shownDialog().getWindow().getDecorView(), "contest-video-share");
        // Position 4 is the fifth cell, the last entry named in the note above; it starts the
        // report page rather than a share.
        shareSheet.performItemClick(shareSheet.getChildAt(4), 4, 4);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        FragmentActivity report = (FragmentActivity) Host.start(Host.nextStarted());
        tap(listed(report, "Copied from others"));
        ((EditText) report.findViewById(R.id.et_feedback)).setText("The same video as another team's");
        // Next moves on to the image step held by ReportImageFragment, and that step's own next
        // sends the report without choosing an image.
        tap(report.findViewById(R.id.tv_next));
        assertTrue(Host.runUntil(() -> fragment(report, com.evredor.profile.ui.fragment.ReportImageFragment.class) != null, 3000));
        Host.screenshot(report.getWindow().getDecorView(), "contest-report");
        tap(fragment(report, com.evredor.profile.ui.fragment.ReportImageFragment.class).getView().findViewById(R.id.tv_next));
        assertTrue(Host.runUntil(report::isFinishing, 10000));
        String reported = contest.worksReports.get(0).toString();
        // worksReports holds the sent reports in order; the first must name the work, the key of
        // the chosen reason and the typed words.
        assertTrue(reported, reported.contains("\"worksId\":" + work) && reported.contains("\"type\":\"copied\"")
                && reported.contains("The same video as another team's"));

        // once the race has started, the action opens the team, its timeline and its task
        String otherId = server.addUser("13900139002", "other123");
        // The stored user is given a teammate, so the team page has a second member whose role can
        // be changed.
        contest.addMember(userId, otherId, "Han Meimei", "Hillside College");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stage times are set relative to the current clock. Sign up lies wholly in the past, and
        // Upload your work is the stage in progress, from a day ago to a day ahead. Only the
        // current stage gets a fourth argument.
        long now = System.currentTimeMillis(), day = 86400000L;
        contest.addStage("Sign up", f.format(now - 3 * day), f.format(now - 2 * day), null);
        contest.addStage("Upload your work", f.format(now - day), f.format(now + day), "Upload");
        // the race's later stages, in the timeline's order, so that its last row is the contest's end
        String[] later = {"Vote", "Promotion", "Final", "Review", "Awards", "Prizes"};
        for (int i = 0; i < later.length; i++) {
            // Stage i runs from day 2i+2 to day 2i+3 after now: Vote on days 2 to 3, Promotion on
            // days 4 to 5, up to Prizes on days 12 to 13, each one day long with a free day
            // between.
            contest.addStage(later[i], f.format(now + (2 * i + 2) * day), f.format(now + (2 * i + 3) * day), null);
        }
        // The 10 here is the target that shows up in the task tab as "（0/10）" and later "（10/10）".
        contest.task("Get ten votes", 10, 2);
        contest.startRace();
        // The zone is reopened through a fresh discovery page, so its answer reflects the started
        // race; started holds the new fragment's view.
        android.view.View started = fragment(discovery(1), MateCompetitionFragment.class).getView();
        assertTrue(Host.runUntil(() -> voteDays.equals(((TextView) started.findViewById(R.id.tv_vote)).getText().toString()), 10000));
        Activity team = open(started.findViewById(R.id.img_action));
        // The team lists the user with the school picked at sign-up.
        assertTrue(Host.runUntil(() -> row(team, "Lakeside University") != null, 10000));
        assertTrue(Host.runUntil(() -> row(team, "Upload your work") != null, 10000));
        com.google.android.material.tabs.TabLayout tabs = team.findViewById(R.id.tab);
        tap(tabs.getTabAt(1).view);
        // The full-width brackets must match exactly, because text() compares whole labels.
        assertTrue(Host.runUntil(() -> text(team.getWindow().getDecorView(), "（0/10）") != null, 10000));
        assertTrue(text(team.getWindow().getDecorView(), "Get ten votes") != null);
        tap(team.findViewById(R.id.tvShare));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.share_grid_layout) != null, 3000));
        // The share sheet is only checked and then dismissed, so that it does not cover the team
        // page during the role steps.
        Host.shownDialog().dismiss();

        // the leader gives a member a role
        tap(tabs.getTabAt(0).view);
        tap(listed(team, "Han Meimei").findViewById(R.id.tvName));
        // The member's name opens a popup window, read through the application's latest popup, and
        // its change entry opens the role dialog.
        tap(shadowOf(team.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvChange));
        ((EditText) Host.shownDialog().findViewById(R.id.etRole)).setText("Speaker");
        tap(Host.shownDialog().findViewById(R.id.tvConfirm));
        // The role is checked on the server under the teammate's id, then on the team list.
        assertTrue(Host.runUntil(() -> "Speaker".equals(contest.role(otherId)), 10000));
        assertTrue(Host.runUntil(() -> row(team, "Speaker") != null, 10000));

        // the leader uploads the team's work with a language, a video of 200 s and a cover picked from the phone
        FragmentActivity upload = (FragmentActivity) open(listed(team, "Upload your work").findViewById(R.id.llState));
        // The upload form is reached from the current stage's row in the timeline, and its
        // add-language row opens a dialog fragment.
        tap(listed(upload, "Add a language").findViewById(R.id.ll_add_language));
        assertTrue(Host.runUntil(() -> fragment(upload, CompetitionAddLanguageDialogFragment.class) != null, 3000));
        // requireDialog gives the sheet's own dialog, whose views are not part of the upload
        // activity's window.
        android.app.Dialog sheet = fragment(upload, CompetitionAddLanguageDialogFragment.class).requireDialog();
        ((EditText) sheet.findViewById(R.id.et_language)).setText("English");
        tap(sheet.findViewById(R.id.tv_confirm));
        assertTrue(Host.runUntil(() -> row(upload, "English") != null, 3000));
        // a tag added by mistake is removed with its own control
        tap(listed(upload, "Add a language").findViewById(R.id.ll_add_language));
        assertTrue(Host.runUntil(() -> fragment(upload, CompetitionAddLanguageDialogFragment.class) != null, 3000));
        android.app.Dialog again = fragment(upload, CompetitionAddLanguageDialogFragment.class).requireDialog();
        ((EditText) again.findViewById(R.id.et_language)).setText("French");
        tap(again.findViewById(R.id.tv_confirm));
        android.view.View tags = upload.findViewById(R.id.recyclerView);
        ((android.view.View) tags.getParent().getParent()).scrollTo(0, tags.getTop() - 400);
        Host.runUntil(() -> false, 300);
        Host.screenshot(upload.getWindow().getDecorView(), "contest-languages");
        tap(listed(upload, "French").findViewById(R.id.img_delete));
        assertTrue(Host.runUntil(() -> row(upload, "French") == null && row(upload, "English") != null, 3000));
        ((EditText) upload.findViewById(R.id.et_input_title)).setText("Our town");
        ((EditText) upload.findViewById(R.id.et_input_content)).setText("A walk through our town");
        File clip = new File(upload.getCacheDir(), "town.mp4");
        // The clip is 2048 zero bytes. Its duration of 200000 ms (200 s) and its 1280 by 704 size
        // come only from the shadow retriever's metadata for that path.
        Files.write(clip.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "200000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "704");
        pick(upload, R.id.img_add_video, clip);
        File cover = new File(upload.getCacheDir(), "town.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(1200, 660, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(upload, R.id.img_add_cover, cover);
        assertTrue(Host.runUntil(() -> upload.findViewById(R.id.ll_publish).isEnabled(), 10000));
        tap(upload.findViewById(R.id.ll_publish));
        assertTrue(Host.runUntil(upload::isFinishing, 15000));
        String uploaded = contest.work(2);
        // Work 2 on the server must carry the title and a language list holding English alone, so
        // the removed tag was not sent.
        assertTrue(uploaded, uploaded.contains("\"workTitle\":\"Our town\"") && uploaded.contains("\"languages\":[\"English\"]"));

        // others' votes fulfil the task; its award (the task's votes) is received once, and the button no longer offers it
        contest.addVotes(2, 10);
        // The team is reopened from the zone view kept in started, after the server was given the
        // ten votes.
        Activity task = open(started.findViewById(R.id.img_action));
        // the task tab comes with the team's answer
        com.google.android.material.tabs.TabLayout taskTabs = task.findViewById(R.id.tab);
        // getTabAt(1) would be null before the count reaches 2.
        assertTrue(Host.runUntil(() -> taskTabs.getTabCount() == 2, 10000));
        tap(taskTabs.getTabAt(1).view);
        assertTrue(Host.runUntil(() -> text(task.getWindow().getDecorView(), "（10/10）") != null, 10000));
        tap(task.findViewById(R.id.imgReceive));
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null && Host.shownDialog().findViewById(R.id.imgCover) != null, 10000));
        // The server's award record for the user must be exactly the one-entry map {2=2}.
        assertEquals(java.util.Collections.singletonMap(2, 2), contest.awards(userId));
        tap(Host.shownDialog().findViewById(R.id.img_close));
        // Once the award is received, the button stops taking clicks, so it can't be claimed from
        // there again.
        assertTrue(Host.runUntil(() -> !task.findViewById(R.id.imgReceive).isClickable(), 10000));
        Host.screenshot(task.getWindow().getDecorView(), "contest-task-received");
    }

    /** Picks the file on the picker that the button opens, handed back as the system does. */
    private static void pick(Activity page, int button, File file) {
        tap(page.findViewById(button));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent asked = Host.nextStarted();
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        // Waits a full second, as the condition never holds, so the page can take in the picked
        // file before the caller goes on.
        Host.runUntil(() -> false, 1000);
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given one, whether
     * shown or hidden, and returns that TextView or null. row() differs: it matches part of the
     * text among shown views and returns the list row.
     */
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
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent asked = Host.nextStarted();
        Activity list = Host.start(asked);
        // The list screen fills from the server, so the item is waited for before the tap.
        assertTrue(Host.runUntil(() -> row(list, item) != null, 10000));
        tap(row(list, item));
        assertTrue(Host.runUntil(list::isFinishing, 10000));
        // The list's result code and intent are handed back to the form under the intent that
        // started it, as the system would do.
        shadowOf(form).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(item, ((TextView) form.findViewById(field)).getText().toString());
    }
}
