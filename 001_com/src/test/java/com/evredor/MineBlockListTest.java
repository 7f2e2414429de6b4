/*
 * Sets up a second user whom the signed-in user has blocked, both on the server and in ImServer,
 * and then removes that user from the block list opened from settings. Cancel in the long-press
 * sheet must leave the block in place. The sheet's remove row must take the user off the screen,
 * off the server's list and out of ImServer's blacklist, and must show the success toast.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.host.Host;
import com.evredor.profile.ui.activity.BlackListActivity;

import io.rong.imlib.ImServer;

import org.junit.Test;

/** Settings → block list: a blocked user is taken off the list. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineBlockListTest extends MineJobs {

    @Test
    public void aBlockedUserRemovedFromTheBlockListLeavesIt() throws Exception {
        String me = storedUser();
        String other = server.addUser("13900139002", "other123");
        server.user(other).nickname = "Blocked Bob";
        server.user(me).blocked.add(other);
        // The block is set in both places because its removal is checked in both.
        ImServer.block(me, other);

        Activity settings = usual(mineTab(), "set");
        pass(1100);
        settings.findViewById(R.id.llBlock).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Activity list = Host.start(Host.nextStarted());
        assertTrue(list instanceof BlackListActivity);
        View root = list.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> find(root, "Blocked Bob") != null, 10000));

        // "Cancel" in the sheet keeps the user blocked
        View row = find(root, "Blocked Bob");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the name's text view to the direct child of the RecyclerView,
        // so the long press goes to the whole row.
        row.performLongClick();
        pass(500);
        // Cancel only closes the sheet; the row and the server's block stay.
        tapRow(top(), list.getString(R.string.cancel));
        pass(1000);
        assertNotNull(find(root, "Blocked Bob"));
        assertTrue(server.user(me).blocked.contains(other));

        row.performLongClick();
        pass(500);
        // The sheet's remove row is labelled with the add-blacklist string, so that is the text
        // the test taps.
        tapRow(top(), list.getString(R.string.rc_private_chat_add_blacklist));
        pass(1000);
        // Waits until the row has left the screen and the server has dropped the block, then
        // checks ImServer and the toast.
        assertTrue(Host.runUntil(() -> find(root, "Blocked Bob") == null && !server.user(me).blocked.contains(other), 10000));
        assertFalse(ImServer.blacklist(me).contains(other));
        assertEquals(list.getString(R.string.remove_from_blacklist_success), toastText());
    }
}
