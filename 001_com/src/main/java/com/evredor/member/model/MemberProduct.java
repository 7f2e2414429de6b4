/*
 * Serializable Gson model for one purchasable membership product: price strings with their
 * currency type and original price, product identifiers, a discount description and a nested list
 * of discount variants. Prices are kept as strings, so any arithmetic on them needs parsing first.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberProduct implements Serializable {
    private String money;
    private String moneyType;
    private String originMoney;
    private int product;
    private String productId;
    /**
     * Read from the JSON key "discribe" as spelled; the annotation must match the server key
     * exactly.
     */
    @SerializedName("discribe")
    private DiscountInfo discountInfo;
    private String innerProductId;
    /**
     * It has a getter but no setter, so only deserialization sets it, and it stays 0.0 when the
     * key is absent.
     */
    private float cny;
    /**
     * This field is separate from productId: Gson binds it to the key product_id and productId to
     * productId, so the two can hold different values.
     */
    private String product_id;
    /**
     * Holds nested products of the same type, each with its own discountProductList; the list
     * starts empty when the key is absent.
     */
    @SerializedName("discountProducts")
    private List<MemberProduct> discountProductList = new ArrayList<>();

    public List<MemberProduct> getDiscountProductList() {
        return discountProductList;
    }

    public void setDiscountProductList(List<MemberProduct> discountProductList) {
        this.discountProductList = discountProductList;
    }

    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getInnerProductId() {
        return innerProductId;
    }

    public void setInnerProductId(String innerProductId) {
        this.innerProductId = innerProductId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getCny() {
        return cny;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
