/*
 * Describes one module's progress: whether it exists and is finished, how many of its parts are
 * done out of the total, whether it is online, and which part positions are done. Each field is
 * set on its own, so nothing here keeps finishedNum equal to the size of the position list or at
 * most totalNum.
 */
package com.evredor.course.model;

import java.util.List;

public class ModuleStateInfo {

    //是否存在
    private boolean existed;
    //是否完成
    private boolean finished;
    //已完成模块包含的part数量
    private int finishedNum;
    //模块包含的part数量
    private int totalNum;
    //是否为线上看课
    private boolean onlineState;
    //已完成part的位置
    private List<Integer> finishedPartPosition;


    public boolean isExisted() {
        return existed;
    }

    public void setExisted(boolean existed) {
        this.existed = existed;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The getter is named isOnline while the setter is setOnlineState, so bean-style tools see two
     * different property names.
     */
    public boolean isOnline() {
        return onlineState;
    }

    public void setOnlineState(boolean onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * Null until the setter is called, because the list is never initialised here.
     */
    public List<Integer> getFinishedPartPosition() {
        return finishedPartPosition;
    }

    public void setFinishedPartPosition(List<Integer> finishedPartPosition) {
        this.finishedPartPosition = finishedPartPosition;
    }

}
