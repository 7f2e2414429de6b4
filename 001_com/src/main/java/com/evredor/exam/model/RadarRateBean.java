/*
 * Holds five float scores, one per skill (vocabulary, listening, speaking, reading, grammer),
 * readable only through getters; no code in this class sets them, so each stays at its default of
 * 0f unless filled from outside.
 */
package com.evredor.exam.model;

public class RadarRateBean {
    private float vocabulary;
    private float listening;
    private float speaking;
    private float reading;
    private float grammer;

    public float getVocabulary() {
        return vocabulary;
    }

    public float getListening() {
        return listening;
    }

    public float getSpeaking() {
        return speaking;
    }

    public float getReading() {
        return reading;
    }

    public float getGrammer() {
        return grammer;
    }
}
