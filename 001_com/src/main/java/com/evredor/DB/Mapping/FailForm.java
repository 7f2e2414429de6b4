/*
 * Sugar ORM record storing an int result for one form code, group id and part id of a user.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

/**
 * It has setters only, so saved rows are read back through find() queries on these columns.
 */
public class FailForm extends SugarRecord<FailForm> {

	private String code = "";
	private String group_id = "";
	private String partid = "";
	private int result;
	private String userid = "";

	public void setCode(String code) {
		this.code = code;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
