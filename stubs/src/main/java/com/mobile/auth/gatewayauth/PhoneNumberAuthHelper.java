// Stand-in for Aliyun one-click phone sign-in: the carrier gateway is not reachable, so the environment
// check and every token request fail through the TokenResultListener.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** Result code for "the carrier network is not available". */
    public static final String CODE_ERROR_NO_MOBILE_NETWORK = "600008";
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(listener);
        else instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    private void fail() {
        final TokenResultListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                l.onTokenFailed("{\"code\":\"" + CODE_ERROR_NO_MOBILE_NETWORK + "\",\"msg\":\"carrier network unavailable\"}"));
    }

    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    /**
     * The listener, UI config and added views are only stored: no sign-in page is shown here, so
     * none of them reaches a screen or receives a click, unlike the SDK, which applies them when
     * getLoginToken opens its page.
     */
    public void setUIClickListener(AuthUIControlClickListener l) {
        uiClickListener = l;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        registeredViews.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    /** The sign-in page is never shown here, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
