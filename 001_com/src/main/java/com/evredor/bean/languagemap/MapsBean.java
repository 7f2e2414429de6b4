/*
 * Read-only holder of one list of areas, each with its countries.
 */
package com.evredor.bean.languagemap;

import java.util.List;

public class MapsBean {
    private List<AreasInfoBean> areasInfo;

    public List<AreasInfoBean> getAreasInfo() {
        return areasInfo;
    }
}
