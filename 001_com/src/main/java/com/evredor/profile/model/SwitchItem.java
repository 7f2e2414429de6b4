/*
 * One named feature switch: func names it and open tells whether it is on.
 */
package com.evredor.profile.model;

public class SwitchItem {
    private String func;
    private boolean open;

    public String getFunc() {
        return func;
    }

    public boolean isOpen() {
        return open;
    }
}
