// Stand-in for the Umeng Xiaomi push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
