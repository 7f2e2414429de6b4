// Stand-in for Alibaba OpenIM's MulitImageVO: the pictures of an image browser and the one shown first.
package com.alibaba.mobileim.gingko.model.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MulitImageVO implements Serializable {
    private final int currentPage;
    private final ArrayList<PicViewObject> picViewList;

    public MulitImageVO(int currentPage, List<PicViewObject> pics) {
        this.currentPage = currentPage;
        this.picViewList = new ArrayList<>(pics);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<PicViewObject> getPicViewList() {
        return picViewList;
    }
}
