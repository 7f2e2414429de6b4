/*
 * Read-only named area holding a list of its countries, each a CountriesInfoBean with code, name
 * and flag.
 */
package com.evredor.bean.languagemap;

import java.util.List;

public class AreasInfoBean {
    private List<CountriesInfoBean> countriesInfo;
    private String name;

    public List<CountriesInfoBean> getCountriesInfo() {
        return countriesInfo;
    }

    public String getName() {
        return name;
    }
}
