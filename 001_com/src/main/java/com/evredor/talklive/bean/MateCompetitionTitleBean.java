/*
 * Wraps a single communityTitle string with a getter and setter; it stays null if no value is ever
 * set.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class MateCompetitionTitleBean extends GeneralEntity<MateCompetitionTitleBean> {

    private String communityTitle;

    public String getCommunityTitle() {
        return communityTitle;
    }

    public void setCommunityTitle(String communityTitle) {
        this.communityTitle = communityTitle;
    }
}
