/*
 * Holds the praise count as a String rather than a number.
 */
package com.evredor.live.model;

public class LivePraiseData {
    private String praiseNum;

    public String getPraiseNum() {
        return praiseNum;
    }
}
