/*
 * Response entity carrying one guide state read from the JSON key guid770; hasGuided is true only
 * when that value is 1.
 */
package com.evredor.login.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

public class GuideStateBean extends GeneralEntity<GuideStateBean> {

    @SerializedName("guid770")
    private int guideState;

    public int getGuideState() {
        return guideState;
    }

    public void setGuideState(int guideState) {
        this.guideState = guideState;
    }

    public boolean hasGuided(){
        return guideState == 1;
    }
}
