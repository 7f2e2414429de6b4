/*
 * Holds the list of vouchers carried in a voucher-list response.
 */
package com.evredor.member.model;

import java.util.List;

public class VoucherListData {
    private List<VoucherInfo> vouchers;

    public List<VoucherInfo> getVouchers() {
        return vouchers;
    }
}
