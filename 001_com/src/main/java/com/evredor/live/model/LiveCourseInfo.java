/*
 * One lesson of a live course, read through getters and Serializable, so it can be put in an
 * Intent or Bundle extra. BaseLiveDetailActivity finds lessons by uuid, branches on state, and
 * passes realStartTime to the replay chat.
 */
package com.evredor.live.model;

import com.evredor.course.model.live.LiveFinishState;
import java.io.Serializable;

public class LiveCourseInfo implements Serializable {
    private String uuid;
    private int state;
    private int realStartTime;
    private String title;
    private LiveFinishState playState;
    private long startTime;
    private String videoCover;
    private int listOrder;

    public String getUuid() {
        return uuid;
    }

    public int getState() {
        return state;
    }

    public int getRealStartTime() {
        return realStartTime;
    }

    public String getTitle() {
        return title;
    }

    public LiveFinishState getPlayState() {
        return playState;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getListOrder() {
        return listOrder;
    }
}
