/*
 * A title paired with an int score, both read-only here.
 */
package com.evredor.ielts.model;

public class RadarItem {
    private String title;
    private int score;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }
}
