/*
 * Membership status record with a forever flag, start and end times, member type, remaining days
 * and seconds, a MemberInfoBean and a success flag; nothing here derives one field from another.
 */
package com.evredor.bean;

public class MemberCheck {
    /**
     * The data field has this same type, so one instance can nest another whose fields are
     * separate from the outer ones; callers must choose the level they read.
     */
    private MemberCheck data;
    private boolean forever;
    /**
     * startTime and endTime are longs, while MemberInfoBean stores its times as ints; nothing here
     * converts between the two.
     */
    private long startTime;
    private int memberType;
    private long endTime;
    /**
     * availableDays and availableSeconds are stored apart, and neither is computed from endTime or
     * from the other.
     */
    private int availableDays;
    private int availableSeconds;
    private MemberCheck.MemberInfoBean member_info;
    private boolean success;

    public MemberCheck getData() {
        return data;
    }

    public boolean isForever() {
        return forever;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getMemberType() {
        return memberType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getAvailableDays() {
        return availableDays;
    }

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    public MemberCheck.MemberInfoBean getMember_info() {
        return member_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class MemberInfoBean {
        private int start_time;
        private int end_time;
        private int member_type;

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getMember_type() {
            return member_type;
        }
    }
}
