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
public class MinePhotoTest extends MineJobs {
    @Test
    public void profilePhotoFromTheCameraGetsAFileProviderUri() throws Exception {
        server.mine().openFunctions.add("photoUpload");
        FragmentActivity home = mineTab();
        home.findViewById(R.id.imgEditProfile).performClick();
        Activity profile = Host.start(Host.nextStarted());
        pass(600);
        // cancelling the choice opens nothing
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        tapRow(top(), profile.getString(R.string.cancel));
        pass(600);
        assertNull(Host.nextStarted());
        // the person has let the app use the camera and storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        tapRow(top(), profile.getString(R.string.select_photo_from_camera));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent camera = Host.nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.evredor.provider", output.getAuthority());
    }
}
