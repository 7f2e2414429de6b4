/*
 * Pairs a success flag with a nested StateBean that holds two boolean setting flags. Every member
 * is a plain field with a getter and setter, and nothing links the top-level flag to the state it
 * carries.
 */
package com.evredor.bean.im;

public class ConditionStateBean {

    /**
     * state : {"hasSetLangSkill":true,"hasSetPreferLang":false}
     * success : true
     */

    private StateBean state;
    private boolean success;

    /**
     * Returns null until setState is called, because state has no initializer, so check for null
     * before reading its flags.
     */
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
     * Both booleans default to false, which is also the hasSetPreferLang value in the header
     * sample.
     */
    public static class StateBean {
        /**
         * hasSetLangSkill : true
         * hasSetPreferLang : false
         */

        private boolean hasSetLangSkill;
        private boolean hasSetPreferLang;

        public boolean isHasSetLangSkill() {
            return hasSetLangSkill;
        }

        public void setHasSetLangSkill(boolean hasSetLangSkill) {
            this.hasSetLangSkill = hasSetLangSkill;
        }

        public boolean isHasSetPreferLang() {
            return hasSetPreferLang;
        }

        public void setHasSetPreferLang(boolean hasSetPreferLang) {
            this.hasSetPreferLang = hasSetPreferLang;
        }
    }
}
