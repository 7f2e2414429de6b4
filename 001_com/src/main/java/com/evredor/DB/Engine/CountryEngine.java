/*
 * Converts the country list of a server wrapper into Country objects, copying code and name in the
 * same order; the returned objects are not saved here.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Country;
import com.evredor.Rest.Model.User.CountryWrapper;

import java.util.ArrayList;
import java.util.List;

public class CountryEngine {

    public List<Country> modelToDb(CountryWrapper countryWrapper) {

        List<Country> clist = new ArrayList<Country>();
        for (int i = 0; i < countryWrapper.getCountries().size();i++) {
            Country country = new Country();

            country.setCountry_code(countryWrapper.getCountries().get(i).getCountry_code());
            country.setCountry_name(countryWrapper.getCountries().get(i).getCountry_name());

            clist.add(country);
        }
        return clist;

    }
}
