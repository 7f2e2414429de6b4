/*
 * Static helpers that show a text toast through ToastUtils after first installing a matching
 * style. Because setStyle changes the library's shared style, each helper sets it again before
 * every show, so the most recent call decides the look.
 */
package com.evredor.view.toast;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.evredor.R;

/**
 * 默认背景的toast
 */
public class CustomToast {

    public static void showBlackToast(String message) {
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(message);
    }

    public static void showNewBlackToast(String message) {
        ToastUtils.setStyle(new NewBlackToastStyle());
        ToastUtils.show(message);
    }

    public static void showBottomToast(String message) {
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(message);
    }

    public static void showNewBottomToast(String message) {
        ToastUtils.setStyle(new BlackBottomToastStyle());
        ToastUtils.show(message);
    }

    public static void showNetworkFailed(Context context) {
        // A null context is ignored silently, because the message text has to be read from its
        // resources.
        if (context == null) return;
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(context.getResources().getString(R.string.network_failed));
    }
    public static void showSmallToast(String message) {
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(message);
    }
}
