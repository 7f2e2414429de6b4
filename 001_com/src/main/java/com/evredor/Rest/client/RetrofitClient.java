/*
 * Sets up the main Retrofit ApiService with 10-second timeouts, logging, a header interceptor, an
 * encryption interceptor and the server-setting interceptor, and keeps it in static fields. init()
 * must run before getApiService(). The base URL comes from the SERVER_SETTING system property when
 * set, else BASE_URL, and JavaRetrofitClient reads the same property. Log() writes long messages
 * to the Android error log in several pieces.
 */
package com.evredor.Rest.client;

import android.util.Log;

import com.evredor.Rest.api.ApiService;
import com.evredor.Rest.interceptor.EncryptionInterceptor;
import com.evredor.Rest.interceptor.HeaderInterceptor;
import com.evredor.Rest.interceptor.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private  static Retrofit retrofit;
    public static final String BASE_URL = "https://api.sample-host.example";  //  线上正式版API
    /** System property that points every API client at another server, e.g. one on this machine. */
    public static final String SERVER_SETTING = "evredor.server";
    private static final int DEFAULT_TIME = 10;

    private  static ApiService apiService;

    private  static OkHttpClient okHttpClient;

    //创建Retrofit客户端
    public static void init(){

        //创建okHttpClient
        HttpLoggingInterceptor loggingInterceptor;
        //创建Interceptor拦截器并设置拦截日志
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设置log打印的内容(轻量级，基本信息，全部)
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. Logging comes first
        // here, so it logs the request before HeaderInterceptor and EncryptionInterceptor change
        // it, and it logs the response after they have handled it.
        builder.connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //连接超时
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //写超时
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //读超时
                .addInterceptor(loggingInterceptor)  //日志拦截器
                .addInterceptor(new HeaderInterceptor())  //请求头拦截器
                .addInterceptor(new EncryptionInterceptor())
                .addInterceptor(new com.evredor.Rest.interceptor.ServerSettingInterceptor());//  请求参数加密
        okHttpClient = builder.build();


        //创建Retrofit客户端
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_SETTING, BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        //生成对应的服务
        apiService =  retrofit.create(ApiService.class);

    }

    //返回服务
    public static ApiService getApiService() {
        // null until init() has run.
        return apiService;
    }

    /**
     * 定义一个log打印方法
     */
    public static void Log(String tag, String message)
    {
        // 由于Log类自身对打印的日志长度做了限制，因此我们如果需要查看的日志过长，可以利用如下方式分段打印出来。
        int max = 2001 - tag.length();
        // Each chunk is at most 2001 minus the tag length. With tag "API", that is 1998, so a
        // 5000-character message is written as 1998, 1998 and 1004 characters, all at error level.
        String logContent = message;
        while (logContent.length() > max) {
            Log.e(tag, logContent.substring(0, max));
            logContent = logContent.substring(max);
        }
        Log.e(tag, logContent);
    }
}
