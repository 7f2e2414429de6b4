/*
 * Holds one Location for Chinese and one for English. The Chinese value maps from the JSON key
 * zh-CN through SerializedName, while en maps by its field name.
 */
package com.evredor.Rest.Model;

import com.google.gson.annotations.SerializedName;

public class LocationEntry {

    @SerializedName("zh-CN")
    private Location zh;
    private Location en;

    public Location getZh() {
        return zh;
    }

    public void setZh(Location zh) {
        this.zh = zh;
    }

    public Location getEn() {
        return en;
    }

    public void setEn(Location en) {
        this.en = en;
    }
}
