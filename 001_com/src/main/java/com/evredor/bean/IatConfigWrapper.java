package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty rather than null, but the setter accepts null.
 */
public class IatConfigWrapper {


    /**
     * Stays empty unless the setter replaces it.
     */
    private List<IatSupportLanguage> iatSupportList = new ArrayList<>();

    /**
     * The newer support list, sent next to the older one; null when the reply has none.
     */
    private List<IatSupportLanguage> newIatSupportList;

    public List<IatSupportLanguage> getNewIatSupportList() {
        return newIatSupportList;
    }

    public List<IatSupportLanguage> getIatSupportList() {
        return iatSupportList;
    }

    public void setIatSupportList(List<IatSupportLanguage> iatSupportList) {
        this.iatSupportList = iatSupportList;
    }
}
