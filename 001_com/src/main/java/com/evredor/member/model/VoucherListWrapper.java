/*
 * Response envelope that pairs a success flag with the VoucherListData payload.
 */
package com.evredor.member.model;

public class VoucherListWrapper {
    private boolean success;
    private VoucherListData data;

    public boolean isSuccess() {
        return success;
    }

    public VoucherListData getData() {
        return data;
    }
}
