package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class CountryBean implements Serializable {

	private String country_code;
	private String country_name;
	private String flag;

	public String getCountry_code() {
		return country_code;
	}

	public String getCountry_name() {
		return country_name;
	}

	public String getFlag() {
		return flag;
	}
}
