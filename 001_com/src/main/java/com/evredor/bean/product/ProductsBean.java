/*
 * Read-only, Serializable product entry with its own list of DiscountInfoBean options.
 */
package com.evredor.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductsBean implements Serializable {
    private List<DiscountInfoBean> discountInfo;
    private String product_id;
    private String total_money;
    /**
     * An int apart from the string product_id; the two are read through separate getters and
     * nothing here links them.
     */
    private int product;

    public List<DiscountInfoBean> getDiscountInfo() {
        return discountInfo;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public int getProduct() {
        return product;
    }
}
