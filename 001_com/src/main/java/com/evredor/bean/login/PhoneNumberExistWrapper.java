/*
 * Envelope with a single success flag, read-only and false by default.
 */
package com.evredor.bean.login;

public class PhoneNumberExistWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
