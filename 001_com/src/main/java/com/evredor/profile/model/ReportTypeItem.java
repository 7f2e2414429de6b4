package com.evredor.profile.model;

public class ReportTypeItem {
    private String uuid;
    private String title;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }
}
