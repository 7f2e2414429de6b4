/*
 * Pairs a success flag with a WalletInfoBean payload, both read-only here.
 */
package com.evredor.bean;

public class WalletInfoWrapper {
    private WalletInfoBean data;
    private boolean success;

    public WalletInfoBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
