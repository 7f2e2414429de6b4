/*
 * Commands to switch a view among empty, error, loading, network error and content states.
 */
package com.evredor.component.multiStatus;

public interface IMultipleStatusController {
    void showEmpty();

    void showError();

    void showLoading();

    void showNetworkError();

    void showContent();
}
