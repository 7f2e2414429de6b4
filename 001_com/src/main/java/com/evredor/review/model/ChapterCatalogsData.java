/*
 * Wrapper holding a list of chapter catalog items; the list is null until set.
 */
package com.evredor.review.model;

import java.util.List;

public class ChapterCatalogsData {
    private List<ChapterCatalogItem> catalogs;

    public List<ChapterCatalogItem> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<ChapterCatalogItem> catalogs) {
        this.catalogs = catalogs;
    }
}
