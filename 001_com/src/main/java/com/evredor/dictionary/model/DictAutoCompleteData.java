/*
 * Holds one autocomplete reply parsed by Gson: the suggestions under the "tips" key and a total
 * count. The constructor starts the suggestion list empty, so it is null only if Gson or
 * setTipList assigns null.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:词典联想提示Data
 */

public class DictAutoCompleteData {
    private int total;

    @SerializedName("tips")
    private List<DictAutoCompleteItem> tipList;

    public DictAutoCompleteData() {
        tipList = new ArrayList<>();
    }

    public List<DictAutoCompleteItem> getTipList() {
        return tipList;
    }

    public void setTipList(List<DictAutoCompleteItem> tipList) {
        this.tipList = tipList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
