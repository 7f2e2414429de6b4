/*
 * Wrapper whose info field carries one RevisionState; it is null until set.
 */
package com.evredor.review.model;

public class RevisionStateData {
    private RevisionState info;

    public RevisionState getInfo() {
        return info;
    }

    public void setInfo(RevisionState info) {
        this.info = info;
    }
}
