/*
 * Read-only holder for two country lists, a hot list and a full list; nothing here assigns them,
 * so either getter may return null.
 */
package com.evredor.profile.model;

import java.util.List;

public class CountriesListBean {
    private List<CountryBean> hotCountries;
    private List<CountryBean> countries;

    public List<CountryBean> getHotCountries() {
        return hotCountries;
    }

    public List<CountryBean> getCountries() {
        return countries;
    }
}
