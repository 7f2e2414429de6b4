/*
 * Lists coin products, each with an id, int product and gave_coins values and a price. total_money
 * is a double here, so prices carry binary floating-point rounding, while Products stores the same
 * name as a String.
 */
package com.evredor.bean;

import java.util.List;

public class StudyCoinsProducts {
    private List<StudyCoinsProducts.ProductsBean> products;

    public List<StudyCoinsProducts.ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String product_id;
        private int product;
        private int gave_coins;
        private double total_money;

        public String getProduct_id() {
            return product_id;
        }

        public int getProduct() {
            return product;
        }

        public int getGave_coins() {
            return gave_coins;
        }

        public double getTotal_money() {
            return total_money;
        }
    }
}
