/*
 * Language choice for a video upload: a language name and an int type. The no-argument constructor
 * leaves the language null and the type 0, and only the language can be read back.
 */
package com.evredor.talklive.bean;

public class MateUploadVideoLanguageBean {
    private String language;
    private int type;

    public MateUploadVideoLanguageBean() {
    }

    public MateUploadVideoLanguageBean(int type, String language) {
        this.type = type;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
