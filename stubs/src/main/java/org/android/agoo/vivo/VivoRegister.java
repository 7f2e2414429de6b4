// Stand-in for the Umeng vivo push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
