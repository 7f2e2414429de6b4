package com.evredor.exam.model;

public class UserEvaluation {
    private String text;
    private String text1;
    private String text2;
    private int img_avatar_1;
    private String text4;

    public UserEvaluation(String text, String text1, String text2, int img_avatar_1, String text4) {
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.img_avatar_1 = img_avatar_1;
        this.text4 = text4;
    }
}
