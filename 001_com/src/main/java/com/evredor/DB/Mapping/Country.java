/*
 * Sugar ORM record holding one country code and its name, written through setters and persisted
 * with the inherited save().
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

public class Country extends SugarRecord<Country> {

	private String country_code = "";
	private String country_name = "";

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}
}
