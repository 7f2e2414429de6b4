/*
 * Groups a country list, course data, a language profile, a resource block and a success flag into
 * one result object, with two nested static holder types for the course and language parts.
 * LangInfoBean keeps twelve named sections, each a PopulationBean pair of title and info strings.
 * CourseInfoBean keeps a course code, text, counts, a price and an untyped list. Nothing here
 * fills or checks the data: every reference field stays null until its setter runs, and success
 * stays false.
 */
package com.evredor.bean;

import java.util.List;

public class LanguageCourseWrapper {

    /**
     * countryInfo is null, not empty, until setCountryInfo runs, so code that iterates it must
     * check for null first.
     */
    private List<CountryBean> countryInfo;
    private CourseInfoBean courseInfo;
    private LangInfoBean langInfo;
    private ResourceInfoBean resourceInfo;
    /**
     * isSuccess returns false for any instance whose setter never ran.
     */
    private boolean success;

    public List<CountryBean> getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(List<CountryBean> countryInfo) {
        this.countryInfo = countryInfo;
    }

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public LangInfoBean getLangInfo() {
        return langInfo;
    }

    public void setLangInfo(LangInfoBean langInfo) {
        this.langInfo = langInfo;
    }

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * All twelve sections share the PopulationBean type. The fields start null rather than as
     * empty beans, so any getter here can return null.
     */
    public static class LangInfoBean {

        /**
         * These field names start with a capital letter, so most setters assign them without this.
         * because the lowercase parameter does not shadow them.
         */
        private PopulationBean AlternateNames;
        private PopulationBean Dialects;
        private PopulationBean ISO_639_3;
        private PopulationBean LanguageDevelopment;
        private PopulationBean LanguageResources;
        private PopulationBean LanguageStatus;
        private PopulationBean LanguageUse;
        private PopulationBean Location;
        private PopulationBean Name;
        private PopulationBean OtherComments;
        private PopulationBean Population;
        private PopulationBean Typology;


        public PopulationBean getAlternateNames() {
            return AlternateNames;
        }

        public void setAlternateNames(PopulationBean alternateNames) {
            AlternateNames = alternateNames;
        }

        public PopulationBean getDialects() {
            return Dialects;
        }

        public void setDialects(PopulationBean dialects) {
            Dialects = dialects;
        }

        public PopulationBean getISO_639_3() {
            return ISO_639_3;
        }

        /**
         * Here the parameter has the same name as the field, so this. is required; a bare
         * assignment would only reassign the parameter and leave the field unchanged.
         */
        public void setISO_639_3(PopulationBean ISO_639_3) {
            this.ISO_639_3 = ISO_639_3;
        }

        public PopulationBean getLanguageDevelopment() {
            return LanguageDevelopment;
        }

        public void setLanguageDevelopment(PopulationBean languageDevelopment) {
            LanguageDevelopment = languageDevelopment;
        }

        public PopulationBean getLanguageResources() {
            return LanguageResources;
        }

        public void setLanguageResources(PopulationBean languageResources) {
            LanguageResources = languageResources;
        }

        public PopulationBean getLanguageStatus() {
            return LanguageStatus;
        }

        public void setLanguageStatus(PopulationBean languageStatus) {
            LanguageStatus = languageStatus;
        }

        public PopulationBean getLanguageUse() {
            return LanguageUse;
        }

        public void setLanguageUse(PopulationBean languageUse) {
            LanguageUse = languageUse;
        }

        public PopulationBean getLocation() {
            return Location;
        }

        public void setLocation(PopulationBean location) {
            Location = location;
        }

        /**
         * Returns the Name section as a PopulationBean, not as a String.
         */
        public PopulationBean getName() {
            return Name;
        }

        public void setName(PopulationBean name) {
            Name = name;
        }

        public PopulationBean getOtherComments() {
            return OtherComments;
        }

        public void setOtherComments(PopulationBean otherComments) {
            OtherComments = otherComments;
        }

        public PopulationBean getPopulation() {
            return Population;
        }

        public void setPopulation(PopulationBean population) {
            Population = population;
        }

        public PopulationBean getTypology() {
            return Typology;
        }

        public void setTypology(PopulationBean typology) {
            Typology = typology;
        }

        /**
         * Both strings start empty rather than null, so getInfo and getTitle return empty text
         * until a setter stores something else, null included.
         */
        public static class PopulationBean {

            private String info = "";
            private String title = "";

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * homework_num, lesson_num and price are ints that read 0 until set, while course_code,
     * description, flag and name start null.
     */
    public static class CourseInfoBean {
        /**
         * course_code : ja-JP
         * description : 日本語と中国語の文法はおおよそ似ています（ただ日本語には動詞の活用があります）。例えば、私は（主語）日本語の（目的語）勉強を（動詞）しています。このように、日本語の文の構造は中国語とほとんど同じです。
         * has_course : true
         * homework_num :
         * lesson_num :
         * name : 日本語
         * price :
         */

        private String course_code;
        private String description;
        private String flag;
        /**
         * has_course is read through isHas_course and starts false.
         */
        private boolean has_course;
        private int homework_num;
        private int lesson_num;
        private String name;
        private int price;

        /**
         * The element type is a wildcard, so callers get Object items and must cast them. The list
         * is null until setLang_ambassadors runs.
         */
        private List<?> lang_ambassadors;

        public String getCourse_code() {
            return course_code;
        }

        public void setCourse_code(String course_code) {
            this.course_code = course_code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public boolean isHas_course() {
            return has_course;
        }

        public void setHas_course(boolean has_course) {
            this.has_course = has_course;
        }

        public int getHomework_num() {
            return homework_num;
        }

        public void setHomework_num(int homework_num) {
            this.homework_num = homework_num;
        }


        public int getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(int lesson_num) {
            this.lesson_num = lesson_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * this bean.
         */
        public List<?> getLang_ambassadors() {
            return lang_ambassadors;
        }

        public void setLang_ambassadors(List<?> lang_ambassadors) {
            this.lang_ambassadors = lang_ambassadors;
        }
    }
}
