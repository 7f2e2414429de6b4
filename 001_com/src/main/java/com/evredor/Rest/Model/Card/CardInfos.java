/*
 * Holds one page of card results: a success flag, the card list and the page number. The accessors
 * are named getCards and setCards, but the field keeps the name card_list, so a field-based JSON
 * mapping matches card_list.
 */
package com.evredor.Rest.Model.Card;

import java.util.List;

public class CardInfos {
    private boolean success;
    private List<CardInfo> card_list;
    private int page;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CardInfo> getCards() {
        return card_list;
    }

    public void setCards(List<CardInfo> card_list) {
        this.card_list = card_list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
