package com.evredor.clockin.bean;

import java.util.List;

public class ClockInContentBean {
    private boolean success;
    private ClockInContentBean data;
    private ClockInContentBean.AnchorReadingBean anchorReading;
    private ClockInContentBean.VoiceClockHuangliBean voiceClockHuangli;
    private List<ClockInItemBean> userSpeakList;

    public boolean isSuccess() {
        return success;
    }

    public ClockInContentBean getData() {
        return data;
    }

    public ClockInContentBean.AnchorReadingBean getAnchorReading() {
        return anchorReading;
    }

    public ClockInContentBean.VoiceClockHuangliBean getVoiceClockHuangli() {
        return voiceClockHuangli;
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
