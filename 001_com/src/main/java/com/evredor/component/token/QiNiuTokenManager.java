/*
 * Keeps one Qiniu upload token in memory, with its receive time and the user id it was issued for,
 * and passes it to a single registered listener. getToken reuses the cached token only when it is
 * non-empty, no more than thirty minutes old and issued for the same user id. Otherwise it asks
 * ApiManager for a new token. In that case the listener fires later, from the HTTP success
 * callback, after the token, time and user id fields have been overwritten. The listener must be
 * set before getToken; with none set, tokens are still fetched and cached but never reported.
 */
package com.evredor.component.token;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.component.upload.UploadImageModel;
import com.evredor.component.upload.UploadRecordModel;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;

/**
 * 获取七牛token
 */
public class QiNiuTokenManager {

    // 单例
    private static QiNiuTokenManager instance = new QiNiuTokenManager();
    /**
     * Private constructor, so the eagerly created static instance is the only one.
     */
    private QiNiuTokenManager() {}
    public static QiNiuTokenManager getInstance() {
        return instance;
    }

    // token 过期时间
    private static final int TOKEN_EXPIRED_TIME = 60 * 30;

    // token监听
    private ITokenListener tokenListener;

    // token
    private String token;
    // token创建时间
    private long createdTime;
    // userId
    private String userId;

    // 从接口获取token
    private void getTokenFromServer(final User user, final UploadRecordModel recordModel) {
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean data) {
                        // An empty token changes no cached state and fires no callback, so nothing
                        // happens for this job.
                        if (!TextUtils.isEmpty(data.getToken())) {
                            token = data.getToken();
                            // Receive time in milliseconds; isTokenExpired measures the token's
                            // age from this value.
                            createdTime = System.currentTimeMillis();
                            // Records the owner of the token so that a later call from a different
                            // user id triggers a fresh fetch.
                            userId = user.getUserId();
                            if (tokenListener != null) {
                                tokenListener.onTokenCreated(user, token, recordModel);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Image counterpart of the recording fetch: the same state updates, but the listener's image
     * overload is called.
     */
    private void getTokenFromServer(final User user, final UploadImageModel imageModel) {
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean data) {
                        if (!TextUtils.isEmpty(data.getToken())) {
                            token = data.getToken();
                            createdTime = System.currentTimeMillis();
                            userId = user.getUserId();
                            if (tokenListener != null) {
                                tokenListener.onTokenCreated(user, token, imageModel);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Checks run in a fixed order: empty, expired, different user. Each failed check fetches from
     * the server and returns at once. Only when all three pass is the listener called,
     * synchronously, before this method returns.
     */
    public void getToken(User user, UploadRecordModel recordModel) {
        // token为空，获取token并生成上传凭证
        if (TextUtils.isEmpty(token)) {
            getTokenFromServer(user, recordModel);
            return;
        }

        // 判断当前token是否过期，过期的话，重新获取
        if (isTokenExpired()) {
            getTokenFromServer(user, recordModel);
            return;
        }

        // 判断是否通过同一个帐号调用
        if (!user.getUserId().equals(userId)) {
            getTokenFromServer(user, recordModel);
            return;
        }

        // 通知回调，生成上传凭证
        if (tokenListener != null) {
            tokenListener.onTokenCreated(user, token, recordModel);
        }
    }

    /**
     * Mirror of the recording getToken. Recordings and images share one cached token.
     */
    public void getToken(User user, UploadImageModel imageModel) {
        // token为空，获取token并生成上传凭证
        if (TextUtils.isEmpty(token)) {
            getTokenFromServer(user, imageModel);
            return;
        }

        // 判断当前token是否过期，过期的话，重新获取
        if (isTokenExpired()) {
            getTokenFromServer(user, imageModel);
            return;
        }

        // 判断是否通过同一个帐号调用
        if (!user.getUserId().equals(userId)) {
            getTokenFromServer(user, imageModel);
            return;
        }

        // 通知回调，生成上传凭证
        if (tokenListener != null) {
            tokenListener.onTokenCreated(user, token, imageModel);
        }
    }

    private boolean isTokenExpired() {
        // Worked example: 1,800,999 ms after receipt gives 1800 seconds after truncating division,
        // which is not above 1800, so the token is still valid. At 1,801,000 ms it is 1801
        // seconds, so the token is expired.
        long offset = System.currentTimeMillis() - createdTime;
        long timeUsed = offset / 1000;
        return timeUsed > TOKEN_EXPIRED_TIME;
    }

    /**
     * There is one listener slot, and each call replaces the previous listener.
     */
    public void setTokenListener(ITokenListener listener) {
        this.tokenListener = listener;
    }
}
