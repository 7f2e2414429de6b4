/*
 * Immutable tally of one review round: the counts of right and wrong answers, fixed at
 * construction.
 */
package com.evredor.review.model;

public class ReviewResult {
    private int rightNum;
    private int wrongNum;

    public ReviewResult(int rightNum, int wrongNum) {
        this.rightNum = rightNum;
        this.wrongNum = wrongNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }
}
