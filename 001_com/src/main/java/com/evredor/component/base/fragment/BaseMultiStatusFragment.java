/*
 * Loads a fragment's content only when the network is available: getData and getDataDelay check
 * connectivity, switch the view to its loading state, then call the subclass's getContentData,
 * either at once or 500 ms later. Every status change goes to multipleStatusContainer, so a
 * subclass must assign it before any show call or the call throws a NullPointerException. When the
 * check fails, showNetworkError picks a no-network view or a toast. Subclasses should end a load
 * by calling showContent, showEmpty or showError themselves.
 */
package com.evredor.component.base.fragment;

import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public abstract class BaseMultiStatusFragment extends LazyLoadBaseFragment implements IMultipleStatusController {

    protected MultipleStatusContainer multipleStatusContainer;

    public abstract void getContentData();

    protected void getData() {
        if (checkNetworkAvailable()) {
            showLoading();
            getContentData();
        }
    }

    protected void getDataDelay() {
        if (checkNetworkAvailable()) {
            showLoading();
            // Loading appears at once, while the fetch waits 500 ms on the inherited handler.
            handler.postDelayed(() -> getContentData(), 500);
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // in view status 4 the current view stays and only a toast is shown
        if (multipleStatusContainer.getViewStatus() != 4) {
            multipleStatusContainer.showNoNetwork();
        } else {
            CustomToast.showNetworkFailed(getContext());
        }
    }

    protected void retry(){
        // A tap that isFastClick(500) reports as a fast click is ignored, so rapid retries do not
        // start overlapping loads.
        if (!ClickCheckUtils.isFastClick(500)) {
            getData();
        }
    }
    /**
     * 检查网络
     */
    private boolean checkNetworkAvailable(){
        if (NetUtil.isNetworkOk(getContext())) {
            return true;
        }
        // The network message is shown before returning false, so callers only need to skip their
        // load.
        showNetworkError();
        return false;
    }
}
