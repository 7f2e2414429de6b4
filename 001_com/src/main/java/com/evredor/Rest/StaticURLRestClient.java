/*
 * Builds a Retrofit StaticApiService the same way RestClient builds ApiService, but against a
 * separate default base URL. The interceptor adds api-version and user-agent headers but no
 * accept-language. setupRestClient is private, so the service is built once, from the static
 * block.
 */
package com.evredor.Rest;

import com.evredor.Rest.client.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evredor.Rest.Service.StaticApiService;
import com.evredor.common.AppConfiguration;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class StaticURLRestClient {

    /**
     * Final and built directly from the device name and app version, without the printable-ASCII
     * check that RestClient applies.
     */
    public static final String APP_INFO = "Android " + AppConfiguration.getDevName() + " " + AppConfiguration.getAppVer();

    static {
        // This block comes after APP_INFO, so the agent is set before setup. apiService and client
        // below have no initializer, so the values assigned here survive.
        setupRestClient();
    }
    private StaticURLRestClient(){}

    private static StaticApiService apiService;
    private static OkHttpClient client;

    private static void setupRestClient() {
        Gson gson = new GsonBuilder().create();

        client = new OkHttpClient();
        OkClient okClient = new OkClient(client);

        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("api-version", API_VERSION);
                request.addHeader("user-agent", APP_INFO);
            }
        };

        // When the server-setting property is set, this client and RestClient both use it as their
        // endpoint; otherwise this one uses its own BASE_URL.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(okClient)
                .setEndpoint(System.getProperty(RetrofitClient.SERVER_SETTING, BASE_URL))
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(new CustomErrorHandler())
                .setRequestInterceptor(requestInterceptor)
                .build();

        apiService = restAdapter.create(StaticApiService.class);
    }
    private RequestInterceptor requestInterceptor = new RequestInterceptor() {

        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("User-Agent", "Talkmate:" + "1.0" + "-Phone Model:" + "xxx" + "-Android Version:" + "4.4.2");
        }
    };

    public static final String BASE_URL = "http://mobile-static.langapp.example";
    public static final String API_VERSION = "4.1";


    public static StaticApiService getApiService() {
        return apiService;
    }

    /**
     * Changes only this class's OkHttp client; RestClient's timeouts are set separately.
     */
    public static void setReadWriteTimeout(int timeout){
        if (client!=null){
            client.setWriteTimeout(timeout, TimeUnit.SECONDS);
            client.setReadTimeout(timeout, TimeUnit.SECONDS);
        }
    }
}
