/*
 * Groups two lists of ItemLanguageBean, a full list and a hot list. The accessors store and return
 * the given lists without copying them, and both lists are null until set.
 */
package com.evredor.course.model;

import java.util.List;

public class LanguageListBean {
    private List<ItemLanguageBean> allLangs;
    /**
     * The hot list is held in the field hotLongs while its accessors are named HotLangs, so a
     * mapper that works by field name reads it under hotLongs.
     */
    private List<ItemLanguageBean> hotLongs;

    public List<ItemLanguageBean> getHotLangs() {
        return hotLongs;
    }

    public void setHotLangs(List<ItemLanguageBean> heatLangs) {
        this.hotLongs = heatLangs;
    }

    public List<ItemLanguageBean> getAllLangs() {
        return allLangs;
    }

    public void setAllLangs(List<ItemLanguageBean> allLangs) {
        this.allLangs = allLangs;
    }
}
