package com.evredor.freeTalk.model;

public class AIChatWebSocketPartnerParams {
    private String text;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private int type;

    public AIChatWebSocketPartnerParams(String text, String text1, String text2, String text3, String text4, int type) {
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.type = type;
    }
}
