/*
 * Download progress event: msg is meant to carry one of the three MSG_TYPE codes, and partId is
 * set only by the two-argument constructor, otherwise staying null.
 */
package com.evredor.kid.utils.event;

/**
 * 课程下载事件
 */
public class DownloadKidContentEvent {

    public static final int MSG_TYPE_NEXT = 1;
    public static final int MSG_TYPE_FINISH = 2;
    public static final int MSG_TYPE_FAILURE = 3;

    /**
     * 消息类型
     */
    public int msg;

    /**
     * 下载的章节
     */
    public String partId;

    public DownloadKidContentEvent(int msg) {
        this.msg = msg;
    }

    public DownloadKidContentEvent(int msg, String partId) {
        this.msg = msg;
        this.partId = partId;
    }


}
