/*
 * Holds one shop course as a flat SugarRecord row with its code, title, description, cover,
 * language code, price, purchase flag and counts, tied to an owner through the user column. Rows
 * are filled through setters and written with Sugar's inherited save. Only the chapter count,
 * code, description and homework count are read back through getters here.
 */
package com.evredor.DB.Mapping.Shop;

import com.orm.SugarRecord;

public class ShopCourse extends SugarRecord<ShopCourse> {

	private String user = "";
	private int chapter_num;
	private String code = "";
	private String description = "";
	private int homework_num;
	private int buy_num;
	private String cover = "";
	private String flag = "";
	private String lan_code = "";
	private int level_num;
	private int money;
	private boolean purchased;
	private String title = "";
	/**
	 * _id is a plain string column kept apart from the numeric id that Sugar manages for every
	 * record, so setting it does not change which row save writes.
	 */
	private String _id = "";

	public void setUser(String user) {
		this.user = user;
	}

	public int getChapter_num() {
		return chapter_num;
	}

	public void setChapter_num(int chapter_num) {
		this.chapter_num = chapter_num;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getHomework_num() {
		return homework_num;
	}

	public void setHomework_num(int homework_num) {
		this.homework_num = homework_num;
	}

	public void setBuy_num(int buy_num) {
		this.buy_num = buy_num;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setLan_code(String lan_code) {
		this.lan_code = lan_code;
	}

	public void setLevel_num(int level_num) {
		this.level_num = level_num;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
