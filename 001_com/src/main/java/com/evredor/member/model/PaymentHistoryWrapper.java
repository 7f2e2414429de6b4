/*
 * Envelope of the payment-history response: a success flag and the data. MemberRecordActivity
 * reads only the data.
 */
package com.evredor.member.model;

public class PaymentHistoryWrapper {
    private boolean success;
    private PaymentHistoryData data;

    public boolean isSuccess() {
        return success;
    }

    public PaymentHistoryData getData() {
        return data;
    }
}
