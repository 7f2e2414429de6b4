/*
 * Carries three string values, surplus, prohibitState and rtmpPull, each read and written through
 * plain accessors with no checks or conversion.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class JoinRoomBean extends GeneralEntity<JoinRoomBean> {

    /**
     * All three stay null until set; nothing here parses them, so callers that need numbers or
     * flags convert the strings themselves.
     */
    private String surplus;
    private String prohibitState;
    private String rtmpPull;

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getProhibitState() {
        return prohibitState;
    }

    public void setProhibitState(String prohibitState) {
        this.prohibitState = prohibitState;
    }

    public String getRtmpPull() {
        return rtmpPull;
    }

    public void setRtmpPull(String rtmpPull) {
        this.rtmpPull = rtmpPull;
    }
}
