/*
 * Response body for a clock-in listing. It carries a list of entries, a single voice entry and a
 * second list of voice entries, all as ClockInItemBean. voiceClocks starts as an empty list, so it
 * is not null unless the setter passes null. clocks has no default and is null until it is set.
 */
package com.evredor.clockin.bean;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class ClockInListBean extends GeneralEntity<ClockInListBean> {

    private List<ClockInItemBean> clocks;

    private ClockInItemBean voiceClock;

    private List<ClockInItemBean> voiceClocks = new ArrayList<>();

    public List<ClockInItemBean> getVoiceClocks() {
        return voiceClocks;
    }

    public void setVoiceClocks(List<ClockInItemBean> voiceClocks) {
        this.voiceClocks = voiceClocks;
    }

    public ClockInItemBean getVoiceClock() {
        return voiceClock;
    }

    public void setVoiceClock(ClockInItemBean voiceClock) {
        this.voiceClock = voiceClock;
    }

    public List<ClockInItemBean> getClocks() {
        return clocks;
    }

    public void setClocks(List<ClockInItemBean> clocks) {
        this.clocks = clocks;
    }


}
