/*
 * An envelope pairing ScribbleWordData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class ScribbleWordWrapper {
    private ScribbleWordData data;
    private boolean success;

    public ScribbleWordData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
