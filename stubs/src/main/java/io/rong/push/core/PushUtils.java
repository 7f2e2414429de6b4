// Stand-in for RongCloud push's PushUtils: turns a Xiaomi message into an IM notification when it carries one.
package io.rong.push.core;

import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.notification.PushNotificationMessage;

public class PushUtils {
    /** Null: without the IM server no Xiaomi message carries an IM notification payload. */
    public static PushNotificationMessage transformXiaomi(MiPushMessage message) {
        return null;
    }
}
