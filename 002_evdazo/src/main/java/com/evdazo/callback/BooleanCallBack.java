/*
 * Callback for a boolean result or a failure with its message.
 */
package com.evdazo.callback;

public interface BooleanCallBack {
    void onSuccess(final Boolean val);
    void onFailed(final Exception e, final String msg);
}
