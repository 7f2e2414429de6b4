package com.evredor.bean;

public class ApplicationStatus {
    /**
     * result stays null unless filled; check it before reading.
     */
    private ApplicationStatus.ResultBean result;

    public ApplicationStatus.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * has_apply and state are ints, so an absent value reads 0, the same as a sent 0.
         */
        private int has_apply;
        private int state;
        private String real_name;
        private String id_number;
        private String reason;

        public int getHas_apply() {
            return has_apply;
        }

        public int getState() {
            return state;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getReason() {
            return reason;
        }
    }
}
