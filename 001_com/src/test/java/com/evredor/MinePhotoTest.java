package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.activity.mine.FeedbackSuccessActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.host.Host;
import com.evredor.subscribe.ui.fragment.CollectFragment;
import com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.KuyuApplication;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.mine.ui.adapter.UsualListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab (tab 4), one job from the tab for a stored, signed-in user. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePhotoTest extends MineJobs {
    @Test
    public void profilePhotoFromTheCameraIsCroppedUploadedAndStored() throws Exception {
        // Added before the Me tab starts, because the switches are fetched when it starts and the
        // wait below needs this one open.
        server.mine().openFunctions.add("photoUpload");
        FragmentActivity home = mineTab();
        // the feature switches that the study screen asks for at start have answered
        assertTrue(Host.runUntil(() -> com.evredor.utils.Constants.AppSwitchConfig.getInstance().isEnableUploadPhoto(), 10000));
        // Read before the profile opens, so the server and device lookups below use the same id.
        String userId = KuyuApplication.getUser_2().getUserId();
        home.findViewById(R.id.imgEditProfile).performClick();
        Activity profile = Host.start(Host.nextStarted());
        pass(600);
        // cancelling the choice opens nothing
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        // Nothing may be queued after cancelling. The camera run below starts from an empty queue,
        // so its intent is the first one.
        tapRow(top(), profile.getString(R.string.cancel));
        pass(600);
        assertNull(Host.nextStarted());
        // the person has let the app use the camera and storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        tapRow(top(), profile.getString(R.string.select_photo_from_camera));
        // The camera and crop pages are not app pages. The test only waits for each intent and
        // answers it with receiveResult.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent camera = Host.nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must get a content URI from the app's own provider authority, not a file
        // path.
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.evredor.provider", output.getAuthority());

        // the camera writes its picture to the file behind that URI
        java.io.File dcim = new java.io.File(profile.getExternalFilesDir(null), "DCIM");
        // The URI's last segment is the file name under the app's external DCIM folder. If the
        // provider's paths change, this mapping must change with them.
        java.io.File shot = new java.io.File(dcim, output.getLastPathSegment());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            // A 16×16 square of one colour, so the centre pixel of the shown avatar matches PICKED
            // however the image is scaled or cropped.
            android.graphics.Bitmap picked = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
            picked.eraseColor(PICKED);
            picked.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null because ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT leaves the picture in
        // the file.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // then the crop page: its native crop can't run here, so the test writes the square it returns
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent crop = Host.nextStarted();
        android.net.Uri cropped = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        // The shot is copied unchanged, so the size check below proves that the app uploads the
        // cropped file's bytes as they are.
        java.nio.file.Files.copy(shot.toPath(), new java.io.File(cropped.getPath()).toPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, cropped));

        // uploaded first, then its key is stored as the user's photo and shown from the device's record
        assertTrue(Host.runUntil(() -> server.user(userId).profile.has("photo"), 8000));
        String photo = server.user(userId).profile.get("photo").getAsString();
        String key = photo.replace("https://uploadfile1.example/", "");
        assertTrue(photo, key.startsWith("uploadfiles/avatar/") && key.endsWith(".jpg"));
        // Equal lengths mean the file was not re-encoded between the crop and the upload.
        assertEquals(shot.length(), server.servers().file(key).length);
        assertTrue(Host.runUntil(() -> photo.equals(User.find(User.class, "useridkey=?", userId).get(0).getPhoto()), 10000));
        // the picked photo shows on the profile and on the Me tab once loaded
        assertTrue(Host.runUntil(() -> shows(profile.findViewById(R.id.imageAvatar)), 8000));
        assertTrue(Host.runUntil(() -> shows(home.findViewById(R.id.imgAvatar)), 8000));
        Host.screenshot(profile.getWindow().getDecorView(), "mine-profile-photo");
        // and stays when the Me tab, shown again, reloads the user from the server
        profile.finish();
        home.findViewById(R.id.ll_course).performClick();
        pass(1000);
        // Only requests made after the tab is shown again count. Without this, the user info
        // fetched at start would satisfy the wait.
        int served = server.served().size();
        home.findViewById(R.id.ll_setting).performClick();
        assertTrue(Host.runUntil(() -> server.served().subList(served, server.served().size()).contains("GET /umv1/user/info"), 10000));
        pass(1000);
        // The reload from the server must not replace the stored photo with another value.
        assertEquals(photo, User.find(User.class, "useridkey=?", userId).get(0).getPhoto());
        assertTrue(Host.runUntil(() -> shows(home.findViewById(R.id.imgAvatar)), 8000));
        Host.screenshot(home.getWindow().getDecorView(), "mine-tab-photo");
    }

    private static final int PICKED = 0xFF2E8B57;

    /** Whether the middle of the view, as drawn, has the picked photo's colour (give or take JPEG's rounding). */
    private static boolean shows(View v) {
        // The view must already be laid out. createBitmap throws for a width or height of 0.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        int c = b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
        // The shifts 0, 8 and 16 check the blue, green and red bytes and skip alpha. A channel may
        // be off by up to 12, so 100 against 110 passes and 100 against 113 fails.
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((c >> shift & 0xFF) - (PICKED >> shift & 0xFF)) > 12) return false;
        return true;
    }
}
