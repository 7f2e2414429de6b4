/*
 * Sets up a second Retrofit ApiService with 30-second timeouts, its own header interceptor,
 * logging and the server-setting interceptor, and keeps it in static fields. init() must run
 * before getApiService(), which returns null until then. The base URL is the system property named
 * by RetrofitClient.SERVER_SETTING when set, else BASE_URL. Calling init() again replaces the
 * client, the Retrofit instance and the service.
 */
package com.evredor.Rest.client;

import com.evredor.Rest.api.ApiService;
import com.evredor.Rest.interceptor.HttpLogger;
import com.evredor.Rest.interceptor.JavaHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JavaRetrofitClient {
    private static Retrofit retrofit;
    public static final String BASE_URL = "https://api1.sample-host.example/";  //  线上正式版API
    private static final int DEFAULT_TIME = 30;

    private static ApiService apiService;

    private static OkHttpClient okHttpClient;

    //创建Retrofit客户端
    public static void init() {

        //创建okHttpClient
        HttpLoggingInterceptor loggingInterceptor;
        //创建Interceptor拦截器并设置拦截日志
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设置log打印的内容(轻量级，基本信息，全部)
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // OkHttp runs application interceptors in the order they are added, so the logger sees the
        // request after JavaHeaderInterceptor has set its headers and before
        // ServerSettingInterceptor runs.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //连接超时
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //写超时
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)   //读超时
                .addInterceptor(new JavaHeaderInterceptor())  //请求头拦截器
                .addInterceptor(loggingInterceptor)  //日志拦截器
                .addInterceptor(new com.evredor.Rest.interceptor.ServerSettingInterceptor());

        okHttpClient = builder.build();


        //创建Retrofit客户端
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(RetrofitClient.SERVER_SETTING, BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        //生成对应的服务
        apiService = retrofit.create(ApiService.class);

    }

    //返回服务
    public static ApiService getApiService() {
        // null until init() has run.
        return apiService;
    }
}
