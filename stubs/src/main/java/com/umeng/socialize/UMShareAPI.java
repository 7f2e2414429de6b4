// Stand-in for Umeng share's UMShareAPI: checks whether a platform's app is installed; sign-in through a
// platform needs the share servers, which are not reachable, so it ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();
    private SHARE_MEDIA pendingPlatform;
    private UMAuthListener pendingListener;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform.getAppPackage();
        if (pkg == null) return true;
        try {
            (activity != null ? activity : context).getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public UMSSOHandler getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN ? new UMWXHandler(this) : null;
    }

    /** Starts a sign-in; it ends in onError because no profile can be fetched. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        pendingPlatform = platform;
        pendingListener = listener;
        finishPendingAuth(false);
    }

    /** Ends the pending sign-in: cancelled by the user, or failed. */
    public void finishPendingAuth(final boolean cancelled) {
        final SHARE_MEDIA p = pendingPlatform;
        final UMAuthListener l = pendingListener;
        pendingPlatform = null;
        pendingListener = null;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled) l.onCancel(p, UMAuthListener.ACTION_GET_PROFILE);
            else l.onError(p, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("share service not reachable"));
        });
    }

    /**
     * This stub ignores the result; the real UMShareAPI hands it to the platform's handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
