/*
 * Wrapper holding a list of general chapter entries, null until set; sorting it relies on the
 * entries' position-based compareTo.
 */
package com.evredor.review.model;

import java.util.List;

public class GeneralLevelCatalogs {
    private List<GeneralChapterCatalogs> catalogs;

    public List<GeneralChapterCatalogs> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<GeneralChapterCatalogs> catalogs) {
        this.catalogs = catalogs;
    }
}
