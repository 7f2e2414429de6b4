/*
 * Builds a shared Retrofit ApiService once init is called and keeps it in static fields. init
 * wires an OkHttpClient with 10-second timeouts and three interceptors, then resolves the base URL
 * before creating the service. getApiService returns null until init has run, and calling init
 * again replaces all three fields.
 */
package com.evredor.Rest.client;

import com.evredor.Rest.api.ApiService;
import com.evredor.Rest.interceptor.HeaderInterceptor;
import com.evredor.Rest.interceptor.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StaticRetrofitClient {

    public static final String BASIC_URL = "https://mobile-static.service.example";
    private static final int DEFAULT_TIME = 10;

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static ApiService apiService;

    public static void init() {
        // Logs full request and response bodies through HttpLogger.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before HeaderInterceptor and ServerSettingInterceptor act on it.
        builder.connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new com.evredor.Rest.interceptor.ServerSettingInterceptor());

        okHttpClient = builder.build();
        // The RetrofitClient.SERVER_SETTING system property, when set, overrides BASIC_URL as the
        // base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(RetrofitClient.SERVER_SETTING, BASIC_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public static ApiService getApiService() {
        return apiService;
    }
}
