/*
 * Stores one module of a chapter as a SugarRecord row with its module code, chapter code,
 * position, online state, cover, flag, description and a multi-language JSON title.
 * getLocalizedTitle decodes the title through GsonUtils into a MultiLanguageModel and picks the
 * current system language, in the same way as Level and Unit.
 */
package com.evredor.DB.Mapping.course;

import android.text.TextUtils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.GsonUtils;
import com.orm.SugarRecord;

public class Module extends SugarRecord<Module> {

	/**
	 * chapterCode ties the module to its chapter by a code string, not by a Sugar id.
	 */
	private String chapterCode = "";
	private String moduleCode = "";
	private int position;
	private boolean online;
	private String courseCode = "";
	private boolean onlineState;
	private String uuid = "";
	private String userId = "";
	private String cover = "";
	private String flag = "";
	/**
	 * moduleDes is saved but has no getter or localizing method here.
	 */
	private String moduleDes = "";
	private String moduleTitle = "";

	public String getChapterCode() {
		return chapterCode;
	}

	public void setChapterCode(String chapterCode) {
		this.chapterCode = chapterCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isOnline() {
		return onlineState;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setOnlineState(boolean onlineState) {
		this.onlineState = onlineState;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setModuleDes(String moduleDes) {
		this.moduleDes = moduleDes;
	}

	public void setModuleTitle(String moduleTitle) {
		this.moduleTitle = moduleTitle;
	}

	/** 标题是多语言 JSON，按当前系统语言取；为空或解析失败时返回 "" */
	public String getLocalizedTitle() {
		if (!TextUtils.isEmpty(moduleTitle)) {
			// A fresh parse happens on every call, so listing many modules costs one JSON parse
			// per module.
			MultiLanguageModel model = GsonUtils.jsonToModel(MultiLanguageModel.class, moduleTitle);
			if (model != null) {
				return model.getSysLanged();
			}
		}
		return "";
	}
}
