/*
 * Carries only a success flag, false unless assigned from outside.
 */
package com.evredor.bean.feed;

public class PartnerDetailBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
