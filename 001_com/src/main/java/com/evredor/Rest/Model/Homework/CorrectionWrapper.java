/*
 * Top-level holder for a page of reviews. The homeworks key fills the list, which defaults to
 * empty, and start_time is a boxed Long that stays null if the response omits it.
 */
package com.evredor.Rest.Model.Homework;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点评数据包装体
 */
public class CorrectionWrapper
{
    @SerializedName("homeworks")
    private List<Correction> homeworks = new ArrayList<>();

    private Long start_time;

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public List<Correction> getHomeworks() {
        return homeworks;
    }

    public void setHomeworks(List<Correction> homeworks) {
        this.homeworks = homeworks;
    }

}
