// Stand-in for the Umeng Honor push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
