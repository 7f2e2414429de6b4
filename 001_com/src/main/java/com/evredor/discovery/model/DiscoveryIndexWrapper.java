/*
 * A serializable bean for a discovery index response: a success flag, a language code and its
 * hotLang flag, the course data, and a list of course tags. Every field is read and written
 * through plain accessors, with no checks or defaults.
 */
package com.evredor.discovery.model;

import java.io.Serializable;
import java.util.List;

public class DiscoveryIndexWrapper implements Serializable{

    private CourseDatasBean data;
    private boolean hotLang;
    private String langCode;
    /**
     * Defaults to false until set, so a bean built without setSuccess reads as failed.
     */
    private boolean success;
    /**
     * Starts null, so callers of getListTags must handle null until setListTags is called.
     */
    private List<CourseTagsBean> listTags;

    public CourseDatasBean getData() {
        return data;
    }

    public void setData(CourseDatasBean data) {
        this.data = data;
    }

    public boolean isHotLang() {
        return hotLang;
    }

    public void setHotLang(boolean hotLang) {
        this.hotLang = hotLang;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CourseTagsBean> getListTags() {
        return listTags;
    }

    public void setListTags(List<CourseTagsBean> listTags) {
        this.listTags = listTags;
    }
}
