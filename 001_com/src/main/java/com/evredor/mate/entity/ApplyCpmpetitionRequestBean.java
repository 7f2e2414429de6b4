/*
 * Request body for a competition sign-up. It has no getters or setters, so the constructor is the
 * only place its values are set.
 */
package com.evredor.mate.entity;

public class ApplyCpmpetitionRequestBean {
    private String name;
    private String finalNickName;
    private String idCard;
    private String school;
    private String major;
    private String taecher;
    private String userId;
    private int type;

    /**
     * Seven string arguments come in a row, so swapping two still compiles; keep the order name,
     * finalNickName, idCard, school, major, taecher, userId.
     */
    public ApplyCpmpetitionRequestBean(String name, String finalNickName, String idCard, String school, String major, String taecher, String userId, int type) {
        this.name = name;
        this.finalNickName = finalNickName;
        this.idCard = idCard;
        this.school = school;
        this.major = major;
        this.taecher = taecher;
        this.userId = userId;
        this.type = type;
    }
}
