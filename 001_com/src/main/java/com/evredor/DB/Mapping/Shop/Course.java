/*
 * Sugar ORM record for one course owned by a user. It holds the code, title, base url, language
 * code and flag, plus progress, finished chapter and purchase time strings. It also keeps a
 * version, stick time, money amount and type, chapter and level counts, and two booleans for grade
 * test and study schedule. getTheme loads the Theme rows whose coursescode equals this course's
 * code for the same user, the same lookup ThemeEngine.getLevelsByCourse makes.
 */
package com.evredor.DB.Mapping.Shop;

import com.evredor.DB.Mapping.Learning.Theme;
import com.orm.SugarRecord;

import java.util.List;

public class Course extends SugarRecord<Course> {

	private String baseurl = "";
	private String chapterLevel = "";
	/**
	 * code is the link other tables use. Theme.coursescode refers back to it, and
	 * Theme.getChaptper passes it on to Chapter rows, so changing it detaches those rows.
	 */
	private String code = "";
	private String downloaded = "";
	private String finishedchapter = "";
	private String flag = "";
	private String lan_code = "";
	private String learn_pattern = "";
	/**
	 * progress, finishedchapter, downloaded and chapterLevel are strings, not numbers. Numeric use
	 * needs parsing, and sorting on them in a query is textual.
	 */
	private String progress = "";
	private String purcharsetime = "";
	private int stickTime;
	private String title = "";
	private int version;
	/**
	 * hasGradeTest and hasStudySchedule start false on a new record.
	 */
	private boolean hasGradeTest;
	private boolean hasStudySchedule;
	private String homecourses = "";
	private String testdown = "";
	private String user = "";
	/**
	 * chapternum, levelcount, money, money_type, homecourses and testdown can be set but have no
	 * getters here, so they are read back only through queries.
	 */
	private int chapternum;
	private int levelcount;
	private int money;
	private String money_type = "";

	public String getBaseurl() {
		return baseurl;
	}

	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	public String getChapterLevel() {
		return chapterLevel;
	}

	public void setChapterLevel(String chapterLevel) {
		this.chapterLevel = chapterLevel;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(String downloaded) {
		this.downloaded = downloaded;
	}

	public String getFinishedchapter() {
		return finishedchapter;
	}

	public void setFinishedchapter(String finishedchapter) {
		this.finishedchapter = finishedchapter;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getLan_code() {
		return lan_code;
	}

	public void setLan_code(String lan_code) {
		this.lan_code = lan_code;
	}

	public String getLearn_pattern() {
		return learn_pattern;
	}

	public void setLearn_pattern(String learn_pattern) {
		this.learn_pattern = learn_pattern;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getPurcharsetime() {
		return purcharsetime;
	}

	public void setPurcharsetime(String purcharsetime) {
		this.purcharsetime = purcharsetime;
	}

	public int getStickTime() {
		return stickTime;
	}

	public void setStickTime(int stickTime) {
		this.stickTime = stickTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isHasGradeTest() {
		return hasGradeTest;
	}

	public void setHasGradeTest(boolean hasGradeTest) {
		this.hasGradeTest = hasGradeTest;
	}

	public boolean isHasStudySchedule() {
		return hasStudySchedule;
	}

	public void setHasStudySchedule(boolean hasStudySchedule) {
		this.hasStudySchedule = hasStudySchedule;
	}

	public void setHomecourses(String homecourses) {
		this.homecourses = homecourses;
	}

	public void setTestdown(String testdown) {
		this.testdown = testdown;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setChapternum(int chapternum) {
		this.chapternum = chapternum;
	}

	public void setLevelcount(int levelcount) {
		this.levelcount = levelcount;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setMoney_type(String money_type) {
		this.money_type = money_type;
	}

	/** 课程的主题 */
	public List<Theme> getTheme() {
		// Each call queries the Theme table again, so themes saved elsewhere show up on the next
		// call. The list is empty when no theme has this code and user.
		return find(Theme.class, "coursescode = ? and user = ?", code, user);
	}
}
