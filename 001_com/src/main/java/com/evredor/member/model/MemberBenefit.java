/*
 * Gson-mapped, serializable description of one membership benefit, with flags for ordinary and VIP
 * accounts, a multi-language name, an identifier and equity text. Its natural order follows
 * listOrder, so sorting a list puts benefits in ascending list_order.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

public class MemberBenefit implements Comparable<MemberBenefit>,Serializable {
    @SerializedName("is_common")
    private int common;//是否为普通账户
    @SerializedName("is_vip")
    private int vip;//是否为vip账号
    /**
     * Sort key for compareTo; equal values compare as 0, so a stable sort keeps tied benefits in
     * their existing order.
     */
    @SerializedName("list_order")
    private int listOrder;
    private MultiLanguageModel name;
    @SerializedName("")
    private int status;
    private String uuid;
    /**
     * It has a getter but no setter, so only deserialization fills it.
     */
    private String equity;

    public int getCommon() {
        return common;
    }

    public void setCommon(int common) {
        this.common = common;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public MultiLanguageModel getName() {
        return name;
    }

    public void setName(MultiLanguageModel name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEquity() {
        return equity;
    }

    @Override
    public int compareTo(MemberBenefit benefit) {
        // A null argument returns -1, placing this benefit before it. For non-null arguments,
        // listOrder 2 against 5 gives -1 and 5 against 2 gives 1.
        if (benefit==null){
            return -1;
        }
        if (this.getListOrder()>benefit.getListOrder()){
            return 1;
        } else if (this.getListOrder()==benefit.getListOrder()) {
            return 0;
        } else {
            return -1;
        }
    }
}
