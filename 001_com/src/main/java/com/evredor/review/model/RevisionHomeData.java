/*
 * Wrapper holding a list of RevisionHomeItem entries in catalogs; the list is null until set.
 */
package com.evredor.review.model;

import java.util.List;

public class RevisionHomeData {
    private List<RevisionHomeItem> catalogs;

    public List<RevisionHomeItem> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<RevisionHomeItem> catalogs) {
        this.catalogs = catalogs;
    }
}
