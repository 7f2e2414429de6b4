/*
 * Activity base that routes loading, error, empty, content and no-network states to a
 * MultipleStatusContainer and gates data fetches on a network check. Subclasses supply
 * getContentData and must assign multipleStatusContainer before any show call. A fetch shows
 * loading first, then loads content at once or after a 500 ms delay; without network it shows the
 * no-network state instead.
 */
package com.evredor.component.base.activity;

import com.evredor.activity.BaseActivity;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

/**
 *
 * 可多状态 Activity 基类
 */
public abstract class BaseMultiStatusActivity extends BaseActivity implements IMultipleStatusController {

    protected MultipleStatusContainer multipleStatusContainer;

    protected void getData() {
        if (checkNetworkAvailable()) {
            showLoading();
            getContentData();
        }
    }

    /**
     * 提供一个延时操作(时间为500ms)
     */
    protected void getDataDelay() {
        if (checkNetworkAvailable()) {
            showLoading();
            handler.postDelayed(this::getContentData, 500);
        }
    }

    public abstract void getContentData();

    // ********************************** 操作多状态容器 **********************************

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
        // 4: 无网络状态
        if (multipleStatusContainer.getViewStatus() != 4) {
            multipleStatusContainer.showNoNetwork();
        } else {
            CustomToast.showNetworkFailed(this);
        }
    }

    protected void retry() {
        // Taps that ClickCheckUtils judges as fast repeats within a 500 ms window are ignored.
        if (!ClickCheckUtils.isFastClick(500)) {
            getData();
        }
    }

    private boolean checkNetworkAvailable() {
        if (NetUtil.isNetworkOk(this)) {
            return true;
        } else {
            showNetworkError();
            return false;
        }
    }
}
