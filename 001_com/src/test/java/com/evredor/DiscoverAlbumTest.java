package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.certificate.topic.ui.activity.PubCertVideoActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;

/** A mate video album: episodes, the play count, the favourite, a members' album for a non-member, and the radio search. */
public class DiscoverAlbumTest extends Discover {

    @Test
    public void aMateAlbumPlaysOnCountingItsPlaysAndIsFavouritedWhileAMembersAlbumStaysClosed() {
        String userId = storedUser();
        // The returned album key names the episode files; the first one is the key followed by
        // "-1.mp4".
        String street = server.discover().addAlbum("Street English", false, "At the market", "On the bus");
        server.discover().addAlbum("Business English", true, "Meetings");
        server.discover().addAlbum("Market Japanese", false, "Prices");
        FragmentActivity discovery = discovery(0);
        Activity album = open(row(discovery, "Street English"));
        Host.runUntil(() -> false, 1000);
        listed(album, "At the market");
        // the first episode plays to its end, the next one starts and the play is counted
        android.widget.VideoView video = find(album.getWindow().getDecorView(), android.widget.VideoView.class);
        assertEquals("http://127.0.0.1/mate/" + street + "-1.mp4", org.robolectric.Shadows.shadowOf(video).getVideoPath());
        // The shadow plays nothing, so the end of the episode is reported by hand.
        org.robolectric.Shadows.shadowOf(video).getOnCompletionListener().onCompletion(null);
        // One finished episode counts as exactly one play.
        assertTrue(Host.runUntil(() -> server.discover().playCount(street) == 1, 10000));
        assertTrue(row(album, "On the bus") != null);
        tap(album.findViewById(R.id.iv_collection));
        assertTrue(Host.runUntil(() -> album.findViewById(R.id.iv_collection).isSelected(), 10000));
        assertTrue(server.discover().collected(userId).contains(street));

        // a members' album, for a user who is not one
        Activity closed = open(row(discovery, "Business English"));
        Host.runUntil(() -> false, 1000);
        // The members' album shows its bottom bar to a non-member.
        assertEquals(View.VISIBLE, closed.findViewById(R.id.bottom_bar).getVisibility());
        tap(listed(closed, "Meetings"));
        // Tapping an episode there only gives the subscription hint.
        assertEquals(closed.getString(R.string.sub_hint), toastText());

        // the radio search by a word finds the albums that hold it
        Activity search = open(fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.ll_search));
        EditText box = search.findViewById(R.id.et_search);
        // the box holds the focus, which Robolectric's activity reports only when told
        box.requestFocus();
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(box);
        box.setText("english");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The lower-case word still finds "English" in the titles.
        listed(search, "Street English");
        listed(search, "Business English");
        // An album without the word is left out.
        assertEquals(null, row(search, "Market Japanese"));
    }
}
