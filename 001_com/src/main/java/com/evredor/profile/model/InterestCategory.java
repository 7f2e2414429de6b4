/*
 * Serializable category of interest items, with a sort order, a multi-language title and an
 * identifying string, mapped from JSON by Gson.
 */
package com.evredor.profile.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestCategory implements Serializable {

    /**
     * Gson fills this list from the JSON key "interese". The implicit no-argument constructor runs
     * the initializer, so the list starts empty when that key is missing.
     */
    @SerializedName("interese")
    private List<InterestItem> itemList = new ArrayList<>();

    private int listOrder;

    private MultiLanguageModel typeTitle;

    private String typeUuid;

    public List<InterestItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<InterestItem> itemList) {
        this.itemList = itemList;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public MultiLanguageModel getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(MultiLanguageModel typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * The accessor names say UUID, but the field is typeUuid, and Gson maps by field name.
     */
    public String getTypeUUID() {
        return typeUuid;
    }

    public void setTypeUUID(String typeUUID) {
        this.typeUuid = typeUUID;
    }

}
