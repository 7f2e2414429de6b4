/*
 * One course entry: code, cover, multi-language title, tag and subtitle, and a language code. Tag
 * and subtitle are nested beans that each hold one text, so check tag or subTitle for null before
 * reading it.
 */
package com.evredor.course.model;

public class ItemCourseBean {
    private String code;
    private ItemCourseBean.TagBean tag;
    private String showCover;
    private MultiLanguageStringBean title;
    private ItemCourseBean.SubTitleBean subTitle;
    /**
     * Under field-name mapping, a key named lan_code fills this field, and the getter keeps the
     * underscore.
     */
    private String lan_code;

    public String getCode() {
        return code;
    }

    public ItemCourseBean.TagBean getTag() {
        return tag;
    }

    public String getShowCover() {
        return showCover;
    }

    public MultiLanguageStringBean getTitle() {
        return title;
    }

    public ItemCourseBean.SubTitleBean getSubTitle() {
        return subTitle;
    }

    public String getLan_code() {
        return lan_code;
    }

    public static class SubTitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TagBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
