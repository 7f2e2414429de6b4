// Stand-in for Aliyun phone-number sign-in's TokenResultListener: results as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
