/*
 * Builds the app's single Retrofit ApiService when the class loads and hands it out statically.
 * The static block first cleans the user agent, then calls setupRestClient. setupRestClient joins
 * an OkHttp client, a Gson converter, CustomErrorHandler and an interceptor that adds api-version,
 * user-agent and accept-language headers to each request. setReadWriteTimeout later adjusts the
 * shared OkHttp client.
 */
package com.evredor.Rest;

import com.evredor.Rest.client.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evredor.Rest.Service.ApiService;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.SysUtils;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class RestClient {

    public static String APP_INFO = "Android";
    /**
     * Uses the server-setting system property if set, else the fixed default, with minos appended
     * directly and no separator, so the base value needs its trailing slash.
     */
    public static String HeadUrl = System.getProperty(RetrofitClient.SERVER_SETTING, "http://203.0.113.10:3001/") + "minos";

    static {
        String agent = "Android " + AppConfiguration.getDevName() + " " + AppConfiguration.getAppVer();

        // fall back to a plain agent if the device info has non-printable or non-ASCII characters
        try {
            // A character at or below 31 (control) or at 127 or above (DEL or non-ASCII) replaces
            // the whole agent with "Android". For example, a device name with an accented letter
            // gives just "Android".
            int len = agent.length();
            for (int i = 0; i < len; i++) {
                char ch = agent.charAt(i);
                if (ch <= 31 || ch >= 127) {
                    agent = "Android";
                    break;
                }
            }
        } catch (Exception ex) {

        }

        // Assigned before setupRestClient runs. The interceptor reads APP_INFO on each request, so
        // later changes to it also apply.
        APP_INFO = agent;
        setupRestClient();
    }
    private RestClient(){}

    /**
     * These two fields have no initializer. Static fields initialize in text order, so an
     * initializer here would run after the static block and wipe what setupRestClient assigned.
     */
    private static ApiService apiService;
    private static OkHttpClient client;

    public static void setupRestClient() {
        Gson gson = new GsonBuilder().create();

        client = new OkHttpClient();
        OkClient okClient = new OkClient(client);
        // The language code is captured once per setup and not reread for each request; only
        // calling setupRestClient again picks up a new one.
        final String language = SysUtils.getLanCode();

        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("api-version", API_VERSION);
                request.addHeader("user-agent", APP_INFO);
                request.addHeader("accept-language", language);
            }
        };

        // The endpoint is the server-setting property when set, else BASE_URL. It is read once,
        // when the adapter is built.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(okClient)
                .setEndpoint(System.getProperty(RetrofitClient.SERVER_SETTING, BASE_URL))
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(new CustomErrorHandler())
                .setRequestInterceptor(requestInterceptor)
                .build();

        apiService = restAdapter.create(ApiService.class);
    }
    private RequestInterceptor requestInterceptor = new RequestInterceptor() {

        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("User-Agent", "Talkmate:" + "1.0" + "-Phone Model:" + "xxx" + "-Android Version:" + "4.4.2");
        }
    };

    /**
     * These are compile-time constants, so the static block above can use them even though they
     * are declared below it.
     */
    public static final String BASE_URL = "https://api.langapp.example";
    public static final String API_VERSION = "4.1";


    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Sets write and read timeouts, in seconds, on the single OkHttp client behind the adapter, so
     * later ApiService calls use them. Nothing happens while client is null.
     */
    public static void setReadWriteTimeout(int timeout){
        if (client!=null){
            client.setWriteTimeout(timeout, TimeUnit.SECONDS);
            client.setReadTimeout(timeout, TimeUnit.SECONDS);
        }
    }
}
