/*
 * Wraps one GiftItem list, null until setGiftList runs. The getter returns the stored list itself.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class GiftResultBean extends GeneralEntity<GiftResultBean> {

    private List<GiftItem> giftList;

    public List<GiftItem> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftItem> giftList) {
        this.giftList = giftList;
    }
}
