/*
 * Signs outgoing GET and POST requests by adding an appKey, a 16-character random reqId and a
 * timestamp, then a sign value that StringUtil.generateSign computes over all parameters sorted by
 * name in a TreeMap. intercept chooses the path by HTTP method. GET parameters go into the query
 * string, and POST parameters go into a rebuilt form body. Other methods and non-form POST bodies
 * pass through unchanged.
 */
package com.evredor.Rest.interceptor;

import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;

import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncryptionInterceptor implements Interceptor {

    //get请求的请求方式
    private static final String REQUEST_METHOD_GET  = "GET";

    //post请求的请求方式
    private static final String REQUEST_METHOD_POST = "POST";

    //appKey参数
    private static final String KEY_APP_KEY   = "appKey";
    //reqId参数
    private static final String KEY_REQ_ID    = "reqId";
    //timeStamp参数
    private static final String KEY_TIMESTAMP = "timeStamp";
    //sign参数
    private static final String KEY_SIGN      = "sign";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Only the exact strings "GET" and "POST" trigger signing; any other method proceeds as
        // sent.
        if (REQUEST_METHOD_GET.equals(request.method())) {
            request = encryptGetParams(request);
        } else if (REQUEST_METHOD_POST.equals(request.method())) {
            request = encryptPostParams(request);
        }

        return chain.proceed(request);
    }

    /** =============================================================================================
     * Description: get请求参数加密
     *
     * @param request 请求
     * @return okhttp3.Request
     ==============================================================================================*/
    private Request encryptGetParams(Request request) {
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();

        // newBuilder keeps the existing query, so the added parameters follow any the caller
        // supplied.
        HttpUrl.Builder httpUrlBuilder = request.url()
                .newBuilder()
                .addQueryParameter(KEY_APP_KEY, "YOUR_APP_KEY")
                .addQueryParameter(KEY_REQ_ID, reqId)
                .addQueryParameter(KEY_TIMESTAMP, timeStamp);

        HttpUrl httpUrl = httpUrlBuilder.build();
        // queryParameterNames gives each name once and queryParameter returns its first value, so
        // a repeated name feeds only its first value into the sign.
        Set<String> paramNames = httpUrl.queryParameterNames();
        // TreeMap sorts keys in String order, so a request with page signs appKey, page, reqId,
        // timeStamp in that order.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        for (String paramName : paramNames) {
            treeMap.put(paramName, httpUrl.queryParameter(paramName));
        }

        String sign = StringUtil.generateSign(treeMap);
        // sign is added after the map is built, so it is not part of its own input; reusing the
        // builder keeps the three added parameters.
        httpUrl = httpUrlBuilder.addQueryParameter(KEY_SIGN, sign).build();

        return request.newBuilder().url(httpUrl).build();
    }

    /** =============================================================================================
     * Description: post请求参数加密
     *
     * @param request 请求
     * @return okhttp3.Request
     ==============================================================================================*/
    private Request encryptPostParams(Request request) {
        if (request.body() instanceof FormBody) {
            // FormBody cannot be changed, so its fields are copied into a new builder that can be
            // extended.
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();

            for (int i = 0; i < formBody.size(); i++) {
                formBuilder.add(formBody.name(i), formBody.value(i));
            }

            final String reqId = StringUtil.generateRandomString(16);
            final String timeStamp = DateUtils.getDetailTime();

            formBuilder.add(KEY_APP_KEY, "YOUR_APP_KEY")
                    .add(KEY_REQ_ID, reqId)
                    .add(KEY_TIMESTAMP, timeStamp)
                    .build();

            formBody = formBuilder.build();

            // A repeated form name keeps its last value here, because put replaces the earlier
            // entry.
            TreeMap<String, Object> treeMap = new TreeMap<>();
            for (int i = 0; i < formBody.size(); i++) {
                treeMap.put(formBody.name(i), formBody.value(i));
            }

            String sign = StringUtil.generateSign(treeMap);
            // The builder already holds the original fields plus the three added ones, so the
            // final body is those followed by sign.
            formBody = formBuilder.add(KEY_SIGN, sign).build();

            // post() swaps in the new body while the URL and headers carry over.
            request = request.newBuilder().post(formBody).build();
        }
        return request;
    }
}
