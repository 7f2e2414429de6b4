// Stand-in for the Umeng OPPO push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
