/*
 * Live lesson data that sorts by leftTime. It holds state, title, code, a multi-language name, a
 * date notice and two countdown longs that callers update through setters, and liveInfo nests
 * another LiveInfo. The class is Serializable, so a non-null langName needs MultiLanguageModel to
 * be serializable as well.
 */
package com.evredor.course.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import java.io.Serializable;

public class LiveInfo implements Comparable<LiveInfo>, Serializable {
    private int state;
    /**
     * An int, while the two countdown values are longs; only leftTime decides the sort order.
     */
    private int leftTime;
    private long endCountDownTime;
    private String title;
    private String code;
    private long countDownTime;
    private LiveInfo liveInfo;
    private MultiLanguageModel langName;
    private String dateNotice;

    public int getState() {
        return state;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public long getEndCountDownTime() {
        return endCountDownTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public MultiLanguageModel getLangName() {
        return langName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setEndCountDownTime(long endCountDownTime) {
        this.endCountDownTime = endCountDownTime;
    }

    public String getDateNotice() {
        return dateNotice;
    }

    /** Soonest live first: orders by the seconds left before it starts. */
    @Override
    public int compareTo(LiveInfo o) {
        if (null == o) {
            return -1;
        }
        // Example: leftTime 30 against 90 returns -1, so the 30 entry comes first; equal times
        // return 0.
        if (leftTime > o.leftTime) {
            return 1;
        } else if (leftTime == o.leftTime) {
            return 0;
        }
        return -1;
    }
}
