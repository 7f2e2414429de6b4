/*
 * Carries an order reply: a trade number, an order string and a success flag, plus a nested
 * instance of the same type that has no setter.
 */
package com.evredor.bean;

/**
 * 阿里支付订单相关信息
 */
public class AliOrderParams {

    private String trade_no;
    private String orderStr;
    private boolean success;
    /** The order as the java pay service wraps it. */
    private AliOrderParams data;
    /**
     * Starts the strings empty and success false, so an instance filled only in part keeps empty
     * strings rather than null; data is not initialised here and stays null.
     */
    public AliOrderParams() {
        trade_no = "";
        orderStr = "";
        success = false;
    }

    /**
     * 服务器返回的支付id
     */
    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * 支付字符串
     */
    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AliOrderParams getData() {
        return data;
    }

}
