package com.evredor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evredor.host.Host;
import com.evredor.standin.ApiStandInServer;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the program under Robolectric from its manifest — the
 * Application's set-up, then the launcher that the package manager finds — and follows the screens
 * that it starts, printing each one and saving a PNG of it under target/screens. The app's servers
 * stand in on this machine. Where the app asks for the privacy consent, it is given, as a person
 * does to go on. Not a test of its own: run it with
 * {@code mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProgramStart {

    /**
     * One server for the whole class, started before it and stopped after it.
     */
    private static ApiStandInServer server;

    @BeforeClass
    public static void startServer() {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Host.deviceIdentity();
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = Host.launchIntent();
        // At most six screens; the walk ends early when no screen is started.
        for (int n = 1; intent != null && n <= 6; n++) {
            Activity screen = Host.start(intent);
            System.out.println("[start] screen " + n + ": " + screen.getClass().getName());
            // Waits up to 8 s for a dialog or a next screen, whichever comes first; the result is
            // ignored, so a slow screen is still pictured.
            Host.runUntil(() -> Host.shownDialog() != null || Host.startRequested(), 8000);
            show(screen.getWindow().getDecorView(), n + "-" + screen.getClass().getSimpleName());
            Dialog dialog = Host.shownDialog();
            if (dialog != null) {
                System.out.println("[start]   dialog: " + dialog.getClass().getName());
                show(dialog.getWindow().getDecorView(), n + "-" + dialog.getClass().getSimpleName());
                // Only a dialog with tv_confirm is agreed to; any other is left open.
                View agree = dialog.findViewById(R.id.tv_confirm);
                if (agree != null) {
                    System.out.println("[start]   agreeing, as a person does to go on");
                    agree.performClick();
                }
            }
            // A null next intent ends the walk.
            Host.runUntil(Host::startRequested, 8000);
            intent = Host.nextStarted();
        }
    }

    private static void show(View view, String name) throws Exception {
        File png = Host.screenshot(view, name);
        // The screenshot may give no file; then nothing is printed.
        if (png != null) System.out.println("[start]   picture: " + png.getPath());
    }
}
