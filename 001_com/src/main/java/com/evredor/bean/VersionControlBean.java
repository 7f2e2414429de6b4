/*
 * Nests an instance of its own class as data beside a boolean state flag.
 */
package com.evredor.bean;

public class VersionControlBean {
    private VersionControlBean data;
    private boolean state;

    public VersionControlBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }
}
