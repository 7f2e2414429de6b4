/*
 * Adapts Retrofit's Callback to two abstract hooks: a response with a 2xx status passes its body
 * to onSuccess, while a non-2xx status or a failed call goes to onFail. After onSuccess, a body
 * that is a GeneralEntity has its code inspected, so an error code inside a 2xx reply still
 * produces user feedback.
 */
package com.evredor.http;

import android.app.Activity;

import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.utils.AppManager;
import com.evredor.utils.LogUtils;
import com.evredor.view.toast.CustomToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JavaResponseHandler<T> implements Callback<T> {
    /**
     *
     * 当收到返回数据时
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            // Runs after onSuccess, so subclass handling comes first; a code of 401 gets both the
            // error toast and the delayed logout.
            processErrorToast(response.body());
        } else {
            onFail();
        }
    }

    /**
     *
     * 当请求失败时
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.e("HttpLogger", "error info :" + t.getMessage());
        onFail();
    }

    /**
     * @Title onSuccess
     * @Description http请求成功
     */
    public abstract void onSuccess(T t);
    
    /**
     * @Title onFail
     * @Description http请求失败
     */
    public abstract void onFail();


    private void processErrorToast(T t) {
        if (t instanceof GeneralEntity) {
            GeneralEntity entity = (GeneralEntity) t;
            if (entity == null) return;
            if (entity.getCode() != 200){
                CustomToast.showBlackToast(((GeneralEntity) t).getMessage());
            }
            if(entity.getCode() == 401){
                AppManager.getAppManager();
                final Activity activity = AppManager.currentActivity();
                if(activity instanceof BaseActivity){
                    ((BaseActivity) activity).handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity)activity).logout();
                        }
                    }, 500);

                }
            }
        }
    }
}
