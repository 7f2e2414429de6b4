/*
 * Wraps the benefit list that Gson reads from the "privileges" key; the list starts empty, so a
 * response without that key yields an empty list rather than null.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MemberBenefitData {
    @SerializedName("privileges")
    private List<MemberBenefit> memberBenefitList = new ArrayList<>();

    public List<MemberBenefit> getMemberBenefitList() {
        return memberBenefitList;
    }

    public void setMemberBenefitList(List<MemberBenefit> memberBenefitList) {
        this.memberBenefitList = memberBenefitList;
    }
}
