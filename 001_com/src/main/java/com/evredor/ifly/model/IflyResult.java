/*
 * Shared result state codes, where 0 marks an error and 1 marks success.
 */
package com.evredor.ifly.model;

public interface IflyResult {

    public static final int STATE_ERROR = 0;
    public static final int STATE_OK = 1;

}
