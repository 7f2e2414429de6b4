/*
 * Callback for a string result or a failure with its message.
 */
package com.evdazo.callback;

public interface StringCallBack {
    void onSuccess(final String msg);
    void onFailed(final Exception e, final String msg);
}
