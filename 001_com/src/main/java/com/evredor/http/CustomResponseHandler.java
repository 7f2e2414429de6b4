package com.evredor.http;

import com.evredor.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that reduces every outcome to onSuccess with the body or onFail, without the
 * error toast of JavaResponseHandler: the caller gets the body, whatever its code, and decides.
 */
public abstract class CustomResponseHandler<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only 2xx codes reach onSuccess; the body may still be null, as for a 204.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            // The error body is not read: the caller learns only that the call failed.
            onFail();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network and conversion errors land here; only the message is logged.
        LogUtils.e("HttpLogger", "error info :" + t.getMessage());
        onFail();
    }

    public abstract void onSuccess(T t);

    public abstract void onFail();
}
