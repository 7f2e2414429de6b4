package com.evredor.ifly.result.entity;

import java.util.ArrayList;

/**
 * A sentence of a speech evaluation result: its text, score and words.
 */
public class Sentence {
    public String content;
    public float total_score;
    /**
     * Null on a bare instance; the parser always gives it a list.
     */
    public ArrayList<Word> words;
}
