/*
 * Serializable bean holding one county entry (its pinyin, display name, pinyin initial and code),
 * with each field read and written through plain getters and setters that do no validation or
 * conversion.
 */
package com.evredor.translate.bean;

import java.io.Serializable;

public class CountyBean implements Serializable {
    String pinyin;  //  国家拼音
    String countyName; //  国家名
    char  initials; //  拼音首字母
    String conuntyCode; //   国家编码

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public char getInitials() {
        return initials;
    }

    public void setInitials(char initials) {
        this.initials = initials;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getConuntyCode() {
        return conuntyCode;
    }

    public void setConuntyCode(String conuntyCode) {
        this.conuntyCode = conuntyCode;
    }
}
