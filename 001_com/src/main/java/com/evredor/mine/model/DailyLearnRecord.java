/*
 * Holds one day's learning totals, a chat-round count and minutes studied, as plain ints that stay
 * zero when unset.
 */
package com.evredor.mine.model;

public class DailyLearnRecord {
    private int chatTimes;//聊天轮次
    private int learnMinutes;//学习分钟数

    public int getChatTimes() {
        return chatTimes;
    }

    public void setChatTimes(int chatTimes) {
        this.chatTimes = chatTimes;
    }

    public int getLearnMinutes() {
        return learnMinutes;
    }

    public void setLearnMinutes(int learnMinutes) {
        this.learnMinutes = learnMinutes;
    }
}
