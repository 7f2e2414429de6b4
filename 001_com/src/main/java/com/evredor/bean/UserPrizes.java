/*
 * Wraps a success flag and a list of PrizeItem entries.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class UserPrizes {

    /**
     * Starts as an empty list, so getPrizes is non-null unless setPrizes was given null.
     */
    private List<PrizeItem> prizes = new ArrayList<>();
    private boolean success;

    public List<PrizeItem> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizeItem> prizes) {
        this.prizes = prizes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
