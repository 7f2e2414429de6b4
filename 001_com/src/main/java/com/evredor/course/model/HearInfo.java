/*
 * Pairs two integer counters, learning time and available chat time, in a Serializable bean with
 * unchecked accessors; both read as 0 until set.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class HearInfo implements Serializable {

    private int learnSeconds; //学习时长
    private int chatTime; //可聊天时长

    public int getChatTime() {
        return chatTime;
    }

    public void setChatTime(int chatTime) {
        this.chatTime = chatTime;
    }

    public int getLearnSeconds() {
        return learnSeconds;
    }

    public void setLearnSeconds(int learnSeconds) {
        this.learnSeconds = learnSeconds;
    }

}
