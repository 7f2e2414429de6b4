/*
 * Wraps a single ActiveCodeBean in the field memberCard; it stays null until set.
 */
package com.evredor.bean;

/**
 * 激活码激活
 */
public class ActiveCodeWrapper {

    private ActiveCodeBean memberCard;

    public ActiveCodeBean getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(ActiveCodeBean memberCard) {
        this.memberCard = memberCard;
    }
}
