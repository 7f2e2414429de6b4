/*
 * Carries the VIP product list with a success flag. Each product is a nested ProductsBean with an
 * id, a month count, a money type and amount, bonus coins and a discount.
 */
package com.evredor.bean;

import java.util.List;

public class VipProduct {

    private boolean success;
    /**
     * Has no initializer, so getProducts returns null until setProducts runs.
     */
    private List<ProductsBean> products;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Distinct from the top-level com.evredor.bean.ProductsBean despite the same simple name, so
     * it is written as VipProduct.ProductsBean.
     */
    public static class ProductsBean {

        private String product_id = "";
        private int month_num;
        private String money_type = "";
        /**
         * An integer amount whose unit comes from money_type, paired with it as in MyCourse.
         */
        private int money;
        private int gave_coins;
        /**
         * An int that starts at 0 until setDiscount runs.
         */
        private int discount;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getMonth_num() {
            return month_num;
        }

        public void setMonth_num(int month_num) {
            this.month_num = month_num;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getGave_coins() {
            return gave_coins;
        }

        public void setGave_coins(int gave_coins) {
            this.gave_coins = gave_coins;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
