/*
 * Wraps a success flag and a StateBean with a visibility flag, a member type, a drawn flag and a
 * total money value.
 */
package com.evredor.bean;

public class VouchersStateBean {

    /**
     * Null until set, so reading the nested values through getState needs a null check.
     */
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

    public static class StateBean {
        /**
         * is_show : true
         * member_type : 3
         * has_drawed : false
         * all_money : 200
         */

        private boolean is_show;
        /**
         * With no initializers, the booleans read false and the ints 0 until set.
         */
        private int member_type;
        private boolean has_drawed;
        private int all_money;


        /**
         * The getter is named isIs_show because the boolean getter prefix is is added in front of
         * the field name is_show.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public int getMember_type() {
            return member_type;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public boolean isHas_drawed() {
            return has_drawed;
        }

        public void setHas_drawed(boolean has_drawed) {
            this.has_drawed = has_drawed;
        }

        public int getAll_money() {
            return all_money;
        }

        public void setAll_money(int all_money) {
            this.all_money = all_money;
        }
    }
}
