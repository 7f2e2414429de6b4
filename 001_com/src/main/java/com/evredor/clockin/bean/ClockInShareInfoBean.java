/*
 * Holds share details, read through getters: total and consecutive day counts as ints, and
 * nickname, code, appConnect, photo and background as strings.
 */
package com.evredor.clockin.bean;

public class ClockInShareInfoBean {
    private int allDays;
    private int continusDays;
    private String nickname;
    private String code;
    private String appConnect;
    private String photo;
    private String background;

    public int getAllDays() {
        return allDays;
    }

    public int getContinusDays() {
        return continusDays;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCode() {
        return code;
    }

    public String getAppConnect() {
        return appConnect;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBackground() {
        return background;
    }
}
