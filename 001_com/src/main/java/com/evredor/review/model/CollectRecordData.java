/*
 * Holds two separate lists of UUID strings, collectUUIDs and wrongUUIDs; neither list is
 * initialised, so each stays null until set.
 */
package com.evredor.review.model;

import java.util.List;

public class CollectRecordData {
    private List<String> collectUUIDs;
    private List<String> wrongUUIDs;

    public List<String> getCollectUUIDs() {
        return collectUUIDs;
    }

    public void setCollectUUIDs(List<String> collectUUIDs) {
        this.collectUUIDs = collectUUIDs;
    }

    public List<String> getWrongUUIDs() {
        return wrongUUIDs;
    }

    public void setWrongUUIDs(List<String> wrongUUIDs) {
        this.wrongUUIDs = wrongUUIDs;
    }
}
