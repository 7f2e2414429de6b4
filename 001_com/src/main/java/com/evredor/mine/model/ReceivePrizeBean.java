/*
 * Response for claiming a prize, carrying the virtual coins granted, zero when absent.
 */
package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

public class ReceivePrizeBean extends GeneralEntity<ReceivePrizeBean> {
    private int showCoin;//获得虚拟秀币数

    public int getShowCoin() {
        return showCoin;
    }

    public void setShowCoin(int showCoin) {
        this.showCoin = showCoin;
    }
}
