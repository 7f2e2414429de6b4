// Stand-in for Alibaba OpenIM's ResourceLoader: looks resources up by type and name in the app's package.
package com.alibaba.mobileim.utility;

import android.content.Context;

import com.alibaba.mobileim.channel.IMChannel;

public class ResourceLoader {
    public static int getIdByName(Context context, String type, String name) {
        Context c = context != null ? context : IMChannel.getApplication();
        return c == null ? 0 : c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public static String getStringByName(String name) {
        Context c = IMChannel.getApplication();
        int id = getIdByName(c, "string", name);
        return id == 0 ? name : c.getString(id);
    }
}
