/*
 * Fixed after construction: a recording path and its int duration, both set once by the
 * constructor and only read afterwards through getters.
 */
package com.evredor.bean.feed;

public class FeedSoundRecordBean {
    private String path;
    private int duration;

    public FeedSoundRecordBean(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
