package com.evredor.ifly.result.entity;

import java.util.ArrayList;

/**
 * A word of a speech evaluation result: its text, score, read/omitted flag (dp_message) and
 * syllables.
 */
public class Word {
    public String content;
    public float total_score;
    /**
     * Read from a float attribute and truncated, so "1.0" gives 1.
     */
    public int dp_message;
    public ArrayList<Syll> sylls;
}
