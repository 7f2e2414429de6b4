// Stand-in for RongCloud push's PushManager: vendor tokens and messages would go to the IM server, which
// is not reachable; tokens are kept, the rest is logged.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.common.RLog;
import io.rong.push.notification.PushNotificationMessage;

import java.util.EnumMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The token is kept in memory only, whereas the SDK's PushManager reports it to the RongCloud
     * server.
     */
    public synchronized void onReceiveToken(Context context, PushType type, String token, boolean isEnabled) {
        if (token != null) tokens.put(type, token);
    }

    public synchronized String getToken(PushType type) {
        return tokens.get(type);
    }

    public void onErrorResponse(Context context, PushType type, String action, long errorCode) {
        RLog.e("PushManager", type + " " + action + " failed: " + errorCode);
    }

    public void onPushRawData(Context context, PushType type, String data) {
        RLog.d("PushManager", type + " raw data: " + data);
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
    }

    public void onNotificationMessageClicked(Context context, Intent intent, PushType type, PushNotificationMessage message) {
    }
}
