/*
 * Holds a content count and a new-content flag; here the flag is a boolean, whereas the catalog
 * models keep has_new as a string.
 */
package com.evredor.review.model;

public class RevisionState {
    private int ContentNum;
    private boolean HasNew;

    public int getContentNum() {
        return ContentNum;
    }

    public void setContentNum(int contentNum) {
        ContentNum = contentNum;
    }

    public boolean isHasNew() {
        return HasNew;
    }

    public void setHasNew(boolean hasNew) {
        HasNew = hasNew;
    }
}
