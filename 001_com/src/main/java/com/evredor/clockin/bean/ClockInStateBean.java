/*
 * State for clock-in: a list of ClockInStateItemBean entries, a current time as text, and a
 * checked flag. start begins as an empty list, so it is not null unless set to null. isChecked
 * defaults to false.
 */
package com.evredor.clockin.bean;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class ClockInStateBean extends GeneralEntity<ClockInStateBean> {

    private List<ClockInStateItemBean> start = new ArrayList<>();

    private String currentTime;

    private boolean isChecked;

    public List<ClockInStateItemBean> getStart() {
        return start;
    }

    public void setStart(List<ClockInStateItemBean> start) {
        this.start = start;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
