/*
 * Serializable holder for a product's pricing data: a discount, a discount amount, the parent
 * product ID, three amounts and a stamp string. Every field has a plain getter and setter that
 * stores the value as given, with no checks or derived values.
 */
package com.evredor.bean.product;

import java.io.Serializable;

public class DescribeBean implements Serializable {

	/**
	 * 折扣
	 */
	private int discount;
	/**
	 * 优惠金额
	 */
	private int discount_money;
	/**
	 * 母商品ID
	 */
	private String origin_pid;
	private int over_money;
	/**
	 * single_CNY is an int but single_USD is a double, so only the USD amount keeps a fractional
	 * part, and a fractional CNY value must be rounded by the caller before it is set.
	 */
	private int single_CNY;
	private double single_USD;
	private String stamp;

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public int getDiscount_money() {
		return discount_money;
	}

	public void setDiscount_money(int discount_money) {
		this.discount_money = discount_money;
	}

	public String getOrigin_pid() {
		return origin_pid;
	}

	public void setOrigin_pid(String origin_pid) {
		this.origin_pid = origin_pid;
	}

	public int getOver_money() {
		return over_money;
	}

	public void setOver_money(int over_money) {
		this.over_money = over_money;
	}

	public int getSingle_CNY() {
		return single_CNY;
	}

	public void setSingle_CNY(int single_CNY) {
		this.single_CNY = single_CNY;
	}

	public double getSingle_USD() {
		return single_USD;
	}

	public void setSingle_USD(double single_USD) {
		this.single_USD = single_USD;
	}

	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	
}
