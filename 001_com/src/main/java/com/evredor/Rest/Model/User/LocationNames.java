/*
 * Builds a display string from city and country names, each taken from a LanguageEntry in the
 * system language. getLocationStr orders the two parts by system language, and the convenience
 * overloads fix the separator, while getLocationStrReverse always puts the country first. Null
 * entries and null or empty names become empty strings, and a separator is added only when both
 * parts are non-empty.
 */
package com.evredor.Rest.Model.User;

import android.text.TextUtils;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

public class LocationNames implements Serializable {

    private LanguageEntry city_names = new LanguageEntry();
    private LanguageEntry country_names = new LanguageEntry();

    /**
     * With a Chinese system language the country comes first, otherwise the city does. For
     * example, city Paris, country France and separator "," give "Paris,France" in English and
     * "France,Paris" in Chinese, and just "France" when the city is empty.
     */
    public String getLocationStr(String separator) {
        StringBuilder sb = new StringBuilder("");
        if (SysUtils.isSysLangZh()) {
            sb.append(getCountryStr());
            if (sb.length() > 0 && !TextUtils.isEmpty(getCityStr())) {
                sb.append(separator);
            }
            sb.append(getCityStr());
        } else {
            sb.append(getCityStr());
            if (sb.length() > 0 && !TextUtils.isEmpty(getCountryStr())) {
                sb.append(separator);
            }
            sb.append(getCountryStr());
        }
        return sb.toString();
    }

    /**
     * Produces the same output as the Chinese branch of getLocationStr, whatever the system
     * language.
     */
    public String getLocationStrReverse(String separator) {
        StringBuilder sb = new StringBuilder("");
        sb.append(getCountryStr());
        if (sb.length() > 0 && !TextUtils.isEmpty(getCityStr())) {
            sb.append(separator);
        }
        sb.append(getCityStr());
        return sb.toString();
    }

    public String getLocationStr() {
        return getLocationStr(" ");
    }

    public String getLocationStrReverse() {
        return getLocationStrReverse(" ");
    }

    public String getLocationStrWithDot() {
        return getLocationStr(".");
    }

    public String getLocationStrWithComma() {
        return getLocationStr(",");
    }

    public String getLocationStrWithMinus() {
        return getLocationStr("-");
    }

    public String getLocationStrWithSpace() {
        return getLocationStr(" ");
    }

    /**
     * Turns a null or empty name into "", so callers can append it and test its length without
     * null checks.
     */
    public String getCityStr() {
        String cityStr = getCity_names() != null ? getCity_names() : null;
        return TextUtils.isEmpty(cityStr) ? "" : cityStr;
    }

    public String getCountryStr() {
        String countryStr = getCountry_names() != null ? getCountry_names() : null;
        return TextUtils.isEmpty(countryStr) ? "" : countryStr;
    }

    public String getCity_names() {
        return city_names == null ? "" : city_names.getSysLanged();
    }

    public void setCity_names(LanguageEntry city_names) {
        this.city_names = city_names;
    }

    public String getCountry_names() {
        return country_names == null ? "" : country_names.getSysLanged();
    }

    public void setCountry_names(LanguageEntry country_names) {
        this.country_names = country_names;
    }
}
