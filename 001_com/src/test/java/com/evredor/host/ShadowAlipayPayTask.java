package com.evredor.host;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for the Alipay SDK's payment (com.alipay.sdk.app.PayTask): there is no Alipay app
 * here and its servers are out of reach, so a payment ends as a person's cancel ends it on a device
 * (result status 6001) and nothing is paid.
 */
@Implements(className = "com.alipay.sdk.app.PayTask", isInAndroidSdk = false)
public class ShadowAlipayPayTask {

    /**
     * The SDK's static setup is skipped; nothing of it runs under the JVM.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    /**
     * The order info is ignored: every payment ends cancelled, with an empty result.
     */
    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
