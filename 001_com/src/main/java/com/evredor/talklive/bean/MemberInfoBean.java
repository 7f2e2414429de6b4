/*
 * Holds a membership payload: purchasable products grouped in a MemberProductBean, a list of
 * benefits read from the JSON key "Privileges", and a ProductIdBean of product id strings. The
 * class extends GeneralEntity parameterised with itself and, like its nested ProductIdBean,
 * implements Serializable.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;
import com.evredor.member.model.MemberBenefit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @aim:会员信息bean
 */
public class MemberInfoBean extends GeneralEntity<MemberInfoBean> implements Serializable{
    private MemberProductBean memberProducts;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless the parsed JSON
     * or the setter replaces it with null.
     */
    @SerializedName("Privileges")
    private List<MemberBenefit> memberBenefitList = new ArrayList<>();
    private ProductIdBean androidProduct_id;

    public MemberInfoBean(){
    }

    public MemberProductBean getMemberProducts() {
        return memberProducts;
    }

    public void setMemberProducts(MemberProductBean memberProducts) {
        this.memberProducts = memberProducts;
    }

    public List<MemberBenefit> getMemberBenefitList() {
        return memberBenefitList;
    }

    public void setMemberBenefitList(List<MemberBenefit> memberBenefitList) {
        this.memberBenefitList = memberBenefitList;
    }

    public ProductIdBean getAndroidProduct_id() {
        return androidProduct_id;
    }

    public void setAndroidProduct_id(ProductIdBean androidProduct_id) {
        this.androidProduct_id = androidProduct_id;
    }

    /**
     * Three product id strings, each null until a setter or the parsed JSON fills it.
     */
    public static class ProductIdBean implements Serializable{
        private String oneProduct_id;
        private String  twelveProduct_id;
        private String threeProduct_id;

        public String getOneProduct_id() {
            return oneProduct_id;
        }

        public void setOneProduct_id(String oneProduct_id) {
            this.oneProduct_id = oneProduct_id;
        }

        public String getTwelveProduct_id() {
            return twelveProduct_id;
        }

        public void setTwelveProduct_id(String twelveProduct_id) {
            this.twelveProduct_id = twelveProduct_id;
        }

        public String getThreeProduct_id() {
            return threeProduct_id;
        }

        public void setThreeProduct_id(String threeProduct_id) {
            this.threeProduct_id = threeProduct_id;
        }
    }


}
