/*
 * One section of the non-member page. type picks a header, product list, protocol or benefits
 * section by codes 4112 to 4115. The three lists map to the JSON keys memberProducts, banners and
 * privileges, and drawVoucherUrl holds the URL for the draw activity.
 */
package com.evredor.member.ui.vo;

import com.google.gson.annotations.SerializedName;
import com.evredor.member.model.MemberBannerData;
import com.evredor.member.model.MemberBenefit;
import com.evredor.member.model.MemberProduct;

import java.util.ArrayList;
import java.util.List;

public class NonMemberListItem {
    // 会员头部
    public final static int TYPE_MEMBER_HEADER = 4112;
    // 产品列表
    public final static int TYPE_PRODUCT_LIST = 4113;
    // 产品协议
    public final static int TYPE_PRODUCT_PROTOCOL = 4114;
    // 会员权益
    public final static int TYPE_MEMBER_BENEFIT = 4115;

    @SerializedName("memberProducts")
    private List<MemberProduct> memberProductList;
    @SerializedName("banners")
    private List<MemberBannerData> bannerList;
    @SerializedName("privileges")
    private List<MemberBenefit> memberBenefitList;

    // 抽奖活动
    private String drawVoucherUrl;

    private int type;

    /**
     * Starts with empty lists and an empty URL, so the getters give non-null values until a setter
     * passes null. These defaults hold only for objects created through this constructor.
     */
    public NonMemberListItem(int type) {
        this.memberProductList = new ArrayList<>();
        this.bannerList = new ArrayList<>();
        this.memberBenefitList = new ArrayList<>();
        this.drawVoucherUrl = "";

        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MemberProduct> getMemberProductList() {
        return memberProductList;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show up here.
     */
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

    public String getDrawVoucherUrl() {
        return drawVoucherUrl;
    }

    public void setDrawVoucherUrl(String drawVoucherUrl) {
        this.drawVoucherUrl = drawVoucherUrl;
    }
}
