// Stand-in for Umeng push's PushAgent: no push server is reachable, so registration always fails.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private Class<?> pushIntentServiceClass;

    private PushAgent(Context context) {
        resourcePackageName = context.getPackageName();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void onAppStart() {
    }

    /** Empty until a registration succeeds, which never happens without the push server. */
    public String getRegistrationId() {
        return "";
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setPushIntentServiceClass(Class<?> cls) {
        pushIntentServiceClass = cls;
    }

    public void register(final UPushRegisterCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service not reachable"));
    }
}
