/*
 * Top-level holder for a review history response. It maps the homeworks key to a list of entries,
 * which defaults to empty when the key is absent.
 */
package com.evredor.Rest.Model.Homework;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点评历史记录数据体
 */
public class CorrectionHistoryWrapper
{
    @SerializedName("homeworks")
    private List<CorrectionHistoryBean> homeworks = new ArrayList<>();

    public List<CorrectionHistoryBean> getHomeworks() {
        return homeworks;
    }

    public void setHomeworks(List<CorrectionHistoryBean> homeworks) {
        this.homeworks = homeworks;
    }
}
