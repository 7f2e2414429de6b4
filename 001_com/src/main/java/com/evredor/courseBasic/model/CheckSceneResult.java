/*
 * Result with a single success flag, read through isSuccess and without a setter.
 */
package com.evredor.courseBasic.model;

public class CheckSceneResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
