/*
 * Payload for the coin store: an optional flash-sale coupon state plus the coin products on sale.
 * Unlike MemberProductBean, the product list has no default and stays null until set.
 */
package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ShowCoinProductBean extends GeneralEntity<ShowCoinProductBean> {
    private CouponStateBean flashSale;
    private List<ShowCoinProductItem> showCoinSaleList;

    public CouponStateBean getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(CouponStateBean flashSale) {
        this.flashSale = flashSale;
    }

    public List<ShowCoinProductItem> getShowCoinSaleList() {
        return showCoinSaleList;
    }

    public void setShowCoinSaleList(List<ShowCoinProductItem> showCoinSaleList) {
        this.showCoinSaleList = showCoinSaleList;
    }
}
