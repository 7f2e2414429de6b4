package com.evredor.bean;

import java.util.List;

public class DealDetail {
    private List<DealDetail.TradeRecordsBean> trade_records;
    private int page_time;
    private boolean success;

    public List<DealDetail.TradeRecordsBean> getTrade_records() {
        return trade_records;
    }

    public int getPage_time() {
        return page_time;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class TradeRecordsBean {
        private String money_type;
        private String trade_type;
        /**
         * money is a primitive int, so an absent value reads 0.
         */
        private int money;
        private String course_name;
        private String nick_name;
        /**
         * trade_date is a boxed Long and may be null; unboxing it to long then throws
         * NullPointerException.
         */
        private Long trade_date;

        public String getMoney_type() {
            return money_type;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public int getMoney() {
            return money;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public Long getTrade_date() {
            return trade_date;
        }
    }
}
