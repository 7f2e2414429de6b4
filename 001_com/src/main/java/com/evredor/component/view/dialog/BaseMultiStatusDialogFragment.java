/*
 * Adds a status container with loading, error, empty, no-network and content states to the
 * bottom-sheet dialog, and sizes the sheet to 80% of screen height. getData checks the network
 * first. If it is down, a network error is shown and nothing loads; otherwise the loading state is
 * shown and the subclass's getContentData runs.
 */
package com.evredor.component.view.dialog;

import android.view.View;

import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

/**
 * 带有MultipleStatusContainer的BottomSheetDialog
 **/
public abstract class BaseMultiStatusDialogFragment extends BaseBottomDialogFragment implements IMultipleStatusController {

    /**
     * Each show method delegates to this container, so the subclass must assign it before any of
     * them runs.
     */
    protected MultipleStatusContainer multipleStatusContainer;

    @Override
    public void setBehavior(View contentView) {
        // setDefaultBehavior comes first because setDialogHeight sets the peek height on behavior.
        setDefaultBehavior(contentView);
        setDialogHeight(contentView, 0.8f);
    }

    protected void getData() {
        if (checkNetworkAvailable()) {
            showLoading();
            getContentData();
        }
    }

    public abstract void getContentData();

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
        // 4: 内容已显示时只弹出提示
        if (multipleStatusContainer.getViewStatus() != 4) {
            multipleStatusContainer.showNoNetwork();
        } else {
            // A toast is used here so the content already on screen is not replaced by the
            // no-network view.
            CustomToast.showNetworkFailed(getContext());
        }
    }

    protected void  retry() {
        // Taps that isFastClick(500) reports as fast are dropped, so repeated taps don't start
        // repeated loads.
        if (!ClickCheckUtils.isFastClick(500)) {
            getData();
        }
    }

    private boolean checkNetworkAvailable() {
        // Returns false after showing the network error, so getData skips both the loading state
        // and the fetch.
        if (NetUtil.isNetworkOk(getContext())) {
            return true;
        } else {
            showNetworkError();
        }
        return false;
    }
}
