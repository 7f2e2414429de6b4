package com.evredor.course.model.heart;

/**
 * The data field is another HeartInfoWrapper, so the heart count and info may sit one level down
 * under getData().
 */
public class HeartInfoWrapper {
    private HeartInfoWrapper data;
    private int heartNum;
    private boolean success;
    private HeartInfo heartInfo;

    public HeartInfoWrapper getData() {
        return data;
    }

    public int getHeartNum() {
        return heartNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public HeartInfo getHeartInfo() {
        return heartInfo;
    }
}
