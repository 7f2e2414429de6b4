package com.evredor.utils.im;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.evredor.KuyuApplication;

/**
 * Holds the IM kit of the logged-in user (class and tribe chats).
 */
public class LoginSampleHelper {

    /** The app's key on the IM service. */
    public static final String APP_KEY = "YOUR_OPENIM_APP_KEY";

    private static final LoginSampleHelper instance = new LoginSampleHelper();

    public static LoginSampleHelper getInstance() {
        return instance;
    }

    /** Sets the SDK up for the app; must run before any kit is used. */
    public void initSDK_Sample(Application application) {
        YWAPI.init(application, APP_KEY);
    }

    /** The kit of the current user (the same one on every call for that user). */
    public YWIMKit getIMKit() {
        // The kit is looked up by the current user id, so it follows user changes. Call
        // initSDK_Sample first.
        return YWAPI.getIMKitInstance(KuyuApplication.getUserId_2(), APP_KEY);
    }
}
