package com.evredor.talklive.bean;

import java.util.List;

public class ProhibitTimeBean {
    private boolean success;
    /**
     * The class nests itself: success is on the outer object and tabooList on its data.
     */
    private ProhibitTimeBean data;
    private List<ProhibitTime> tabooList;

    public boolean isSuccess() {
        return success;
    }

    public ProhibitTimeBean getData() {
        return data;
    }

    public List<ProhibitTime> getTabooList() {
        return tabooList;
    }

    /**
     * One tabooList entry: an id with a time kept as a string.
     */
    public static class ProhibitTime {
        private String time;
        private String id;

        public String getTime() {
            return time;
        }

        public String getId() {
            return id;
        }
    }
}
