/*
 * Groups MemberProduct entries into three lists read, under Gson's default naming, from the keys
 * "one", "two" and "three". Each list starts as an empty ArrayList, so the getters return an empty
 * list rather than null until a setter or the parsed JSON replaces it.
 */
package com.evredor.talklive.bean;

import com.evredor.member.model.MemberProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberProductBean implements Serializable {
    private List<MemberProduct> one = new ArrayList<>();
    private List<MemberProduct> two = new ArrayList<>();
    private List<MemberProduct> three = new ArrayList<>();

    public List<MemberProduct> getOne() {
        return one;
    }

    public void setOne(List<MemberProduct> one) {
        this.one = one;
    }

    public List<MemberProduct> getTwo() {
        return two;
    }

    public void setTwo(List<MemberProduct> two) {
        this.two = two;
    }


    public List<MemberProduct> getThree() {
        return three;
    }

    public void setThree(List<MemberProduct> three) {
        this.three = three;
    }
}
