/*
 * Payload for the membership purchase page: an optional flash-sale coupon state, the member
 * product list and purchase record strings. Both lists start as empty ArrayLists, so their getters
 * return a list unless a setter passes null. flashSale starts null.
 */
package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberProductBean extends GeneralEntity<MemberProductBean> {
    private CouponStateBean flashSale;
    private List<MemberProductItem> memberInfoList = new ArrayList<>();
    private List<String> purchaseRecord = new ArrayList<>();

    public CouponStateBean getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(CouponStateBean flashSale) {
        this.flashSale = flashSale;
    }

    public List<MemberProductItem> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(List<MemberProductItem> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public List<String> getPurchaseRecord() {
        return purchaseRecord;
    }

    public void setPurchaseRecord(List<String> purchaseRecord) {
        this.purchaseRecord = purchaseRecord;
    }
}
