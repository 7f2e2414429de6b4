/*
 * Carries three strings, bankNameStr, bankDepositStr and cardNumStr, which the constructor sets
 * together. Each has a setter, so a receiver can change them in place. No formatting or checks are
 * applied, so the values, null included, stay exactly as passed.
 */
package com.evredor.bean.event;

public class RemeberEvent {
    private String bankNameStr;
    private String bankDepositStr;
    private String cardNumStr;

    public RemeberEvent(String bankNameStr, String bankDepositStr, String cardNumStr) {
        this.bankNameStr = bankNameStr;
        this.bankDepositStr = bankDepositStr;
        this.cardNumStr = cardNumStr;
    }

    public String getBankNameStr() {
        return bankNameStr;
    }

    public void setBankNameStr(String bankNameStr) {
        this.bankNameStr = bankNameStr;
    }

    public String getBankDepositStr() {
        return bankDepositStr;
    }

    public void setBankDepositStr(String bankDepositStr) {
        this.bankDepositStr = bankDepositStr;
    }

    public String getCardNumStr() {
        return cardNumStr;
    }

    public void setCardNumStr(String cardNumStr) {
        this.cardNumStr = cardNumStr;
    }
}
