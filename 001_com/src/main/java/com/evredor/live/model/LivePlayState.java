/*
 * Serializable record of playback progress: the recorded play time and whether viewing was
 * finished. The no-argument constructor leaves playTime at 0 and finished false, while the
 * two-argument one sets both.
 */
package com.evredor.live.model;

import java.io.Serializable;

public class LivePlayState implements Serializable {
    private int playTime;//视频播放时间记录
    private boolean finished;//是否看完了

    public LivePlayState() {
    }

    public LivePlayState(int playTime, boolean finished) {
        this.playTime = playTime;
        this.finished = finished;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
