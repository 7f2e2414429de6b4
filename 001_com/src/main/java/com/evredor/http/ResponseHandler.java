/*
 * Adapts Retrofit's Callback into two abstract hooks for subclasses, onSuccess and onFail. A
 * network-level failure only calls onFail. An HTTP error response calls onFail and then reads the
 * error body as an ErrorResponse. It sends the first error code to the current BaseActivity's
 * handler as message what=1, half a second later.
 */
package com.evredor.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredor.Rest.Model.ErrorResponse;
import com.evredor.activity.BaseActivity;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.AppManager;
import com.evredor.utils.CommonUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseHandler<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a 2xx status. The body passed on can still be null, for example on a
        // 204 response.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            // onFail runs before the error body is parsed, so the subclass reacts before the
            // delayed message is even posted.
            onFail();
            try {
                processError(response);
            } catch (IOException ignore) {
                ignore.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail();
    }

    private void processError(Response<T> response) throws IOException {
        if (null == response || null == response.errorBody()) {
            return;
        }

        // string() consumes the error body, which can be read only once.
        String responseBody = response.errorBody().string();
        if (TextUtils.isEmpty(responseBody)) {
            return;
        }

        ErrorResponse errorResponse = GsonUtils.jsonToModel(ErrorResponse.class, responseBody);
        AppManager appManager = AppManager.getAppManager();
        Activity thisActivity = appManager.currentActivity();
        if (errorResponse != null && CommonUtils.isListValid(errorResponse.getCode()) && thisActivity != null) {
            // Activities that are not BaseActivity get no message, since only BaseActivity is
            // known to carry this handler.
            if (thisActivity instanceof BaseActivity) {
                Handler handler = ((BaseActivity) thisActivity).handler;
                Message message = handler.obtainMessage();
                message.what = 1;
                // Only the first code in the list is sent, and any further codes are dropped.
                message.obj = errorResponse.getCode().get(0);
                handler.sendMessageDelayed(message, 500);
            }
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFail();
}
