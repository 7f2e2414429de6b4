/*
 * Carries a card-list result as plain values: a success flag, a can_apply flag and a list of
 * CardListBean entries, each read and written through its own getter and setter.
 */
package com.evredor.bean;

import java.util.List;

public class BankCard {

    private boolean success;
    private boolean can_apply;

    /**
     * Has no initializer, so it stays null until setCard_lists runs and must be null-checked
     * before iterating.
     */
    private List<CardListBean> card_lists;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CardListBean> getCard_lists() {
        return card_lists;
    }

    public void setCard_lists(List<CardListBean> card_lists) {
        this.card_lists = card_lists;
    }

    public boolean isCan_apply() {
        return can_apply;
    }

    public void setCan_apply(boolean can_apply) {
        this.can_apply = can_apply;
    }
}
