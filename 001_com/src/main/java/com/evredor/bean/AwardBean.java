/*
 * Pairs a success flag with a list of AwardList prizes; the list starts empty, so getPrizes
 * returns null only after setPrizes(null).
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class AwardBean {

    private List<AwardList> prizes = new ArrayList<>();
    private boolean success;

    public List<AwardList> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<AwardList> prizes) {
        this.prizes = prizes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
