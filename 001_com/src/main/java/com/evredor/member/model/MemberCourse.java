/*
 * One course entry for the member pages: cover, author photo and nickname, name, price, code and
 * type, all read-only.
 */
package com.evredor.member.model;

public class MemberCourse {
    private String cover;
    private String photo;
    private int playCount;
    private String courseName;
    private String nickname;
    /**
     * Price and currency are strings while playCount and courseType are ints, so price math needs
     * parsing.
     */
    private String money;
    private String moneyType;
    private String code;
    private int courseType;

    public String getCover() {
        return cover;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getCode() {
        return code;
    }

    public int getCourseType() {
        return courseType;
    }
}
