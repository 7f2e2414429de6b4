/*
 * Wraps a Catalog with a success flag and an assets_server string. The flag and catalogInfo are
 * set independently, so catalogInfo stays null until set, whatever success holds.
 */
package com.evredor.bean.course;

public class CourseStructureWrapper {
    private boolean success;
    private Catalog catalogInfo;
    private String assets_server;

    public String getAssets_server() {
        return assets_server;
    }

    public void setAssets_server(String assets_server) {
        this.assets_server = assets_server;
    }

    public Catalog getCatalogInfo() {
        return catalogInfo;
    }

    public void setCatalogInfo(Catalog catalogInfo) {
        this.catalogInfo = catalogInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
