/*
 * Response shape: a success flag and a MemberBenefitData payload, which is null when absent.
 */
package com.evredor.member.model;

public class MemberBenefitWrapper {
    private boolean success;
    private MemberBenefitData data;

    public boolean isSuccess() {
        return success;
    }

    public MemberBenefitData getData() {
        return data;
    }
}
