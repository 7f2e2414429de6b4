/*
 * Sugar ORM record for one element of a question's array parameter. It is linked to its owner by
 * motherformid and motherformparam, scoped by user and coursemainmother, and holds value, oldvalue
 * and localValue strings.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

public class PersonalArrayString extends SugarRecord<PersonalArrayString> {

	private String coursemainmother = "";
	private String localValue = "";
	/**
	 * motherformid holds the owning Form's or TestForm's code, and motherformparam holds the array
	 * name, for example images. Both getArray methods filter on these two plus user and
	 * coursemainmother.
	 */
	private String motherformid = "";
	private String motherformparam = "";
	private String oldvalue = "";
	private String user = "";
	/**
	 * Each row is one element. The getArray queries apply no ORDER BY, so element order follows
	 * whatever SQLite returns. value, oldvalue and localValue are independent and none is derived
	 * from another here.
	 */
	private String value = "";

	public String getCoursemainmother() {
		return coursemainmother;
	}

	public void setCoursemainmother(String coursemainmother) {
		this.coursemainmother = coursemainmother;
	}

	public String getLocalValue() {
		return localValue;
	}

	public void setLocalValue(String localValue) {
		this.localValue = localValue;
	}

	public String getMotherformid() {
		return motherformid;
	}

	public void setMotherformid(String motherformid) {
		this.motherformid = motherformid;
	}

	public String getMotherformparam() {
		return motherformparam;
	}

	public void setMotherformparam(String motherformparam) {
		this.motherformparam = motherformparam;
	}

	public String getOldvalue() {
		return oldvalue;
	}

	public void setOldvalue(String oldvalue) {
		this.oldvalue = oldvalue;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
