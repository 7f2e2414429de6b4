package com.evredor.ifly.result;

import com.evredor.ifly.result.entity.Sentence;

import java.util.ArrayList;

/**
 * A parsed speech evaluation: whether the engine rejected the reading, the total score (0-5) and
 * the sentences read.
 */
public class Result {
    public boolean is_rejected;
    public float total_score;
    /**
     * Starts empty, so sentences is never null even when none were read.
     */
    public ArrayList<Sentence> sentences = new ArrayList<>();
}
