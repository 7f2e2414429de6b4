/*
 * Response payload that holds one GradeTaskInfo for each task kind, with a getter and a setter for
 * each. It extends GeneralEntity parameterized with itself.
 */
package com.evredor.profile.model;

import com.evredor.bean.GeneralEntity;

public class GradeTaskListBean extends GeneralEntity<GradeTaskListBean> {


    /**
     * No defaults are set, so any task left unset or absent from the payload stays null and
     * callers must check before reading it.
     */
    private GradeTaskInfo clock;
    private GradeTaskInfo hear;
    private GradeTaskInfo news;
    private GradeTaskInfo wheat;
    private GradeTaskInfo rooms;
    private GradeTaskInfo courseDuration;
    private GradeTaskInfo mateLook;

    public GradeTaskInfo getClock() {
        return clock;
    }

    public void setClock(GradeTaskInfo clock) {
        this.clock = clock;
    }

    public GradeTaskInfo getHear() {
        return hear;
    }

    public void setHear(GradeTaskInfo hear) {
        this.hear = hear;
    }

    public GradeTaskInfo getNews() {
        return news;
    }

    public void setNews(GradeTaskInfo news) {
        this.news = news;
    }

    public GradeTaskInfo getWheat() {
        return wheat;
    }

    public void setWheat(GradeTaskInfo wheat) {
        this.wheat = wheat;
    }

    public GradeTaskInfo getRooms() {
        return rooms;
    }

    public void setRooms(GradeTaskInfo rooms) {
        this.rooms = rooms;
    }

    public GradeTaskInfo getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(GradeTaskInfo courseDuration) {
        this.courseDuration = courseDuration;
    }

    public GradeTaskInfo getMateLook() {
        return mateLook;
    }

    public void setMateLook(GradeTaskInfo mateLook) {
        this.mateLook = mateLook;
    }
}
