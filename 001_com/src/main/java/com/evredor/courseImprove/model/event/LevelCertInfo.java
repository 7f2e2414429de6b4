/*
 * Read-only set of certificate strings: its number, the holder's nickname, a title, content text
 * and a course level. Each getter returns the value as stored, or null while it is unset.
 */
package com.evredor.courseImprove.model.event;

public class LevelCertInfo {
    private String certNumber;
    private String nickname;
    private String title;
    private String content;
    private String courseLevel;

    public String getCertNumber() {
        return certNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCourseLevel() {
        return courseLevel;
    }
}
