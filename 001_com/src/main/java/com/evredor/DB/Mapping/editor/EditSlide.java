/*
 * Sugar ORM record linking one slide code to its part and user, written once per slide on each
 * chapter save and deleted by userid. Its fields have no defaults, so an unset one is stored as
 * null.
 */
package com.evredor.DB.Mapping.editor;

import com.orm.SugarRecord;

/**
 * 本地数据
 */
public class EditSlide extends SugarRecord<EditSlide> {
	private String userid;
	private String slidecode;
	private String partid;

	public EditSlide() {

	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSlidecode() {
		return slidecode;
	}

	public void setSlidecode(String slidecode) {
		this.slidecode = slidecode;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}
}
