/*
 * Holds country and city names as LanguageEntry objects and builds one display string from them.
 */
package com.evredor.bean;

import android.text.TextUtils;

import com.evredor.Rest.Model.LanguageEntry;

public class Location {
    private LanguageEntry country_names;
    private LanguageEntry city_names;

    public LanguageEntry getCity_names() {
        return city_names;
    }

    public void setCity_names(LanguageEntry city_names) {
        this.city_names = city_names;
    }

    public LanguageEntry getCountry_names() {
        return country_names;
    }

    public void setCountry_names(LanguageEntry country_names) {
        this.country_names = country_names;
    }

    /**
     * Country, then city, in the system language, joined by a space when both are present.
     */
    public String getLocationStrReverse() {
        // Either entry may be null; a null entry becomes null here and is then treated like an
        // empty string.
        String country = country_names == null ? null : country_names.getSysLanged();
        String city = city_names == null ? null : city_names.getSysLanged();
        StringBuilder sb = new StringBuilder(TextUtils.isEmpty(country) ? "" : country);
        // The space goes in only when both parts are non-empty. Country "A" and city "B" give "A
        // B", country alone gives "A", city alone gives "B", and neither gives "".
        if (sb.length() > 0 && !TextUtils.isEmpty(city)) {
            sb.append(" ");
        }
        sb.append(TextUtils.isEmpty(city) ? "" : city);
        return sb.toString();
    }
}
