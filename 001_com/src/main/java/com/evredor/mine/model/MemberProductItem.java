package com.evredor.mine.model;

public class MemberProductItem {
    private boolean defaultFlag;
    private String productId;

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public String getProductId() {
        return productId;
    }
}
