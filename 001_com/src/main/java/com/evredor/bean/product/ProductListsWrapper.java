/*
 * Read-only envelope of the product list, a DiscountBean, and a success flag; each ProductsBean
 * may carry its own discount options.
 */
package com.evredor.bean.product;

import java.util.List;

public class ProductListsWrapper {
    private List<ProductsBean> products;
    private DiscountBean discount;
    private boolean success;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public boolean isSuccess() {
        return success;
    }
}
