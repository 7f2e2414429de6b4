/*
 * Wraps a followState string. isFollowed is true only for the exact value "1", so null, empty, "0"
 * or any other text reads as not followed.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.evredor.bean.GeneralEntity;

public class FollowStateBean extends GeneralEntity<FollowStateBean>{

    private String followState;

    public String getFollowState() {
        return followState;
    }

    public void setFollowState(String followState) {
        this.followState = followState;
    }

    public boolean isFollowed(){
        return !TextUtils.isEmpty(followState) && followState.equals("1");
    }
}
