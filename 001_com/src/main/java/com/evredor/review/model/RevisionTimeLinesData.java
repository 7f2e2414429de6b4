/*
 * Wrapper holding a list of timeline items in catalogs, null until set; the items sort by list
 * order.
 */
package com.evredor.review.model;

import java.util.List;

public class RevisionTimeLinesData {
    private List<RevisionTimeLinesItem> catalogs;

    public List<RevisionTimeLinesItem> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<RevisionTimeLinesItem> catalogs) {
        this.catalogs = catalogs;
    }

}
