/*
 * Declares three Retrofit GET requests for static JSON switch and configuration files under
 * /switchInfo. Each method returns void, and Retrofit delivers the parsed result to the supplied
 * Callback.
 */
package com.evredor.Rest.Service;

import com.evredor.bean.Configuration;
import com.evredor.bean.IMSwitchConfig;
import com.evredor.bean.VoiceScoreBean;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface StaticApiService {

    /**
     * Sends no query parameters, unlike the IM switch request, which adds a timeStamp query value.
     */
    @GET("/switchInfo/courseSwitch.json")
    void getConfig(Callback<Configuration> callback);

    //获取环信开关
    @GET("/switchInfo/imSwitch.json")
    void getIMSwitchConfig(@Query("timeStamp") String timeStamp, Callback<IMSwitchConfig> callback);

    //获取声音评级配置
    @GET("/switchInfo/speechConfig.json")
    void getSoundGradeConfig(Callback<VoiceScoreBean> callback);
}
