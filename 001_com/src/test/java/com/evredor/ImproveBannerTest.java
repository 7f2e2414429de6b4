/*
 * Opens the Improve tab with a banner seeded to point at a page on the test server, scrolls the
 * unit list to its last item where the banner sits, and taps it. The first test checks that the
 * tap starts exactly one screen, a WebViewActivity that gets the page address under "url". The
 * second starts that screen and long-presses a picture embedded in the page to reach the
 * save-failed toast.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.WebViewActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The Improve tab's banner opens its page. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImproveBannerTest extends Jobs {

    @Test
    public void theBannerOpensItsPage() throws Exception {
        String userId = storedUser();
        // Built from the evredor.server system property, so the expected address follows whichever
        // server the run points at.
        String page = System.getProperty("evredor.server") + "icoc/index.html";
        server.improve().setBanner(ImproveTest.COURSE, "", page);
        FragmentActivity home = ImproveTest.improveTab(userId);
        // the banner sits in the list's footer, below the units: scroll down to it
        RecyclerView units = home.findViewById(R.id.rvChapter);
        // Scrolling to the last adapter position lays out the footer, so findViewById can reach
        // imgBanner.
        units.scrollToPosition(units.getAdapter().getItemCount() - 1);
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.imgBanner) != null, 10000));
        home.findViewById(R.id.imgBanner).performClick();
        // a second tap a moment later is taken for the same one
        Host.runUntil(() -> false, 100);
        home.findViewById(R.id.imgBanner).performClick();
        Intent web = Host.nextStarted();
        assertEquals(page, web.getStringExtra("url"));
        assertNull(Host.nextStarted());
        Activity activity = Host.start(web);
        assertTrue(activity instanceof WebViewActivity);
    }

    @Test
    public void aPictureThatIsNotSavedIsToldSo() throws Exception {
        String userId = storedUser();
        server.improve().setBanner(ImproveTest.COURSE, "", System.getProperty("evredor.server") + "icoc/index.html");
        FragmentActivity home = ImproveTest.improveTab(userId);
        RecyclerView units = home.findViewById(R.id.rvChapter);
        units.scrollToPosition(units.getAdapter().getItemCount() - 1);
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.imgBanner) != null, 10000));
        home.findViewById(R.id.imgBanner).performClick();
        Activity activity = Host.start(Host.nextStarted());
        // a long press on a picture embedded in the page, on a device without a camera folder
        WebView page = activity.findViewById(R.id.webiew);
        // The hit test is set to an image with a data URI, so the long-press handler takes its
        // picture branch and returns true.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,iVBORw0KGgo="));
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        AlertDialog save = (AlertDialog) Host.shownDialog();
        // Clicks the first item in the dialog's list with no view; the save then fails and the
        // toast carries save_failed.
        save.getListView().performItemClick(null, 0, 0);
        String failed = activity.getString(R.string.save_failed);
        assertTrue(Host.runUntil(() -> failed.equals(toastText()), 5000));
    }
}
