/*
 * Callback for a list of entities with their total, or a failure.
 */
package com.evdazo.callback;

import java.util.List;

public interface ListCallBack {
    void onSuccess(final String total, final List entityList);
    void onFailed(final Exception e, final String msg);
}
