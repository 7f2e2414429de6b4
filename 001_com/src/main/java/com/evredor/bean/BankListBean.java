package com.evredor.bean;

import java.util.List;

public class BankListBean {
    /**
     * card_lists has no default and stays null unless filled.
     */
    private List<CardListsBean> card_lists;

    public List<CardListsBean> getCard_lists() {
        return card_lists;
    }

    /**
     * Same three fields as CardListBean but without id.
     */
    public static class CardListsBean {
        private String bank;
        private String sub_bank;
        private String card_no;

        public String getBank() {
            return bank;
        }

        public String getSub_bank() {
            return sub_bank;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
