package com.evredor.clockin.bean;

import java.util.List;

public class ClockInContentBean {
    private boolean success;
    private ClockInContentBean data;
    private String anchorReading;
    private String voiceClockHuangli;
    private List<ClockInItemBean> userSpeakList;

    public boolean isSuccess() {
        return success;
    }

    public ClockInContentBean getData() {
        return data;
    }

    public String getAnchorReading() {
        return anchorReading;
    }

    public String getVoiceClockHuangli() {
        return voiceClockHuangli;
    }

    public List<ClockInItemBean> getUserSpeakList() {
        return userSpeakList;
    }
}
