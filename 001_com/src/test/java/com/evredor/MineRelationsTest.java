/*
 * Drives profile relations for the signed-in user against the server, with users and follows
 * seeded first. The blocked user's page, reached from the settings block list, shows her follow
 * and fan counts, and each count opens its own list. Following and then unfollowing a fan from her
 * page moves that fan's count and my following list, which is started directly by intent and
 * searched by part of a name. A second test reports the same user through the page's menu and
 * checks the report the server stored. row climbs from a matched text to its RecyclerView row for
 * per-row checks.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.activity.classmate.MyFollowingActivity;
import com.evredor.host.Host;
import com.evredor.rongyun.ui.activity.UserFansActivity;
import com.evredor.rongyun.ui.activity.UserFollowsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A user's page (from the block list) → whom they follow and who follows them, from the stand-in's relations; a fan's
 * page followed and unfollowed; then my own follows searched by part of a name (no page the launcher reaches opens them; started as the contacts page does).
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineRelationsTest extends MineJobs {

    @Test
    public void aUsersFollowsAndFansAreListed() throws Exception {
        String me = storedUser();
        String cat = server.addUser("13900139003", "other123");
        String dora = server.addUser("13900139004", "other123");
        String eve = server.addUser("13900139005", "other123");
        server.user(cat).nickname = "Chatty Cat";
        server.user(dora).nickname = "Dora";
        server.user(eve).nickname = "Eve";
        // Blocking Cat is what lists her on the block page, the path this test takes to her
        // profile.
        server.user(me).blocked.add(cat);
        server.mine().follow(cat, dora);
        server.mine().follow(eve, cat);
        server.mine().follow(me, cat);

        Activity settings = usual(mineTab(), "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        // After a click that starts an activity, the test waits for startRequested and then
        // launches the requested intent itself with Host.start(Host.nextStarted()).
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(list.getWindow().getDecorView(), "Chatty Cat") != null, 10000));
        pass(600);
        tapRow(list.getWindow().getDecorView(), "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity page = Host.start(Host.nextStarted());
        // the user follows one and is followed by two
        assertTrue(Host.runUntil(() -> "1 follows".equals(((TextView) page.findViewById(R.id.tv_follows)).getText().toString())
                && "2 fans".equals(((TextView) page.findViewById(R.id.tv_fans)).getText().toString()), 10000));
        pass(1000);

        page.findViewById(R.id.tv_follows).performClick();
        Activity follows = Host.start(Host.nextStarted());
        assertTrue(follows instanceof UserFollowsActivity);
        View followsRoot = follows.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(followsRoot, "Dora") != null, 10000));
        // Eve follows Cat rather than being followed by her, so she must not appear in the follows
        // list.
        assertNull(find(followsRoot, "Eve"));

        pass(600);
        page.findViewById(R.id.tv_fans).performClick();
        Activity fans = Host.start(Host.nextStarted());
        assertTrue(fans instanceof UserFansActivity);
        View fansRoot = fans.getWindow().getDecorView();
        // My nickname is read from the server record because this test never sets it; both of
        // Cat's fans must be listed, and Dora, whom Cat follows, must not.
        assertTrue(Host.runUntil(() -> find(fansRoot, "Eve") != null && find(fansRoot, server.user(me).nickname) != null, 10000));
        assertNull(find(fansRoot, "Dora"));
        // my own row offers no follow button; another's does
        assertEquals(View.GONE, row(fansRoot, server.user(me).nickname).findViewById(R.id.tvFollow).getVisibility());
        assertEquals(View.VISIBLE, row(fansRoot, "Eve").findViewById(R.id.tvFollow).getVisibility());

        // Eve's page: following her turns the button to a message and counts me among her fans
        pass(600);
        tapRow(fansRoot, "Eve");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity evePage = Host.start(Host.nextStarted());
        TextView option = evePage.findViewById(R.id.tvOption), eveFans = evePage.findViewById(R.id.tv_fans);
        // Eve starts with no fans because nothing seeded follows her; waiting on isShown as well
        // makes sure the Follow label is visible, not just set.
        assertTrue(Host.runUntil(() -> "Follow".equals(option.getText().toString()) && option.isShown()
                && "0 fans".equals(eveFans.getText().toString()), 10000));
        Host.screenshot(evePage.getWindow().getDecorView(), "user-page");
        pass(600);
        // One click on llOption follows Eve; the label and her fan count change together, so one
        // wait checks both.
        evePage.findViewById(R.id.llOption).performClick();
        assertTrue(Host.runUntil(() -> "Send message".equals(option.getText().toString())
                && "1 fans".equals(eveFans.getText().toString()), 10000));

        // With Dora added, my following list should hold all three: Cat from the seed, Eve from
        // the follow just made, and Dora.
        server.mine().follow(me, dora);
        Activity mine = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyFollowingActivity.class));
        View mineRoot = mine.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(mineRoot, "Dora") != null && find(mineRoot, "Chatty Cat") != null
                && find(mineRoot, "Eve") != null, 10000));
        pass(600);
        mine.findViewById(R.id.rc_search_layout).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity search = Host.start(Host.nextStarted());
        ((EditText) search.findViewById(R.id.et_search)).setText("Cat");
        View searchRoot = search.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(searchRoot, "Chatty Cat") != null, 3000));
        assertNull(find(searchRoot, "Dora"));

        // unfollowing Eve from her page reverses it
        pass(600);
        // Unfollowing asks for confirmation first; btn_pos in the topmost window confirms it.
        evePage.findViewById(R.id.imgCancelFollow).performClick();
        top().findViewById(R.id.btn_pos).performClick();
        assertTrue(Host.runUntil(() -> "Follow".equals(option.getText().toString())
                && "0 fans".equals(eveFans.getText().toString()), 10000));
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyFollowingActivity.class));
        assertTrue(Host.runUntil(() -> find(again.getWindow().getDecorView(), "Dora") != null, 10000));
        assertNull(find(again.getWindow().getDecorView(), "Eve"));
    }

    @Test
    public void aUserIsReportedWithAReasonAndTheirOwnWords() throws Exception {
        String me = storedUser();
        String cat = server.addUser("13900139003", "other123");
        server.user(cat).nickname = "Chatty Cat";
        server.user(me).blocked.add(cat);
        // Each report type has a key plus English and Chinese labels; the screen shows the English
        // label and the stored report carries the key, "other" for Something else.
        server.mine().addReportType("spam", "en", "Spam or adverts", "zh_cn", "垃圾广告");
        server.mine().addReportType("other", "en", "Something else", "zh_cn", "其他");

        Activity settings = usual(mineTab(), "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> find(list.getWindow().getDecorView(), "Chatty Cat") != null, 10000));
        pass(600);
        tapRow(list.getWindow().getDecorView(), "Chatty Cat");
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity page = Host.start(Host.nextStarted());
        pass(1000);
        // imageRight opens a menu in the top window, and its report row is found by the app's own
        // report string, so the match follows the language in use.
        page.findViewById(R.id.imageRight).performClick();
        pass(600);
        tapRow(top(), page.getString(R.string.report));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity report = Host.start(Host.nextStarted());
        View root = report.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(root, "Something else") != null, 10000));
        tapRow(root, "Something else");
        ((EditText) root.findViewById(R.id.et_feedback)).setText("Sends the same advert to everyone");
        pass(600);
        Host.screenshot(root, "report-user");
        root.findViewById(R.id.tv_next).performClick();
        pass(600);
        // The second step, ReportImageFragment, is submitted with no image added; the report
        // activity finishing marks the submission done.
        page(report, com.evredor.profile.ui.fragment.ReportImageFragment.class).findViewById(R.id.tv_next).performClick();
        assertTrue(Host.runUntil(report::isFinishing, 10000));
        String[] sent = server.mine().userReports.get(0);
        // Only the first four fields are compared, in order reporter, reported user, type key and
        // typed words; any further fields are left unchecked.
        assertEquals(java.util.Arrays.asList(me, cat, "other", "Sends the same advert to everyone"), java.util.Arrays.asList(sent).subList(0, 4));
    }

    static View row(View root, String text) {
        // Climbs from the view showing the text to the view whose parent is the RecyclerView, the
        // whole list row; the text must be on screen inside a RecyclerView.
        View v = find(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
