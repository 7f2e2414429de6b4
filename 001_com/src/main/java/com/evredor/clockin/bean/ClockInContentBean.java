/*
 * Holds the topic response. ClockInActivity reads getData() and then the content of its
 * voiceClockHuangli. Because data is of this same class, the response and its payload share one
 * shape, and any field may be null at either level.
 */
package com.evredor.clockin.bean;

import java.util.List;

public class ClockInContentBean {
    /**
     * A nested object of this type; the activity reads the topic from here, not from the outer
     * level.
     */
    private ClockInContentBean data;
    private ClockInContentBean.VoiceClockHuangliBean voiceClockHuangli;
    private boolean success;
    private ClockInContentBean.AnchorReadingBean anchorReading;
    private List<ClockInItemBean> userSpeakList;

    public ClockInContentBean getData() {
        return data;
    }

    public ClockInContentBean.VoiceClockHuangliBean getVoiceClockHuangli() {
        return voiceClockHuangli;
    }

    public boolean isSuccess() {
        return success;
    }

    public ClockInContentBean.AnchorReadingBean getAnchorReading() {
        return anchorReading;
    }

    public List<ClockInItemBean> getUserSpeakList() {
        return userSpeakList;
    }

    public static class AnchorReadingBean {
        private String mils;
        private String voiceAddress;

        public String getMils() {
            return mils;
        }

        public String getVoiceAddress() {
            return voiceAddress;
        }
    }

    public static class VoiceClockHuangliBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
