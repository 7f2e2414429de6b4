// Stand-in for Alibaba OpenIM's PicViewObject: one picture of an image browser.
package com.alibaba.mobileim.gingko.model.base;

import java.io.Serializable;

public class PicViewObject implements Serializable {
    private long picId;
    private int picType;
    private String picUrl;
    private String picPreViewUrl;

    public PicViewObject(long picId, int picType, String picUrl, String picPreViewUrl) {
        this.picId = picId;
        this.picType = picType;
        this.picUrl = picUrl;
        this.picPreViewUrl = picPreViewUrl;
    }

    public long getPicId() {
        return picId;
    }

    public int getPicType() {
        return picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicPreViewUrl() {
        return picPreViewUrl;
    }

    /** Extra data of the picture (JSON with its mime type); none here. */
    public String getExtData() {
        return null;
    }
}
