package com.evredor.Rest.interceptor;

import com.evredor.Rest.client.RetrofitClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * When the {@link RetrofitClient#SERVER_SETTING} setting names a server, requests to the app's own
 * hosts given as absolute URLs (config files, content, versions) go to that server, path and query
 * kept. Without the setting, requests go out as they are.
 */
public class ServerSettingInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = redirect(request.url());
        // The request is left untouched when redirect gives null.
        return chain.proceed(server == null ? request : request.newBuilder().url(server).build());
    }

    /** The URL on the set server for one of the app's hosts, or null when it stays as it is. */
    public static HttpUrl redirect(HttpUrl url) {
        // Read on every request, so changing the property takes effect without rebuilding the
        // client.
        String setting = System.getProperty(RetrofitClient.SERVER_SETTING);
        // A setting that does not parse counts as no setting.
        HttpUrl server = setting == null ? null : HttpUrl.parse(setting);
        // Only hosts ending in ".example" are rewritten. Every other host goes out unchanged.
        if (server == null || !url.host().endsWith(".example")) return null;
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /** The same for a URL text, for the app's OkHttp 2 clients. */
    public static String redirect(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl server = parsed == null ? null : redirect(parsed);
        return server == null ? url : server.toString();
    }
}
