/*
 * Holds a page number and the list of RadiosBean items for it; radios is null until it is set.
 */
package com.evredor.bean;

import java.util.List;

public class ResourceInfoBean {
    private int page;
    private List<RadiosBean> radios;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RadiosBean> getRadios() {
        return radios;
    }

    public void setRadios(List<RadiosBean> radios) {
        this.radios = radios;
    }
}
