/*
 * Holds one shared instance bound to the application, records the app's file directory path in a
 * static field when that instance is built, and assembles a user-agent string from app version,
 * device brand and model, OS release and screen density. getAppVer and getDensity read through
 * sharedApp, so getInstance must run before them. getUserAgent caches its result in a static
 * field.
 */
package com.evredor.common;

import android.os.Build;
import android.text.TextUtils;

import com.evredor.KuyuApplication;
import com.evredor.utils.PackageUtils;
import com.evredor.utils.StorageUtils;

public class AppConfiguration {

    private static String userAgent;
    /**
     * Set only by the constructor; stays null if StorageUtils throws, since the exception is only
     * printed.
     */
    public static String cacheDir;

    private KuyuApplication app = null;
    private static AppConfiguration sharedApp;

    private AppConfiguration(KuyuApplication app){
        this.app = app;
        try {
            cacheDir = StorageUtils.getFileDirectory(this.app).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app argument is used only by the call that creates the instance; later calls return the
     * existing one and ignore it.
     */
    public static AppConfiguration getInstance(KuyuApplication app){
        if (sharedApp == null){
            synchronized(AppConfiguration.class){
                if (sharedApp == null){
                    sharedApp = new AppConfiguration(app);
                }
            }
        }
        return sharedApp;
    }

    public static String getAppVer(){
        String verName = PackageUtils.getAppVersionName(sharedApp.app);
        return verName;
    }

    public static String getDevName(){
        // Spaces become underscores so the model stays one token inside the agent, e.g. "Pixel 7"
        // gives "Pixel_7".
        return android.os.Build.MODEL.replaceAll(" ", "_");
    }

    public static String getBrand(){
        return android.os.Build.BRAND;
    }

    public static String getVersionName(){
        return Build.VERSION.RELEASE;
    }

    public static String getDensity(){
        float density = sharedApp.app.getResources().getDisplayMetrics().density;
        return String.valueOf(density);
    }

    public static String getUserAgent(){
        if(TextUtils.isEmpty(userAgent)){
            // Preset so the plain agent is returned if building throws, e.g. when sharedApp is
            // still null; being non-empty, it is then cached and not rebuilt later.
            userAgent = "Android";
            try{
                StringBuilder info = new StringBuilder();
                info.append("Talkmate").append("/").append(getAppVer())
                        .append(" (").append(getBrand()).append(" ").append(getDevName())
                        .append("; ")
                        .append("Android").append(" ").append(getVersionName())
                        .append("; ")
                        .append("Scale").append("/").append(getDensity())
                        .append(")");
                userAgent = info.toString();
                // Fall back to the plain agent if any character is a control or non-ASCII one
                int length = userAgent.length();
                char ch;
                for(int i = 0; i < length; ++i) {
                    ch = userAgent.charAt(i);
                    // Only printable ASCII 32 to 126 is kept; a model or brand with an accented
                    // letter makes the whole agent fall back.
                    if((ch < 32) || (ch >= 127)) {
                        userAgent = "Android";
                        break;
                    }
                }
            }catch(Exception e)  {
                e.printStackTrace();
            }
        }
        return userAgent;
    }
}
