package com.evredor.bean.product;

public class DiscountInfoBean {
    private String total_money;

    public String getTotal_money() {
        return total_money;
    }
}
