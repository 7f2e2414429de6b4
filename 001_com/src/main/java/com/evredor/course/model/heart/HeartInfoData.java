/*
 * Wraps a HeartInfo under the field name heartInfo, matching the outer key of that class's sample
 * JSON.
 */
package com.evredor.course.model.heart;

public class HeartInfoData {
    private HeartInfo heartInfo;

    public HeartInfo getHeartInfo() {
        return heartInfo;
    }

    public void setHeartInfo(HeartInfo heartInfo) {
        this.heartInfo = heartInfo;
    }
}
