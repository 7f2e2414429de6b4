/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.evredor.contest.model;

/**
 * 更新首页时间线
 */

public class UpdateContestTimeLineEvent {

    public UpdateContestTimeLineEvent() {
    }
}
