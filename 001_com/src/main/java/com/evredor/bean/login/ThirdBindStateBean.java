/*
 * Carries a single read-only success flag, false by default.
 */
package com.evredor.bean.login;

public class ThirdBindStateBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
