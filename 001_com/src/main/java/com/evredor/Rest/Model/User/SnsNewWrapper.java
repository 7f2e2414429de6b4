/*
 * Holds a single int isNew, zero by default, with a getter and setter.
 */
package com.evredor.Rest.Model.User;

public class SnsNewWrapper {

    private int isNew;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
