/*
 * Holds only a success flag, read through isSuccess; it is false until set.
 */
package com.evredor.freeTalk.model;

public class SceneRoleBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
