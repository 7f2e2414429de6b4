/*
 * Holds a page number with its list of SearchRadio items; the list starts null until setRadios is
 * called.
 */
package com.evredor.discovery.model;

import java.util.List;

public class SearchRadioData {
    private int page;
    private List<SearchRadio> radios;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<SearchRadio> getRadios() {
        return radios;
    }

    public void setRadios(List<SearchRadio> radios) {
        this.radios = radios;
    }
}
