// Stand-in for Alibaba OpenIM's ResourceUtil: a colour of the app's package, by name.
package com.alibaba.mobileim.appmonitor;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alibaba.mobileim.utility.ResourceLoader;

public class ResourceUtil {
    /** The colour value, or 0 when there is no colour of that name. */
    public static int getRealColorByName(Context context, String name) {
        int id = ResourceLoader.getIdByName(context, "color", name);
        return id == 0 ? 0 : ContextCompat.getColor(context, id);
    }
}
