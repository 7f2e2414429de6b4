package com.evredor.live.model;

import com.evredor.course.model.live.LiveFinishState;
import java.io.Serializable;

public class LiveCourseInfo implements Serializable {
    private int listOrder;
    private String title;
    private LiveFinishState playState;
    private int state;
    private long startTime;
    private String videoCover;
    private String uuid;
    private int realStartTime;

    public int getListOrder() {
        return listOrder;
    }

    public String getTitle() {
        return title;
    }

    public LiveFinishState getPlayState() {
        return playState;
    }

    public int getState() {
        return state;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getUuid() {
        return uuid;
    }

    public int getRealStartTime() {
        return realStartTime;
    }
}
