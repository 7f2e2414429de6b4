/*
 * Holds a success flag and one VouchersBean, which splits CouponBean entries into three lists
 * named un_use, used and over_due. Each CouponBean carries type strings, a state code, money
 * amounts, a validity range as two longs, a near-expiry marker, a data version and a record id.
 * Everything is plain accessors; none of the three lists is filled or checked here.
 */
package com.evredor.bean;

import java.util.List;

public class UserVouchers {

    private VouchersBean vouchers;
    private boolean success;

    public VouchersBean getVouchers() {
        return vouchers;
    }

    public void setVouchers(VouchersBean vouchers) {
        this.vouchers = vouchers;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The three lists start null, so a caller must check each one before iterating; the class does
     * not require a coupon's state to match the list it sits in.
     */
    public static class VouchersBean {
        private List<CouponBean> un_use;
        private List<CouponBean> used;
        private List<CouponBean> over_due;

        public List<CouponBean> getUn_use() {
            return un_use;
        }

        public void setUn_use(List<CouponBean> un_use) {
            this.un_use = un_use;
        }

        public List<CouponBean> getUsed() {
            return used;
        }

        public void setUsed(List<CouponBean> used) {
            this.used = used;
        }

        public List<CouponBean> getOver_due() {
            return over_due;
        }

        public void setOver_due(List<CouponBean> over_due) {
            this.over_due = over_due;
        }

        public static class CouponBean {

            /**
             * String fields start empty and int and long fields start at 0, so an unset coupon
             * reads as state 0, money 0 and a zero validity range.
             */
            private int data_version;
            private String type = "";
            private String voucher_sub_type = "";
            private String activity_type = "";
            //0表示未使用,1表示已使用,2表示已过期
            private int state;
            //金额
            private int money;
            //过期金额
            private int over_money;
            /**
             * The from and to times are stored as given; nothing here checks that from precedes to
             * or compares them with the current time.
             */
            private long exp_from_date;
            private long exp_to_date;
            /**
             * Stored separately from state and the dates, so it is not recomputed when they
             * change.
             */
            private int will_over_due;//0不即将过期,1即将过期
            private String voucher_type = "";
            private String record_id = "";

            /**
             * money and over_money are independent ints; the bean does not subtract one from the
             * other.
             */
            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getOver_money() {
                return over_money;
            }

            public void setOver_money(int over_money) {
                this.over_money = over_money;
            }

            public int getState() {
                return state;
            }

            /**
             * Takes any int; values other than the three documented codes are stored unchanged.
             */
            public void setState(int state) {
                this.state = state;
            }

            public long getExp_from_date() {
                return exp_from_date;
            }

            public void setExp_from_date(long exp_from_date) {
                this.exp_from_date = exp_from_date;
            }

            public long getExp_to_date() {
                return exp_to_date;
            }

            public void setExp_to_date(long exp_to_date) {
                this.exp_to_date = exp_to_date;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVoucher_sub_type() {
                return voucher_sub_type;
            }

            public void setVoucher_sub_type(String voucher_sub_type) {
                this.voucher_sub_type = voucher_sub_type;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public int getData_version() {
                return data_version;
            }

            public void setData_version(int data_version) {
                this.data_version = data_version;
            }

            public int getWill_over_due() {
                return will_over_due;
            }

            public void setWill_over_due(int will_over_due) {
                this.will_over_due = will_over_due;
            }

            public String getVoucher_type() {
                return voucher_type;
            }

            public void setVoucher_type(String voucher_type) {
                this.voucher_type = voucher_type;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }
        }
    }
}
