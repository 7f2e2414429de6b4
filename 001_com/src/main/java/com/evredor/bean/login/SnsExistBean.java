/*
 * Holds one read-only exists flag, which is false unless filled.
 */
package com.evredor.bean.login;

public class SnsExistBean {
    private boolean exists;

    public boolean isExists() {
        return exists;
    }
}
