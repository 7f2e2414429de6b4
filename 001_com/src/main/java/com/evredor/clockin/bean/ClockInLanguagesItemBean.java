package com.evredor.clockin.bean;

/**
 * One language choice with a title given in several locales.
 */
public class ClockInLanguagesItemBean {

    /**
     * lanCode : en
     * title : {"en":"Which country do you want to learn about","zh_CN":"你想了解哪个国家","fr":"Quel pays souhaitez-vous apprendre à connaître"}
     */

    private String lanCode;
    private TitleBean title;

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ClockInLanguagesItemBean; a parser
     * must be able to build it that way.
     */
    public class TitleBean {
        /**
         * en : Which country do you want to learn about
         * zh_CN : 你想了解哪个国家
         * fr : Quel pays souhaitez-vous apprendre à connaître
         */

        private String en;
        /**
         * Field name matches the "zh_CN" key in the sample above, so renaming it would break
         * field-name mapping.
         */
        private String zh_CN;
        private String fr;

        public String getFr() {
            return fr;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

    }
}
