package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evredor.activity.StudyActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The version check: a newer version on the stand-in shows the update dialog. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UpdateDialogTest extends Jobs {

    @Test
    public void theStudyScreenOffersANewerVersionThatTheServerPublishes() throws Exception {
        server.user(storedUser()).courseCode = "ENG-Basic";
        // Version 9999 is published with two notes, which the dialog shows joined by a newline.
        server.servers().publishVersion(9999, "9.9.9", false, "Faster lessons", "New partners");
        StudyActivity home = (StudyActivity) studyHome();
        // what the Course tab calls once it knows the level and target
        home.updateVersion(false);
        // The check answers in the background, so the dialog shows only after the request returns.
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 10000));
        Dialog dialog = Host.shownDialog();
        assertEquals("Faster lessons\nNew partners", ((TextView) dialog.findViewById(R.id.tv_homeupdate_newversion)).getText().toString());
        dialog.findViewById(R.id.img_close).performClick();
        // Closing removes the dialog; shownDialog returns null once it no longer shows.
        assertEquals(null, Host.shownDialog());
    }
}
