/*
 * Sugar ORM record of one-time tip flags for a user. Each boolean tells whether one tip (my level,
 * chapter time left, kid level, learned words, review heart) has already been shown. All flags
 * start false and userId starts null. The class has no lookup of its own, so callers find the
 * user's row and call save() after setting a flag.
 */
package com.evredor.DB.Mapping.user;

import com.orm.SugarRecord;

/**
 * Kid上滑提示存储实体类
 */
public class Tip extends SugarRecord<Tip>  {

	/** 用户ID */
	private String userId;
	/** 我的水平Tip是否显示过 */
	private boolean tipMyLevel;
	/** 阶段剩余时间Tip是否显示过 */
	private boolean tipLeftChapter;
	/** KidCourse 下我的水平是否显示过 */
	private boolean tipKidLevel;
	/** 掌握单词量Tip是否显示过 */
	private boolean tipLearnedWords;
	/** 復習心ボタンのTipを既に表示しましたか */
	private boolean tipRedHeart;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isTipMyLevel() {
		return tipMyLevel;
	}

	public void setTipMyLevel(boolean tipMyLevel) {
		this.tipMyLevel = tipMyLevel;
	}

	public boolean isTipLeftChapter() {
		return tipLeftChapter;
	}

	public void setTipLeftChapter(boolean tipLeftChapter) {
		this.tipLeftChapter = tipLeftChapter;
	}

	public boolean isTipKidLevel() {
		return tipKidLevel;
	}

	public void setTipKidLevel(boolean tipKidLevel) {
		this.tipKidLevel = tipKidLevel;
	}

	public boolean isTipLearnedWords() {
		return tipLearnedWords;
	}

	public void setTipLearnedWords(boolean tipLearnedWords) {
		this.tipLearnedWords = tipLearnedWords;
	}

	public boolean isTipRedHeart() {
		return tipRedHeart;
	}

	public void setTipRedHeart(boolean tipRedHeart) {
		this.tipRedHeart = tipRedHeart;
	}
}
