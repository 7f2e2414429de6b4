package com.evredor.bean.languagemap;

import java.util.List;

public class MapsBean {
    private List<Object> areasInfo;

    public List<Object> getAreasInfo() {
        return areasInfo;
    }
}
