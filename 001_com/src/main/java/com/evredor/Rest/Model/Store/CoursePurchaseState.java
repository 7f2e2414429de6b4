/*
 * Holds a course's purchase state as read from JSON, with the three state codes as constants, plus
 * owned and praised ints and a list of class groups.
 */
package com.evredor.Rest.Model.Store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoursePurchaseState {

    public static final int UNPURCHASE = 0;     //未购买
    public static final int PURCHASED = 1;      //已购买
    public static final int DELETED = 2;        //已删除

    /**
     * Starts at -1, which matches none of the three constants, so a response without
     * purchased_state can be told apart from an unpurchased course.
     */
    @SerializedName("purchased_state")
    private int purchaseState = -1;             //课程状态：0：未购买，1：已购买，2：已删除
    private int owned = -1;
    private int praised = 0;
    private List<CourseClassSimple> classes = new ArrayList<>();

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public List<CourseClassSimple> getClasses() {
        return classes;
    }

    public void setClasses(List<CourseClassSimple> classes) {
        this.classes = classes;
    }

    /**
     * A second accessor pair under the JSON-style name that reads and writes the same
     * purchaseState field as getPurchaseState and setPurchaseState.
     */
    public int getPurchased_state() {
        return purchaseState;
    }

    public void setPurchased_state(int purchased_state) {
        this.purchaseState = purchased_state;
    }
}
