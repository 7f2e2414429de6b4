/*
 * Carries two coin counts as ints that stay 0 until set. The class passes itself as
 * GeneralEntity's type argument.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class ReceiveCoinsBean extends GeneralEntity<ReceiveCoinsBean> {

    private int presentShowCoin;
    private int showCoin;

    public int getPresentShowCoin() {
        return presentShowCoin;
    }

    public void setPresentShowCoin(int presentShowCoin) {
        this.presentShowCoin = presentShowCoin;
    }

    public int getShowCoin() {
        return showCoin;
    }

    public void setShowCoin(int showCoin) {
        this.showCoin = showCoin;
    }
}
