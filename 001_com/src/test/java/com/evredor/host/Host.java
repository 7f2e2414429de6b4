package com.evredor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.Rest.client.RetrofitClient;
import com.evredor.standin.ApiStandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the program under Robolectric: the app's servers stand in on this
 * machine, the system starts the activities that the app asks for, and time passes while the app's
 * background work (requests, database, decoding) comes back to the main thread.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the REST stand-in on this machine and points the app's clients at it (the
     * {@link RetrofitClient#SERVER_SETTING} setting). Call before the application is created. The
     * VM name tells Retrofit and OkHttp that they run on Android, so responses come back on the
     * main thread as on a device.
     */
    public static ApiStandInServer startServer() {
        try {
            ApiStandInServer server = new ApiStandInServer();
            // The properties must be set before the app's clients first read them, which is why
            // this runs before the application is created.
            System.setProperty(RetrofitClient.SERVER_SETTING, server.start());
            System.setProperty(com.evredor.freeTalk.ui.websocket.JWSClient.SOCKET_SETTING, server.servers().socketBase());
            System.setProperty("java.vm.name", "Dalvik");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device has an id of its own (Settings.Secure.ANDROID_ID); Robolectric's has none. */
    public static void deviceIdentity() {
        // A fixed id makes every run report the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** The intent that a person's tap on the launcher icon sends, found through the package manager. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest names no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent names, as the system does. */
    public static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // If nothing resolves the intent, it has to name its component explicitly, or this throws.
        String name = info != null ? info.activityInfo.name : intent.getComponent().getClassName();
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // The drawables are shown only after setup, once the views are attached and isShown
            // can be true.
            showDrawables(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device's first layout pass tells each image's drawable that it is on screen, which starts
     * the animated ones; Robolectric's window does not, so the host does it.
     */
    private static void showDrawables(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
            ((ImageView) view).getDrawable().setVisible(view.isShown(), false);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showDrawables(((ViewGroup) view).getChildAt(i));
    }

    /** Whether the app has asked the system to start another activity. */
    public static boolean startRequested() {
        // Peeking leaves the request queued, so nextStarted can still take it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The next activity that the app asked the system to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Lets the app run, 50 ms of its clock at a time, until the condition holds or the time is out,
     * on the app's clock and in real time both (a loaded machine gives fewer steps per second).
     * Background threads get real time to answer in between.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The loop goes on while either budget remains. A 3000 ms timeout gives at least 60 steps
        // of 50 ms and at least 3 s of real time.
        for (long passed = 0; passed < timeoutMillis || System.currentTimeMillis() < end; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                // These 10 ms of real time let background threads deliver their results before the
                // next step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again for the caller, and the wait counts as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after both budgets are spent.
        return condition.getAsBoolean();
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; that counts as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Draws the view's window into a PNG under target/screens and returns the file. */
    public static File screenshot(View root, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        // A view that is not laid out has no size and gives no file (null), though the folder is
        // still made.
        if (root.getWidth() == 0 || root.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
