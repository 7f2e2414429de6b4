package com.evredor.bean;

/**
 * Unlike BankListBean.CardListsBean, it carries an id alongside the bank fields.
 */
public class CardListBean {
    private String bank;
    private String card_no;
    private String sub_bank;
    private String id;

    public String getBank() {
        return bank;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getSub_bank() {
        return sub_bank;
    }

    public String getId() {
        return id;
    }
}
