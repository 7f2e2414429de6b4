/*
 * Sends key-metric log payloads to a statistics endpoint and keeps, as Sugar rows, the ones that
 * could not be sent. postKeyDataNow sends on the application executor and saves the payload
 * locally when the network is down, the response is unsuccessful or the call throws. postKeyData
 * resends one stored row on the calling thread; on success it deletes that row and starts the
 * upload service again. While the shared static flag is true, both methods return without sending
 * or saving anything.
 */
package com.evredor.DB.Mapping;

import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;
import com.evredor.utils.AsyncFormUtils;
import com.evredor.utils.NetUtil;
import com.orm.SugarRecord;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class FailKeyData extends SugarRecord<FailKeyData> {

    private String datas;

    /**
     * Shared by every caller in the process; setting it to true turns off both post methods,
     * including the local saving.
     */
    public static boolean flag = false;

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public static void saveKeyData(String logData) {
        FailKeyData data = new FailKeyData();
        data.setDatas(logData);
        data.save();
    }

    public static void deleteFailKeyData(String id) {
        FailKeyData.deleteAll(FailKeyData.class, "id = ?", id);
    }

    public static void postKeyData(final FailKeyData failKeyData) throws Exception {

        if(!flag) {

            OkHttpClient httpClient = new OkHttpClient();
            // The payload is appended after a question mark as the query string, and the result is
            // passed through ServerSettingInterceptor.redirect before use.
            String url = com.evredor.Rest.interceptor.ServerSettingInterceptor.redirect(String.format("%s?%s", "https://statistics.example/log.gif", failKeyData.getDatas()));
            Request request;
            try {
                request = new Request.Builder()
                        .url(url)
                        .addHeader("api-version","4.1")
                        .addHeader("user-agent", RestClient.APP_INFO)
                        .build();
            } catch (Exception e) {
                // If the request cannot be built, the method returns quietly and the stored row
                // stays for a later attempt.
                return;
            }
            try {
                // execute() blocks, so postKeyData runs the request on whichever thread calls it.
                Response response = httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    // The row is deleted by its id, as a string, only after a successful response;
                    // the upload service is then started again. On failure or an exception the row
                    // remains stored.
                    FailKeyData.deleteFailKeyData(String.valueOf(failKeyData.getId()));
                    AsyncFormUtils.startUploadKeyDataService();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    //如果关键指标数据上传不成功则保存到本地数据库
    public static void postKeyDataNow(final String logData){

        if(!flag) {

            // The send runs on the application's shared executor, so the caller returns at once
            // and the network call happens off its thread.
            KuyuApplication.application.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if(NetUtil.isNetworkOk(KuyuApplication.application)) {

                        OkHttpClient httpClient = new OkHttpClient();
                        String url = com.evredor.Rest.interceptor.ServerSettingInterceptor.redirect(String.format("%s?%s","https://statistics.example/log.gif",logData));
                        Request request;
                        try {
                            request = new Request.Builder()
                                    .url(url)
                                    .addHeader("api-version","4.1")
                                    .addHeader("user-agent",RestClient.APP_INFO)
                                    .build();
                        } catch (Exception e) {
                            // If the request cannot be built here, the payload is not saved to the
                            // database either.
                            return;
                        }
                        try {
                            Response response = httpClient.newCall(request).execute();
                            if (!response.isSuccessful()) {
                                FailKeyData.saveKeyData(logData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A thrown exception is treated like an unsuccessful response: the
                            // payload is stored for postKeyData to resend later.
                            FailKeyData.saveKeyData(logData);
                        }

                    }else{
                        FailKeyData.saveKeyData(logData);
                    }
                }
            });

        }

    }

}
