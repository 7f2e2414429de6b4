/*
 * Pairs a success flag with a nested StateBean that holds three LanguageItem values: the current,
 * preferred and skill language. Every member is a plain accessor, so callers must check isSuccess
 * and a null state themselves.
 */
package com.evredor.bean.login;

/**
 * [语言状态]
 *
 */

public class LanguageStateBean {

    private StateBean state;
    private boolean success;

    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * This class is static, so it can be created without an outer LanguageStateBean; each of its
     * three fields stays null until its setter runs.
     */
    public static class StateBean {

        private LanguageItem currentLang;
        private LanguageItem preferLang;
        private LanguageItem skillLang;

        public LanguageItem getCurrentLang() {
            return currentLang;
        }

        public void setCurrentLang(LanguageItem currentLang) {
            this.currentLang = currentLang;
        }

        public LanguageItem getPreferLang() {
            return preferLang;
        }

        public void setPreferLang(LanguageItem preferLang) {
            this.preferLang = preferLang;
        }

        public LanguageItem getSkillLang() {
            return skillLang;
        }

        public void setSkillLang(LanguageItem skillLang) {
            this.skillLang = skillLang;
        }
    }


}
