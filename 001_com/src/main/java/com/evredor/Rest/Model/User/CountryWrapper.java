/*
 * Read-only wrapper around a list of Country entries.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;
import java.util.List;

public class CountryWrapper implements Serializable {

	private List<Country> countries;

	public List<Country> getCountries() {
		return countries;
	}
}
