/*
 * Sugar ORM record for one part of a chapter for a user. It holds learning counters (coins, right
 * and error counts, right rate, max clicks, learn time, current index and form count) and a
 * downloaded marker. getForms loads the part's Form rows by matching Form.coursemainmother against
 * this part's coursecode.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class Part extends SugarRecord<Part> {

	private String chaptercode = "";
	private int coins;
	private String coursecode = "";
	/**
	 * curindex and formSize are separate ints, and nothing here keeps curindex below formSize.
	 */
	private int curindex;
	private String downloaded = "";
	/**
	 * errorNum and rightNum have getters, while errors, rights and isRight further down are
	 * setter-only. The two sets are stored as separate columns and are not kept in step here.
	 */
	private int errorNum;
	private int formSize;
	private int learntime;
	private int maxclick;
	private String partid = "";
	private int rightNum;
	/**
	 * rightRate is an int, so a caller storing 7 right out of 9 as a percentage must round or
	 * truncate 77.7 before setting it.
	 */
	private int rightRate;
	private String user = "";
	private int errors;
	private boolean isRight;
	private int rights;

	public String getChaptercode() {
		return chaptercode;
	}

	public void setChaptercode(String chaptercode) {
		this.chaptercode = chaptercode;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getCoursecode() {
		return coursecode;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public int getCurindex() {
		return curindex;
	}

	public void setCurindex(int curindex) {
		this.curindex = curindex;
	}

	public String getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(String downloaded) {
		this.downloaded = downloaded;
	}

	public int getErrorNum() {
		return errorNum;
	}

	public void setErrorNum(int errorNum) {
		this.errorNum = errorNum;
	}

	public int getFormSize() {
		return formSize;
	}

	public void setFormSize(int formSize) {
		this.formSize = formSize;
	}

	public int getLearntime() {
		return learntime;
	}

	public void setLearntime(int learntime) {
		this.learntime = learntime;
	}

	public int getMaxclick() {
		return maxclick;
	}

	public void setMaxclick(int maxclick) {
		this.maxclick = maxclick;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public int getRightNum() {
		return rightNum;
	}

	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}

	public int getRightRate() {
		return rightRate;
	}

	public void setRightRate(int rightRate) {
		this.rightRate = rightRate;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setErrors(int errors) {
		this.errors = errors;
	}

	public void setIsRight(boolean isRight) {
		this.isRight = isRight;
	}

	public void setRights(int rights) {
		this.rights = rights;
	}

	/** 本小节的题目 */
	public List<Form> getForms() {
		// coursecode is passed as the coursemainmother value. Forms must therefore be saved with
		// coursemainmother equal to the part's course code to be found here.
		return find(Form.class, "partid = ? and user = ? and coursemainmother = ?", partid, user, coursecode);
	}
}
