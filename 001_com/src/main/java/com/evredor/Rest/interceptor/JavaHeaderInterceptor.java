/*
 * Rebuilds every outgoing OkHttp request with shared headers before passing it down the chain.
 * When the application holds a logged-in user, the device id, token and user id come from that
 * user, along with the user agent, version code, language and a fixed app key. Without a user,
 * only the app key, user agent, version code and language are sent. The language header is "zh_CN"
 * when SysUtils.getLang() returns "zh", and "en_US" otherwise.
 */
package com.evredor.Rest.interceptor;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.SysUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class JavaHeaderInterceptor implements Interceptor {
    /**
     * apiVersion:当前接口版本号
     */
    public static final String API_VERSION = "4.1";
    private static final String KEY_APP_KEY = "appKey";

    @Override
    public Response intercept(Chain chain) throws IOException {
        User user = KuyuApplication.getUser_2();
        String userAgent = AppConfiguration.getUserAgent();
        String lang = "en_US";
        if (user != null) {
            String lang_user = "zh_CN";
            // Example: getLang() returning "zh" gives "zh_CN"; "en" or any other value keeps
            // "en_US".
            lang = !SysUtils.getLang().equals("zh") ? lang : lang_user;
            // header() replaces any value of the same name already on the request, so these values
            // win over headers set by the caller.
            return chain.proceed(chain.request().newBuilder()
                    .header("device_id", user.getDeviceid())
                    .header("token", user.getVerify())
                    .header("usersId", user.getUserId())
                    .header("user-agent", userAgent)
                    .header("version-code", KuyuApplication.VERSION_CODE)
                    .header("lang", lang)
                    .header(KEY_APP_KEY, "talkmateVersion")
                    .build());
        } else {
            //未登录时接口
            return chain.proceed(chain.request().newBuilder()
                    .header(KEY_APP_KEY, "talkmateVersion")
                    .header("user-agent", userAgent)
                    .header("version-code", KuyuApplication.VERSION_CODE)
                    .header("lang", !SysUtils.getLang().equals("zh") ? lang : "zh_CN")
                    .build());
        }
    }
}
