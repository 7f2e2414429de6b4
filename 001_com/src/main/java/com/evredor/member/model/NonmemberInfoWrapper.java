/*
 * Response envelope that pairs a success flag with a NonmemberInfoData payload. Both are exposed
 * only through getters.
 */
package com.evredor.member.model;

public class NonmemberInfoWrapper {
    private boolean success;
    private NonmemberInfoData data;

    public boolean isSuccess() {
        return success;
    }

    public NonmemberInfoData getData() {
        return data;
    }
}
