/*
 * Records the installed app version once: it reads the version name and code from the context and
 * adds a version entry only when none exists yet for that code.
 */
package com.evredor.DB.service;

import android.content.Context;

import com.evredor.DB.Engine.util.VersionInfoEngine;
import com.evredor.utils.SysUtils;

public class VersionService {

    public static void checkIfAddVersion(Context context){
        String appVersionName = SysUtils.getAppVersionName(context);
        int appVersionCode = SysUtils.getAppVersionCode(context);

        boolean isExsit = VersionInfoEngine.exist(appVersionCode);
        if(!isExsit){
            VersionInfoEngine.addCurrentVersion(appVersionName,appVersionCode);
        }
    }
}
