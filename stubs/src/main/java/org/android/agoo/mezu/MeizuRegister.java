// Stand-in for the Umeng Meizu push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
