package com.evredor.bean;

public class ActiveCodeBean {
    /**
     * data is another ActiveCodeBean, so the URL may sit one level down.
     */
    private ActiveCodeBean data;
    private String activeCodeUrl;

    public ActiveCodeBean getData() {
        return data;
    }

    public String getActiveCodeUrl() {
        return activeCodeUrl;
    }
}
