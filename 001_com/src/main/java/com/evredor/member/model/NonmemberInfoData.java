/*
 * Gson model for the page shown to users without membership: products to buy, banners, benefits,
 * vouchers and a link read from "lunPanJumpUrl". It reuses MemberProduct, MemberBenefit and
 * VoucherInfo from the member models. Every list starts as an empty ArrayList, so a missing key
 * gives an empty list.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NonmemberInfoData implements Serializable {
    @SerializedName("memberProducts")
    private List<MemberProduct> memberProductList = new ArrayList<>();
    @SerializedName("banners")
    private List<MemberBannerData> bannerList = new ArrayList<>();
    /**
     * Same "privileges" key and element type as MemberBenefitData; MemberBenefit is Comparable, so
     * this list can be sorted by list order directly.
     */
    @SerializedName("privileges")
    private List<MemberBenefit> memberBenefitList = new ArrayList<>();
    @SerializedName("vouchers")
    private List<VoucherInfo> voucherInfoList = new ArrayList<>();
    /**
     * The field name differs from the key, which the annotation fixes, so renaming the field needs
     * no JSON change.
     */
    @SerializedName("lunPanJumpUrl")
    private String drawVoucherUrl;

    public List<MemberProduct> getMemberProductList() {
        return memberProductList;
    }

    public void setMemberProductList(List<MemberProduct> memberProductList) {
        this.memberProductList = memberProductList;
    }

    public List<MemberBannerData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MemberBannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MemberBenefit> getMemberBenefitList() {
        return memberBenefitList;
    }

    public void setMemberBenefitList(List<MemberBenefit> memberBenefitList) {
        this.memberBenefitList = memberBenefitList;
    }

    public List<VoucherInfo> getVoucherInfoList() {
        return voucherInfoList;
    }

    public void setVoucherInfoList(List<VoucherInfo> voucherInfoList) {
        this.voucherInfoList = voucherInfoList;
    }

    public String getDrawVoucherUrl() {
        return drawVoucherUrl;
    }

    public void setDrawVoucherUrl(String drawVoucherUrl) {
        this.drawVoucherUrl = drawVoucherUrl;
    }
}
