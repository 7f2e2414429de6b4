/*
 * Country record without a localized name but with a checked state; only checked can change,
 * through setChecked, and it defaults to false.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class CountryBean implements Serializable {

	private String country_code;
	private String country_name;
	private String flag;
	private boolean checked;

	public String getCountry_code() {
		return country_code;
	}

	public String getCountry_name() {
		return country_name;
	}

	public String getFlag() {
		return flag;
	}

	/** 是否被选中（本地状态，不来自服务器） */
	public boolean checked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
