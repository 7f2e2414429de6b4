package com.evredor.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for AMap's location client (com.amap.api.location): it locates through AMap's
 * servers on the internet, which no run here may reach, so the client is there and finds nothing:
 * its privacy calls, start and stop do no work and no location arrives, unless a test has given the
 * device a fix ({@link #fix}), which a start then reports.
 */
@Implements(className = "com.amap.api.location.AMapLocationClient", isInAndroidSdk = false)
public class ShadowAMapLocationClient {

    /** The device's position as a test sets it; null: none. */
    public static com.amap.api.location.AMapLocation fix;
    /**
     * The listener is kept so that a later startLocation can report the fix to it.
     */
    private com.amap.api.location.AMapLocationListener listener;

    /**
     * Nothing is set up, so no connection is ever made.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    @Implementation
    protected static void updatePrivacyAgree(Context context, boolean agree) {
    }

    @Implementation
    protected void setLocationListener(com.amap.api.location.AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        // The fix is reported at once on the caller's thread, and only if both the fix and a
        // listener were set before the start.
        if (fix != null && listener != null) listener.onLocationChanged(fix);
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
