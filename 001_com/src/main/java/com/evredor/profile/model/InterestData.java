/*
 * Serializable holder for a list of InterestCategory.
 */
package com.evredor.profile.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestData implements Serializable{
    private List<InterestCategory> lists;

    /**
     * The list starts empty, so getLists returns non-null unless setLists(null) is called.
     */
    public InterestData() {
        lists = new ArrayList<>();
    }

    public List<InterestCategory> getLists() {
        return lists;
    }

    public void setLists(List<InterestCategory> lists) {
        this.lists = lists;
    }
}
