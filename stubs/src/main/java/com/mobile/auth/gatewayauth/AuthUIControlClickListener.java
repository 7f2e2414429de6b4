// Stand-in for Aliyun phone-number sign-in's AuthUIControlClickListener: clicks on the page's own controls, by code.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
