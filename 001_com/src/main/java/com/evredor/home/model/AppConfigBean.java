/*
 * Holds app configuration as strings and derives one flag from them: isOffWhiteTheme is true only
 * when greyView is exactly "1".
 */
package com.evredor.home.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * description app配置信息
 **/
public class AppConfigBean implements Serializable {

    private String currentVersion;
    private String gptGlobalFlag;
    private String greyView;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getGptGlobalFlag() {
        return gptGlobalFlag;
    }

    public void setGptGlobalFlag(String gptGlobalFlag) {
        this.gptGlobalFlag = gptGlobalFlag;
    }

    public String getGreyView() {
        return greyView;
    }

    public void setGreyView(String greyView) {
        this.greyView = greyView;
    }

    /**
     * TextUtils.equals returns false for a null greyView instead of throwing, so a missing field,
     * "", "0" or "true" all read as not enabled.
     */
    public boolean isOffWhiteTheme(){
        return TextUtils.equals(greyView,"1");
    }
}
