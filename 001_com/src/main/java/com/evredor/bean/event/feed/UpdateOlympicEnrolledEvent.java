package com.evredor.bean.event.feed;

/**
 * @desc:更新英语运动会报名状态
 */

public class UpdateOlympicEnrolledEvent {
}
