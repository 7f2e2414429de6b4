/*
 * Shared values for the live feature: chat message type keys, minute conversions, the number of
 * messages loaded per request, the countdown limit and playback state codes.
 */
package com.evredor.live.utils;

public class LiveConstants {

    public static final String MESSAGE_TYPE_STUDENT = "student";//学生消息
    public static final String MESSAGE_TYPE_TEACHER = "teacher";//老师消息
    public static final String MESSAGE_TYPE_ADMIN = "admin";//管理员消息
    public static final String MESSAGE_TYPE_TIME = "time";//时间消息
    public static final String MESSAGE_TYPE_OVER = "over";//课程结束消息

    public static final int SECOND_ONE_MINUTE = 60;
    public static final int SECOND_ONE_MINUTE_IN_MILLIS = 60000;

    public static final int PRE_LIVE_MESSAGE_COUNT = 20;//课程数据加载条数

    /**
     * 24 * 60 * 60 = 86400 seconds, one day.
     */
    public static final int MAX_COUNTDOWN_TIME = 24 * 60 * 60;//直播倒计时最大时间

    //直播视频播放状态
    public static final int STATE_PLANNING = 0;//未开始
    public static final int STATE_PLAYBACK = -1;//已结束，也叫回放
    public static final int STATE_CASTING = 1;//直播中
}
