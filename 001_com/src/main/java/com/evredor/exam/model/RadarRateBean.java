package com.evredor.exam.model;

public class RadarRateBean {
    private double vocabulary;
    private double listening;
    private double speaking;
    private double reading;
    private double grammer;

    public double getVocabulary() {
        return vocabulary;
    }

    public double getListening() {
        return listening;
    }

    public double getSpeaking() {
        return speaking;
    }

    public double getReading() {
        return reading;
    }

    public double getGrammer() {
        return grammer;
    }
}
