/*
 * One purchasable membership product: id, tag, title, description, a default-selection flag and
 * two prices. The current price is an int while the original price is a String, so callers cannot
 * treat the two as the same type.
 */
package com.evredor.mine.model;

public class MemberProductItem {
    private boolean defaultFlag;
    private String productId;
    private String tag;
    private String title;
    private int price;
    private String originPrice;
    private String desc;

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public String getProductId() {
        return productId;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getDesc() {
        return desc;
    }
}
