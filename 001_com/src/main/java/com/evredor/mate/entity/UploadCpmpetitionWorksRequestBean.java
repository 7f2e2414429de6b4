package com.evredor.mate.entity;

import java.util.List;

public class UploadCpmpetitionWorksRequestBean {
    private String text;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private List<String> list;
    private int type;
    private int type9;

    public UploadCpmpetitionWorksRequestBean(String text, String text1, String text2, String text3, String text4, String text5, String text6, List<String> list, int type, int type9) {
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.list = list;
        this.type = type;
        this.type9 = type9;
    }
}
