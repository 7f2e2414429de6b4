/*
 * Describes one prize as a type string plus a coin count and a MemberPrize; nothing here decides
 * which of them applies.
 */
package com.evredor.bean;

public class PrizeDetail {
    private String type;
    private int coins;
    private MemberPrize member_info;

    public String getType() {
        return type;
    }

    public int getCoins() {
        return coins;
    }

    public MemberPrize getMember_info() {
        return member_info;
    }
}
