/*
 * Country record with both a localized LanguageEntry name and a plain country_name string, plus a
 * code and a flag, all read-only.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

public class Country implements Serializable {

	private LanguageEntry countryName;
	private String country_code;
	private String country_name;
	private String flag;

	public LanguageEntry getCountryName() {
		return countryName;
	}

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
