/*
 * Turns a failed Retrofit call into a plain Exception that wraps the RetrofitError. If the error
 * body parses as ErrorResponse and has at least one code, the first code is posted as message 1 to
 * the current BaseActivity's handler, delayed by 500 ms. Any failure while parsing, casting or
 * posting is printed and swallowed, so the wrapped exception is still returned.
 */
package com.evredor.Rest;

import android.os.Handler;
import android.os.Message;

import com.evredor.Rest.Model.ErrorResponse;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.AppManager;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class CustomErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {

        try {
            ErrorResponse eResponse = (ErrorResponse) cause.getBodyAs(ErrorResponse.class);

            if (eResponse != null && eResponse.getCode().size() > 0) {
                AppManager.getAppManager();

                // The cast throws if the current activity is not a BaseActivity; the catch below
                // absorbs that, and no message is sent.
                BaseActivity currentActivity = (BaseActivity) AppManager.currentActivity();
                if (currentActivity != null) {
                    Handler handler = currentActivity.handler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = eResponse.getCode().get(0);
                        handler.sendMessageDelayed(msg, 500);
                    }
                }
            }

        }catch(Exception e) {
            e.printStackTrace();
        }
        return new Exception(cause);
    }
}
