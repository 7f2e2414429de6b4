package com.evredor.bean;

public class BeMember {
    /**
     * member_info stays null unless filled.
     */
    private BeMember.MemberInfoBean member_info;

    public BeMember.MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Differs from MemberCheck.MemberInfoBean despite the name: it adds money and month_num, ints
     * that read 0 when absent.
     */
    public static class MemberInfoBean {
        private int start_time;
        private int end_time;
        private int member_type;
        private int money;
        private int month_num;

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getMember_type() {
            return member_type;
        }

        public int getMoney() {
            return money;
        }

        public int getMonth_num() {
            return month_num;
        }
    }
}
