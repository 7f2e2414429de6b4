/*
 * Pairs a success flag with a ShareInfoBean holding a title and content string.
 */
package com.evredor.bean.course;

public class RecordShareInfo {
    private boolean success;
    private ShareInfoBean shareInfo;

    public boolean isSuccess() {
        return success;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }
}
