package com.evredor.view.radarview;

/**
 * One axis of a radar chart: its title and value (0-100).
 */
public class RadarData {

    final String title;
    /**
     * Expected range is 0-100. RecordRadarView clamps it before drawing.
     */
    final double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }
}
