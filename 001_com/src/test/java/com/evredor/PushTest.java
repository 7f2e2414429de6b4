/*
 * Follows a push message from the message service to the page it names. The service posts a
 * notification, and the saved intent of its tap starts the click screen. The click screen requests
 * the splash, the splash requests the study screen, and there the Improve tab requests a
 * WebViewActivity that carries the message's url. Intents are taken from Host one at a time, so
 * each start must follow the request it consumes. A body that is not JSON is shown to request
 * nothing at all.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ActivityInfo;
import android.content.Intent;

import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.push.MyCustomMessageService;
import com.evredor.push.MyCustomNotificationClickActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A push message: its notification's tap goes through the splash to the page it names. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PushTest extends Jobs {

    @Test
    public void aPushNotificationTapOpensItsWebPageThroughTheSplash() throws Exception {
        String userId = storedUser();
        server.improve().addCourse(userId, ImproveTest.COURSE, "Good morning", "Thank you");
        Activity running = studyHome();
        // The body is a JSON message: display_type notification, a title and text for the
        // notification, and an extra with type "3" and the url the tap should lead to.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyCustomMessageService.class).putExtra("body",
                "{\"display_type\":\"notification\",\"body\":{\"title\":\"Live tonight\",\"text\":\"Join us\"},"
                        + "\"extra\":{\"type\":\"3\",\"url\":\"https://static.app.example/event.html\"}}");
        // Start id 1 with no flags; the service builds the notification from the body extra.
        Robolectric.buildService(MyCustomMessageService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Index 0 relies on this being the first notification posted in the test.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Live tonight", shown.extras.getString(Notification.EXTRA_TITLE));

        // the tap: the click screen hands the page to the splash, which opens the study screen with it
        Host.start(shadowOf(shown.contentIntent).getSavedIntent());
        Intent splash = Host.nextStarted();
        Host.start(splash);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent study = Host.nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        // singleTask makes the splash's CLEAR_TASK take effect: the running study screen gives way to a new one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(study.getComponent(), 0).launchMode);
        // The test finishes the old study screen itself, as the task clearing would, before
        // starting the new one from the splash's intent.
        running.finish();
        Activity home = Host.start(study);
        home.findViewById(R.id.llImprove).performClick();
        Intent[] page = new Intent[1];
        // Each pass drains every requested intent and keeps the WebViewActivity one. The other
        // screens requested on the way are skipped, not started.
        assertTrue(Host.runUntil(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted())
                if (i.getComponent().getClassName().equals(WebViewActivity.class.getName())) page[0] = i;
            return page[0] != null;
        }, 10000));
        // The url has survived the whole path, from the message extra through the click screen,
        // splash and study screen, to the page.
        assertEquals("https://static.app.example/event.html", page[0].getStringExtra("url"));

        // a body that is not a message opens nothing
        Host.start(new Intent(RuntimeEnvironment.getApplication(), MyCustomNotificationClickActivity.class).putExtra("body", "not json"));
        // Null means the click screen requested no splash for a body it could not read.
        assertEquals(null, Host.nextStarted());
    }
}
