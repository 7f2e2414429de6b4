package com.evredor.bean;

public class AcceptPrizes {
    /**
     * result stays null unless filled; check it before reading PrizeDetail.
     */
    private PrizeDetail result;

    public PrizeDetail getResult() {
        return result;
    }
}
