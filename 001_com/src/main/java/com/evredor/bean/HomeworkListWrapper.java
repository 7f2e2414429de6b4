/*
 * Bundles one page of HomeworkCard entries with a success flag, a page time, a coin count and two
 * status fields.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListWrapper {
    /**
     * Starts empty, so a missing page still iterates cleanly; getHomeworks returns this same list,
     * not a copy.
     */
    private List<HomeworkCard> homeworks = new ArrayList<>();
    /**
     * Stored as a string rather than a boolean, and defaults to "".
     */
    private String purchased = "";
    private boolean success = false;
    /**
     * Held as a long; no unit or conversion is applied here.
     */
    private long page_time = 0;
    private int coins = 0;
    /**
     * An int flag that defaults to 0, not a boolean.
     */
    private int has_other_homeworks = 0;

    public List<HomeworkCard> getHomeworks() {
        return homeworks;
    }

    public void setHomeworks(List<HomeworkCard> homeworks) {
        this.homeworks = homeworks;
    }

    public long getPage_time() {
        return page_time;
    }

    public void setPage_time(long page_time) {
        this.page_time = page_time;
    }

    public String getPurchased() {
        return purchased;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getHas_other_homeworks() {
        return has_other_homeworks;
    }

    public void setHas_other_homeworks(int has_other_homeworks) {
        this.has_other_homeworks = has_other_homeworks;
    }
}
