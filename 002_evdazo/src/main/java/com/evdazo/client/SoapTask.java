/*
 * Runs one SOAP call off the UI thread and reports the outcome to a Logger back on the UI thread.
 * doInBackground hands the string parameters to callService. callService picks an endpoint and
 * namespace from the service name, wraps the body in an envelope, POSTs it, and stores the reply
 * text and any exception in fields. onPostExecute reads those fields and calls logMessage or
 * logError by the returned status. The fields are written only in the background step and read
 * only after it, relying on AsyncTask's ordering between the two.
 */
package com.evdazo.client;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.evdazo.log.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Soap客户端，访问远程服务，调用接口
 * 
 */
public final class SoapTask extends AsyncTask {

    /** Http连接 */
    private HttpURLConnection connection;
    /** 响应内容 */
    private String responseBody;
    /** 异常信息 */
    private Exception error;
    /** 门户信息 */
    private PortalInfo config;
    /** 回调接口 */
    private Logger callback;

    /**
     * 构造器仅支持PortalInfo和Logger
     * 
     * @param config
     *        用于定义连接业务管理的门户信息信息
     * @param logger
     *        回调接口
     */
    public SoapTask(PortalInfo config, Logger logger) {
        this.config = config;
        this.callback = logger;
    }

    /**
     * 构造请求，调用服务
     * 
     * @param params
     *        请求参数
     * @return 调用结果success/failed
     */
    private String callService(String... params) {
        // params needs at least three strings, in the order body, service, operation. With fewer,
        // these reads fail outside the try, so the task throws instead of reporting through the
        // callback.
        String ret = "failed";
        String body = params[0];
        String service = params[1];
        String operate = params[2];
        StringBuilder uri = new StringBuilder("http://");
        String nmspa = "";
        String auth = "";

        if ("UserService".equals(service)) {
            uri.append(String.format("%1$s:8080/webservice/" + service + "/", config.getHost()));
            nmspa = "http://service.ws.demo.example/";
        } else if ("VidyoPortalGuestService".equals(service)) {
            uri.append(String.format("%1$s/services/" + service + "/", config.getHost()));
            nmspa = "http://portal.vidyo.com/guest";
        } else {
            uri.append(String.format("%1$s/services/v1_1/" + service + "/", config.getHost()));
            nmspa = "http://portal.vidyo.com/user/v1_1";
        }

        // The namespace chosen above is bound to the v1 prefix, so the body fragment must use v1:
        // for its elements, as Filter.toString does.
        StringBuilder sb = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:v1=\"");
        sb.append(nmspa).append("\"><soapenv:Header/><soapenv:Body>").append(body).append("</soapenv:Body></soapenv:Envelope>");
        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(3 * 1000);
            connection.setReadTimeout(5 * 1000);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
            connection.setRequestProperty("Charsert", "UTF-8");
            connection.setRequestProperty("SOAPAction", "\\" + operate + "\\");

            // Only the guest branch sends no credentials; the other two branches, UserService
            // included, send a Basic header.
            if (!"VidyoPortalGuestService".equals(service)) {
                String userpass = config.getUsername() + ":" + config.getPassword();
                auth = "Basic " + Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP);
                connection.setRequestProperty("Authorization", auth);
            }

            connection.connect();
            OutputStream os = connection.getOutputStream();
            os.write(sb.toString().getBytes());
            os.flush();
            os.close();

            // Any status other than 200 leaves ret as "failed", including other 2xx codes. The
            // error stream body is still kept so logError can show the server's reply, with error
            // left null unless something throws.
            if (connection.getResponseCode() == 200) {
                responseBody = ServiceUtils.readStream(connection.getInputStream());
                ret = "success";
            } else {
                responseBody = ServiceUtils.readStream(connection.getErrorStream());
            }
            if (responseBody == null) {
                // readStream gives null when the reply breaks off, so a cut-off reply is a failure
                ret = "failed";
                // Throwing rather than just returning puts an exception into error, so logError
                // receives a cause instead of null.
                throw new IOException("response cut off");
            }
        } catch (Exception e) {
            // Timeouts, unreachable hosts and similar failures end up here with ret still
            // "failed"; responseBody stays null unless it was already read.
            error = e;
        }

        return ret;
    }

    /**
     * 异步调用后执行
     * 
     * @param resultstr
     *        响应值
     */
    @Override
    protected final void onPostExecute(Object resultstr) {
        String resultStr = (String) resultstr;
        super.onPostExecute(resultStr);
        Log.e("--", "--resultstr--" + responseBody);

        // callService returns only "success" or "failed", so exactly one callback runs whenever
        // the background step finished normally.
        if ("success".equals(resultStr)) {
            callback.logMessage(responseBody);
        } else if ("failed".equals(resultStr)) {
            callback.logError(error, responseBody);
        }
    }

    /**
     * 执行异步请求
     * 
     * @return 调用服务返回值
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // the raw execute(...) passes an Object[], which is copied into the String[] that callService reads
        return callService(java.util.Arrays.copyOf(params, params.length, String[].class));
    }
}
