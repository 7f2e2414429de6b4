/*
 * Wraps a single ReadingInfo value, which is null until setReading_info runs.
 */
package com.evredor.bean;

public class ReadingWrapper {

    private ReadingInfo reading_info;

    public ReadingInfo getReading_info() {
        return reading_info;
    }

    public void setReading_info(ReadingInfo reading_info) {
        this.reading_info = reading_info;
    }

}
