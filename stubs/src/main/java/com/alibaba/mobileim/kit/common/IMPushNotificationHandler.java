// Stand-in for Alibaba OpenIM's IMPushNotificationHandler: clears the kit's message notification.
package com.alibaba.mobileim.kit.common;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.mobileim.channel.IMChannel;

public class IMPushNotificationHandler {
    /** Id under which the kit posts its message notification. */
    public static final int NOTIFICATION_ID = 0x1a1b;
    private static final IMPushNotificationHandler INSTANCE = new IMPushNotificationHandler();

    public static IMPushNotificationHandler getInstance() {
        return INSTANCE;
    }

    public void cancelNotification() {
        if (IMChannel.getApplication() == null) return;
        NotificationManager nm = (NotificationManager) IMChannel.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(NOTIFICATION_ID);
    }
}
