package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.activity.StudyActivity;
import com.evredor.fragments.LoginRegister.PasswordLoginFragment;
import com.evredor.fragments.LoginRegister.PhoneLoginFragment;
import com.evredor.host.Host;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.standin.ApiStandInServer;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: the Application's set-up, the splash, the privacy consent, then sign-in. */
public class StartTest extends Jobs {

    @Test
    public void startSetsUpTheAppAsksForConsentAndOpensSignIn() {
        assertNotNull(KuyuApplication.application);
        assertNotNull(KuyuApplication.sp);
        // Without stored consent, the splash starts nothing yet and shows the privacy dialog.
        assertNull(throughSplash());
        Dialog dialog = Host.shownDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming stores consent under the key the other tests set beforehand.
        assertTrue(PreferenceUtil.getBoolean("privacyPolicy", false));
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
