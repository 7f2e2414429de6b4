package com.evredor.profile.model;

public class ReportTypeItem {
    private String uuid;
    private ReportTypeItem.TitleBean title;

    public String getUuid() {
        return uuid;
    }

    public ReportTypeItem.TitleBean getTitle() {
        return title;
    }

    public static class TitleBean {
        private String zh_cn;
        private String sysLanged;

        public String getZh_cn() {
            return zh_cn;
        }

        public String getSysLanged() {
            return sysLanged;
        }
    }
}
