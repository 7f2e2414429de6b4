/*
 * Session helpers. logout starts SplashActivity in a fresh task, clearing the back stack, but
 * leaves user data alone. resetUserInfo clears the in-memory user and deletes every stored User
 * row.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.Intent;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.login.ui.activity.SplashActivity;

public class UserUtils {

    public static void logout(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }

    public static void resetUserInfo() {
        KuyuApplication.setUser(null);
        User.deleteAll(User.class);
    }

}
