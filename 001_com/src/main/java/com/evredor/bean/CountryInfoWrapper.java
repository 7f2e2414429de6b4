/*
 * Carries country information as a three-level tree of plain data: a success flag with a
 * CountryInfoBean, which pairs an InfoBean of titled text entries with a list of LangsInfoBean
 * language rows. Every field is read and written only through plain accessors, so nothing is
 * derived, checked or defaulted beyond Java's null, false and 0. Each nested class is static, so
 * it can be created on its own without an enclosing instance.
 */
package com.evredor.bean;

import java.util.List;

public class CountryInfoWrapper {

    /**
     * Null until set; a true success does not by itself guarantee this is present, as nothing
     * links the two.
     */
    private CountryInfoBean country_info;
    private boolean success;

    public CountryInfoBean getCountry_info() {
        return country_info;
    }

    public void setCountry_info(CountryInfoBean country_info) {
        this.country_info = country_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class CountryInfoBean {

        private InfoBean info;
        /**
         * May be null or empty; no order or uniqueness of entries is kept here.
         */
        private List<LangsInfoBean> langsInfo;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<LangsInfoBean> getLangsInfo() {
            return langsInfo;
        }

        public void setLangsInfo(List<LangsInfoBean> langsInfo) {
            this.langsInfo = langsInfo;
        }

        /**
         * Nine entries, each reusing PopulationBean as a title and info string pair whatever the
         * entry is about; any of them may be null.
         */
        public static class InfoBean {

            /**
             * Field names begin with capitals and are kept as they stand, so name-based mapping
             * reads keys spelled the same way, such as OfficialName rather than officialName.
             */
            private PopulationBean OfficialName;
            private PopulationBean Population;
            private PopulationBean LanguageCounts;
            private PopulationBean GeneralReferences;
            private PopulationBean LiteracyRate;
            private PopulationBean DeafPopulation;
            private PopulationBean PrincipalLanguages;
            private PopulationBean ImmigrantLanguages;
            private PopulationBean GeneralRemarks;

            public PopulationBean getOfficialName() {
                return OfficialName;
            }

            public void setOfficialName(PopulationBean OfficialName) {
                this.OfficialName = OfficialName;
            }

            public PopulationBean getPopulation() {
                return Population;
            }

            public void setPopulation(PopulationBean Population) {
                this.Population = Population;
            }

            public PopulationBean getLanguageCounts() {
                return LanguageCounts;
            }

            public void setLanguageCounts(PopulationBean LanguageCounts) {
                this.LanguageCounts = LanguageCounts;
            }

            public PopulationBean getGeneralReferences() {
                return GeneralReferences;
            }

            public void setGeneralReferences(PopulationBean GeneralReferences) {
                this.GeneralReferences = GeneralReferences;
            }

            public PopulationBean getLiteracyRate() {
                return LiteracyRate;
            }

            public void setLiteracyRate(PopulationBean LiteracyRate) {
                this.LiteracyRate = LiteracyRate;
            }

            public PopulationBean getDeafPopulation() {
                return DeafPopulation;
            }

            public void setDeafPopulation(PopulationBean DeafPopulation) {
                this.DeafPopulation = DeafPopulation;
            }

            public PopulationBean getPrincipalLanguages() {
                return PrincipalLanguages;
            }

            public void setPrincipalLanguages(PopulationBean PrincipalLanguages) {
                this.PrincipalLanguages = PrincipalLanguages;
            }

            public PopulationBean getImmigrantLanguages() {
                return ImmigrantLanguages;
            }

            public void setImmigrantLanguages(PopulationBean ImmigrantLanguages) {
                this.ImmigrantLanguages = ImmigrantLanguages;
            }

            public PopulationBean getGeneralRemarks() {
                return GeneralRemarks;
            }

            public void setGeneralRemarks(PopulationBean GeneralRemarks) {
                this.GeneralRemarks = GeneralRemarks;
            }

            /**
             * Shared by all nine InfoBean entries despite its name; both strings stay null until
             * set.
             */
            public static class PopulationBean {

                /**
                 * No length or format limit is applied to either string.
                 */
                private String title;
                private String info;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }
            }
        }

        /**
         * One language row; hasCourse and courseCode are separate fields, so courseCode is not
         * guaranteed to be set when hasCourse is true, nor empty when it is false.
         */
        public static class LangsInfoBean {

            private String name;
            /**
             * Snake_case here, while courseCode and hasCourse are camelCase, so the keys that fill
             * them differ in style.
             */
            private String lang_code;
            private String flag;
            private String location;
            private String courseCode;
            private boolean hasCourse;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLang_code() {
                return lang_code;
            }

            public void setLang_code(String lang_code) {
                this.lang_code = lang_code;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCourseCode() {
                return courseCode;
            }

            public void setCourseCode(String courseCode) {
                this.courseCode = courseCode;
            }

            /**
             * Returns the stored flag only; it is not computed from courseCode.
             */
            public boolean isHasCourse() {
                return hasCourse;
            }

            public void setHasCourse(boolean hasCourse) {
                this.hasCourse = hasCourse;
            }
        }
    }
}
