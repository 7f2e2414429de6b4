/*
 * Stamps every request with api-version, a user-agent built from the device name and app version,
 * and an accept-language from SysUtils. Each header replaces any header of the same name set
 * earlier.
 */
package com.evredor.Rest.interceptor;

import com.evredor.common.AppConfiguration;
import com.evredor.utils.SysUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API请求Header
 */

public class HeaderInterceptor implements Interceptor {

    public static final String API_VERSION = "4.1";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = getUserAgent();
        String accLang = SysUtils.getLanCode();

        Request request = chain.request().newBuilder()
                .header("api-version", API_VERSION)
                .header("user-agent", userAgent)
                .header("accept-language", accLang)
                .build();
        return chain.proceed(request);
    }

    /**
     * Returns a string such as "Android Pixel 7 1.0" when every character is printable ASCII (0x20
     * to 0x7E). Any control or non-ASCII character, such as 'é', yields plain "Android", which
     * OkHttp accepts as a header value.
     */
    private static String getUserAgent() {
        String model = AppConfiguration.getDevName();
        String ua = "Android " + model + " " + AppConfiguration.getAppVer();
        boolean valid = true;
        try {
            int length = ua.length();

            for (int i = 0; i < length; i++) {
                char c = ua.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    valid = false;
                    ua = "Android";
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (valid) {
            return ua;
        } else {
            return "Android";
        }
    }
}
