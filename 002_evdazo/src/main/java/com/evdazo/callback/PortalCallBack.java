/*
 * Callback for a portal URL and user core ID, or a failure.
 */
package com.evdazo.callback;

public interface PortalCallBack {
    void onSuccess(final String portalUrl, final String userCoreId);
    void onFailed(final Exception e, final String msg);
}
