/*
 * Holds the list of payment records. The getter returns the stored list itself, which may be null.
 */
package com.evredor.member.model;

import java.util.List;

public class PaymentHistoryData {
    private List<PaymentHistory> paymentHistoryList;

    public List<PaymentHistory> getPaymentHistoryList() {
        return paymentHistoryList;
    }
}
