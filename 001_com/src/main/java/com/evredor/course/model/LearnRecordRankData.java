/*
 * Pairs the caller's own ranking entry with a list of ranked entries, both of the same rank-info
 * type.
 */
package com.evredor.course.model;

import java.util.ArrayList;
import java.util.List;

public class LearnRecordRankData {

    private LearnRecordRankInfo currentInfo;

    /**
     * Starts as an empty list, so a new instance returns a non-null list here until setRanks
     * replaces it.
     */
    private List<LearnRecordRankInfo> ranks = new ArrayList<>();

    public LearnRecordRankInfo getCurrentInfo() {
        return currentInfo;
    }

    public void setCurrentInfo(LearnRecordRankInfo currentInfo) {
        this.currentInfo = currentInfo;
    }

    public List<LearnRecordRankInfo> getRanks() {
        return ranks;
    }

    public void setRanks(List<LearnRecordRankInfo> ranks) {
        this.ranks = ranks;
    }
}
