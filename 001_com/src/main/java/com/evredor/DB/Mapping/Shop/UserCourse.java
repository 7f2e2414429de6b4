/*
 * Holds one user course entry as a SugarRecord row with code, cover, info, module name, nickname,
 * purchase time, purchase and card counts, a date, a stick time, a publish flag and the user id.
 * Every field except the publish flag and the user id has a getter, so those two are written but
 * not read back through this class.
 */
package com.evredor.DB.Mapping.Shop;

import com.orm.SugarRecord;

public class UserCourse extends SugarRecord<UserCourse> {

	private int buy_num;
	private int cardcnt;
	private String code = "";
	private String cover = "";
	/**
	 * date and stickTime are ints while purchasetime is a string, so time values here come in two
	 * forms and cannot be compared directly.
	 */
	private int date;
	private String info = "";
	private String module_name = "";
	private String nickname = "";
	private String purchasetime = "";
	private int stickTime;
	/**
	 * The setter is named setIsPublish because the field name already begins with is.
	 */
	private boolean isPublish;
	private String user_id = "";

	public int getBuy_num() {
		return buy_num;
	}

	public void setBuy_num(int buy_num) {
		this.buy_num = buy_num;
	}

	public int getCardcnt() {
		return cardcnt;
	}

	public void setCardcnt(int cardcnt) {
		this.cardcnt = cardcnt;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPurchasetime() {
		return purchasetime;
	}

	public void setPurchasetime(String purchasetime) {
		this.purchasetime = purchasetime;
	}

	public int getStickTime() {
		return stickTime;
	}

	public void setStickTime(int stickTime) {
		this.stickTime = stickTime;
	}

	public void setIsPublish(boolean isPublish) {
		this.isPublish = isPublish;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
