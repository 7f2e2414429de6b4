/*
 * Sends each message from OkHttp's logging interceptor to the Android debug log under tag
 * HttpLogger.
 */
package com.evredor.Rest.interceptor;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 *
 * Description: 利用log输出接口请求日志
 */

public class HttpLogger implements HttpLoggingInterceptor.Logger  {

    @Override
    public void log(String message) {
        Log.d("HttpLogger", message);
    }
}
