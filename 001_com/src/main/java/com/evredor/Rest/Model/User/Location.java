/*
 * Holds a country code plus localized city and country names, each stored as a LanguageEntry.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.LanguageEntry;

public class Location {
    private String country_code = "";
    private LanguageEntry city_names;
    private LanguageEntry country_names;

    /**
     * Returns the field as is, so it can be null, unlike getCountryNames.
     */
    public LanguageEntry getCityNames() {
        return city_names;
    }

    public void setCityNames(LanguageEntry city_names) {
        this.city_names = city_names;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * Returns a new empty LanguageEntry when no country names are set, so the result is never
     * null.
     */
    public LanguageEntry getCountryNames() {
        return country_names == null ? new LanguageEntry() : country_names;
    }

    /**
     * Returns the city name as text, or "" when city_names is null.
     */
    public String getCity_name() {
        return city_names == null ? "" : city_names.getSysLanged();
    }

    /**
     * Despite the singular name, stores into the country_names field that getCountryNames reads.
     */
    public void setCountry_name(LanguageEntry country_names) {
        this.country_names = country_names;
    }
}
