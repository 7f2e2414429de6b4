/*
 * Read-only, Serializable discount option: a product id and its total money, both kept as strings.
 */
package com.evredor.bean.product;

import java.io.Serializable;

public class DiscountInfoBean implements Serializable {
    private String total_money;
    private String product_id;

    public String getTotal_money() {
        return total_money;
    }

    public String getProduct_id() {
        return product_id;
    }
}
