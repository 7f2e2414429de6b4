/*
 * Lists purchasable products with a success flag. Each ProductsModel has an id, a price string,
 * int product and gave_coins values, and a DescribeBean with a discount and an origin product id.
 */
package com.evredor.bean;

import java.util.List;

public class Products {
    private List<Products.ProductsModel> products;
    private boolean success;

    public List<Products.ProductsModel> getProducts() {
        return products;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ProductsModel {
        /**
         * total_money is a String here, while StudyCoinsProducts stores the same name as a double,
         * so prices from the two types need different handling.
         */
        private String total_money;
        private String product_id;
        private Products.ProductsModel.DescribeBean describe;
        private int product;
        private int gave_coins;

        public String getTotal_money() {
            return total_money;
        }

        public String getProduct_id() {
            return product_id;
        }

        public Products.ProductsModel.DescribeBean getDescribe() {
            return describe;
        }

        public int getProduct() {
            return product;
        }

        public int getGave_coins() {
            return gave_coins;
        }

        public static class DescribeBean {
            /**
             * discount is an int, and nothing here applies it to total_money.
             */
            private int discount;
            private String origin_pid;

            public int getDiscount() {
                return discount;
            }

            public String getOrigin_pid() {
                return origin_pid;
            }
        }
    }
}
