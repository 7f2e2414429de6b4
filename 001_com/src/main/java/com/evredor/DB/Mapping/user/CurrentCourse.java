/*
 * Sugar ORM record of one user's current course: its code, type and current chapter, plus cached
 * study figures such as learned days, word count, reminder settings and level test time. Most
 * members only read or write a field, and a change reaches the table only when SugarRecord's
 * save() is called. syncWordCount only lets the word count grow, and getLevelCode derives a level
 * code from the course code, current chapter and course type through CodingGeneratorUtils.
 * contentUuid, levelSounds, date, levelLiveLessons and levelCatUUID have no initializer and stay
 * null until set, while the other strings start as "".
 */
package com.evredor.DB.Mapping.user;

import com.evredor.course.utils.CodingGeneratorUtils;
import com.orm.SugarRecord;

public class CurrentCourse extends SugarRecord<CurrentCourse>  {
	private String userId = "";              /**用户 id*/
	/**
	 * Also the course code that getLevelCode hands to CodingGeneratorUtils.getLevelCode.
	 */
	private String courseCode = "";
	private int courseType = 0;              /**课程类型*/
	/**
	 * With courseType, this chapter code gives the level index used by getLevelCode; it starts as
	 * "".
	 */
	private String currentChapter = "";
	/** 是否有可学习阶段 */
	private boolean hasContent;
	
	/** 当前的第一个阶段的contentUuid */
	private String contentUuid;
	/** 是否有已经测试达标的阶段 */
	private boolean hasTested;
	/** 0未设置，1已设置 */
	private int hasSetGradeStatus;
	/*学习首页当前课程任务的完成天数*/
	private int learnDays;
	/** 是否设置了提醒 */
	private boolean remindState;
	/** 提醒时间 */
	private String remindTime = "";

	/** kid当前level定级测试总时长 */
	private int seconds;

	private int learnSeconds;

	/** Kid当前level下的已经学习人数 */
	private int learnUserCount;

	private String levelSounds;

	/** 学过单词数量 */
	private int wordCount;

	/** seconds 更新的时间 */
	private String date;

	private int learnTime;

	private String levelLiveLessons;

	/** 是否展示历史，展示到第几个模块 */
	private int lastModuleIndex;

	/**当前level面向的发音，格式：cat||ua xxx，多个用,隔开。*/
	private String levelCatUUID;

	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	
	public int getCourseType() {
		return courseType;
	}
	
	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}

	public String getCurrentChapter() {
		return currentChapter;
	}
	
	public void setCurrentChapter(String currentChapter) {
		this.currentChapter = currentChapter;
	}

	public String getContentUuid() {
		return contentUuid;
	}

	public void setContentUuid(String contentUuid) {
		this.contentUuid = contentUuid;
	}

	public boolean isHasContent() {
		return hasContent;
	}

	public void setHasContent(boolean hasContent) {
		this.hasContent = hasContent;
	}

	public boolean isHasTested() {
		return hasTested;
	}

	public void setHasTested(boolean hasTested) {
		this.hasTested = hasTested;
	}

	
	public int getHasSetGradeStatus() {
		return hasSetGradeStatus;
	}

	public void setHasSetGradeStatus(int hasSetGradeStatus) {
		this.hasSetGradeStatus = hasSetGradeStatus;
	}

	
	public int getLearnDays() {
		return learnDays;
	}

	public void setLearnDays(int learnDays) {
		this.learnDays = learnDays;
	}
	
	
	public boolean isRemindState() {
		return remindState;
	}

	public void setRemindState(boolean remindState) {
		this.remindState = remindState;
	}

	
	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	/**
	 * kid当前level定级测试总时长
	 * @return
	 */
	public int getSeconds() {
		return seconds;
	}

	
	/**
	 * Setting seconds leaves date unchanged, so the caller must set date separately to keep the
	 * two in step.
	 */
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public int getLearnSeconds() {
		return learnSeconds;
	}

	public void setLearnSeconds(int learnSeconds) {
		this.learnSeconds = learnSeconds;
	}

	/**
	 * Kid当前level下的已经学习人数
	 * @return
	 */
	public int getLearnUserCount() {
		return learnUserCount;
	}

	public void setLearnUserCount(int learnUserCount) {
		this.learnUserCount = learnUserCount;
	}

	public String getLevelSounds() {
		return levelSounds;
	}

	public void setLevelSounds(String levelSounds) {
		this.levelSounds = levelSounds;
	}

	/**
	 * 学过单词数量
	 * @return
	 */
	public int getWordCount() {
		return wordCount;
	}

	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}

	/**
	 * 传入的单词数高于当前单词数时,则更新单词数
	 * @param wordCount
	 */
	public void syncWordCount(int wordCount){
		// Keeps the largest count seen: with 120 stored, passing 100 leaves 120 and passing 150
		// stores 150, while an equal value changes nothing. Only the field changes, so the caller
		// still has to save().
		if(wordCount > this.wordCount){
			setWordCount(wordCount);
		}
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getLearnTime() {
		return learnTime;
	}

	public void setLearnTime(int learnTime) {
		this.learnTime = learnTime;
	}

	public String getLevelLiveLessons() {
		return levelLiveLessons;
	}

	public void setLevelLiveLessons(String levelLiveLessons) {
		this.levelLiveLessons = levelLiveLessons;
	}

	public int getLastModuleIndex() {
		return lastModuleIndex;
	}

	public void setLastModuleIndex(int lastModuleIndex) {
		this.lastModuleIndex = lastModuleIndex;
	}

	public String getLevelCatUUID() {
		return levelCatUUID;
	}

	public void setLevelCatUUID(String levelCatUUID) {
		this.levelCatUUID = levelCatUUID;
	}

	/** 当前章节所在级别的代码，由课程代码和当前章节代码得出 */
	public String getLevelCode() {
		// Computed on every call rather than stored. The chapter code and course type give a level
		// index, which CodingGeneratorUtils.getLevelCode combines with the course code, so
		// changing any of the three fields changes the result.
		return CodingGeneratorUtils.getLevelCode(courseCode, CodingGeneratorUtils.getLeveIndex(currentChapter, courseType));
	}
}
