package com.evredor.bean;

public class PrizeDetail {
    private String type;
    private String coins;
    private MemberPrize member_info;

    public String getType() {
        return type;
    }

    public String getCoins() {
        return coins;
    }

    public MemberPrize getMember_info() {
        return member_info;
    }
}
