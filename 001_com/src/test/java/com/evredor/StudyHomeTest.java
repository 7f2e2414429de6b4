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

/** A stored user: the first-run guide until it is done, then the study screen and its five tabs. */
public class StudyHomeTest extends Jobs {

    @Test
    public void aStoredUserOpensTheGuideUntilItIsDoneThenStudyWithFiveTabs() {
        PreferenceUtil.commitBoolean("privacyPolicy", true);
        PreferenceUtil.commitBoolean("hasUpgradeNewVersion", true);
        String userId = server.addUser("13900139000", "secret123");
        User user = new User();
        user.setUserId(userId);
        user.setUseridkey(userId);
        // The same verify token and device id are stored on the server and locally, and
        // UsersDevice points the device at this user, so both sides describe one signed-in user.
        server.user(userId).verify = "token-1";
        user.setVerify("token-1");
        user.setDeviceid("device-1");
        user.setLastOfficialCourse("ENG");
        user.save();
        UsersDevice device = new UsersDevice();
        device.setDevice("device-1");
        device.setLastUserId(userId);
        device.save();

        // With no guide step recorded, the splash goes to course selection.
        assertEquals(SelectCourseActivity.class.getName(), throughSplash().getComponent().getClassName());

        server.user(userId).guideSteps.add(770);
        homeGuideSeen(userId);
        Intent study = throughSplash();
        // with a course, the splash also opens the advert page over the study screen
        if (study.getComponent().getClassName().endsWith("AdvertLoadingActivity")) study = Host.nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Host.start(study);
        int[] tabs = {R.id.ll_course, R.id.llImprove, R.id.ll_talk, R.id.imgTest, R.id.ll_setting};
        java.util.Set<Class<?>> shown = new java.util.HashSet<>();
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            // The wait lets each tab's fragment attach before visible(home) reads it.
            Host.runUntil(() -> false, 700);
            shown.add(visible(home).getClass());
        }
        // Five distinct classes mean each tab shows its own fragment; the set's printout is the
        // failure message.
        assertEquals(shown.toString(), 5, shown.size());
    }
}
