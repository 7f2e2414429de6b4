/*
 * Stores one unit of a course level as a SugarRecord row. It holds the unit code, level code and
 * sequence, position, online state, update time, URL host and uuid, plus a description and a
 * multi-language JSON title. getLocalizedTitle decodes the title through GsonUtils into a
 * MultiLanguageModel and returns the text for the current system language, as Level and Module do.
 */
package com.evredor.DB.Mapping.course;

import android.text.TextUtils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.GsonUtils;
import com.orm.SugarRecord;

public class Unit extends SugarRecord<Unit> {

	private int position;
	private String unitCode = "";
	private String courseCode = "";
	/**
	 * levelCode and levelSequence link the unit to its level by code and by order, and both have
	 * only setters.
	 */
	private String levelCode = "";
	private int levelSequence;
	private boolean onlineState;
	/**
	 * updateTime is a long with no getter here, and this class does not fix its unit.
	 */
	private long updateTime;
	private String urlHost = "";
	private String uuid = "";
	private String userId = "";
	private String unitDesc = "";
	private String unitTitle = "";

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public void setLevelSequence(int levelSequence) {
		this.levelSequence = levelSequence;
	}

	public void setOnlineState(boolean onlineState) {
		this.onlineState = onlineState;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrlHost(String urlHost) {
		this.urlHost = urlHost;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}

	public void setUnitTitle(String unitTitle) {
		this.unitTitle = unitTitle;
	}

	/** 标题是多语言 JSON，按当前系统语言取；为空或解析失败时返回 "" */
	public String getLocalizedTitle() {
		if (!TextUtils.isEmpty(unitTitle)) {
			// The title is parsed on every call rather than cached.
			MultiLanguageModel model = GsonUtils.jsonToModel(MultiLanguageModel.class, unitTitle);
			if (model != null) {
				return model.getSysLanged();
			}
		}
		return "";
	}
}
