package com.evredor.ifly.result.entity;

/**
 * A syllable (phoneme) of a speech evaluation result and its score.
 */
public class Syll {
    public String content;
    public float syll_score;

    /** The phonetic symbol to show for this syllable. */
    public String getStdSymbol() {
        // Returns the content unchanged; there is no mapping to another symbol set.
        return content;
    }
}
