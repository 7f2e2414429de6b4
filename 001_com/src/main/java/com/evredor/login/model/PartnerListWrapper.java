/*
 * The data field has the same type as the wrapper, so one class describes both the outer and the
 * nested object. Callers must read from the right level, and getData is null without nesting.
 */
package com.evredor.login.model;

import java.util.List;

public class PartnerListWrapper {
    private boolean success;
    private PartnerListWrapper data;
    private boolean member;
    private List<PartnerBean> partnerList;

    public boolean isSuccess() {
        return success;
    }

    public PartnerListWrapper getData() {
        return data;
    }

    public boolean isMember() {
        return member;
    }

    public List<PartnerBean> getPartnerList() {
        return partnerList;
    }
}
