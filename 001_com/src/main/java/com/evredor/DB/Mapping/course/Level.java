/*
 * Stores one course level as a SugarRecord row with its code, position, unit count, uuid and
 * online state, plus a description and a title kept as multi-language JSON strings.
 * getLocalizedTitle parses the title through GsonUtils into a MultiLanguageModel and returns the
 * entry for the current system language.
 */
package com.evredor.DB.Mapping.course;

import android.text.TextUtils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.GsonUtils;
import com.orm.SugarRecord;

public class Level extends SugarRecord<Level> {

	private String levelCode = "";
	private int position;
	private int unitNum;
	private String uuid = "";
	private String courseCode = "";
	/**
	 * onlineState has only a setter in this class.
	 */
	private boolean onlineState;
	private String userId = "";
	/**
	 * levelDesc has no getter or localizing method here, unlike levelTitle.
	 */
	private String levelDesc = "";
	private String levelTitle = "";

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getUnitNum() {
		return unitNum;
	}

	public void setUnitNum(int unitNum) {
		this.unitNum = unitNum;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setOnlineState(boolean onlineState) {
		this.onlineState = onlineState;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLevelDesc(String levelDesc) {
		this.levelDesc = levelDesc;
	}

	public void setLevelTitle(String levelTitle) {
		this.levelTitle = levelTitle;
	}

	/** 标题是多语言 JSON，按当前系统语言取；为空或解析失败时返回 "" */
	public String getLocalizedTitle() {
		if (!TextUtils.isEmpty(levelTitle)) {
			// The JSON is parsed again on every call; nothing is cached on the record.
			MultiLanguageModel model = GsonUtils.jsonToModel(MultiLanguageModel.class, levelTitle);
			if (model != null) {
				return model.getSysLanged();
			}
		}
		return "";
	}
}
