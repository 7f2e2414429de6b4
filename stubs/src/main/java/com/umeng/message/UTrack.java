// Stand-in for Umeng push's UTrack: show/click statistics have no server to go to and are dropped.
package com.umeng.message;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
    }

    public void trackMsgClick(UMessage msg) {
    }
}
