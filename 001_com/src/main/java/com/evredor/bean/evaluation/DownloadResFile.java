/*
 * Serializable pair of path and type strings, both settable, so an instance can be filled step by
 * step and then passed where a Serializable is required.
 */
package com.evredor.bean.evaluation;

import java.io.Serializable;

public class DownloadResFile implements Serializable {
    private String path;
    private String type;

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
