// Stand-in for the Umeng Huawei push channel: the vendor's push service is not on this device, so nothing is registered.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
