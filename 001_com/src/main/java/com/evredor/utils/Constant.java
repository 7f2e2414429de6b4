/*
 * Shared constants for membership state codes, a yuan currency sign, a zero price, and currency
 * and coin identifiers.
 */
package com.evredor.utils;

public interface Constant {

    /**
     * 会员状态 0: 非会员; 1: 会员有效; 2: 会员到期
     */
    int MEMBER_NONE = 0;
    int MEMBER_VALID = 1;
    int MEMBER_EXPIRE = 2;

    String MONEY_SYMBOL = "\u00A5";   // ¥

    String PRICE_ZERO = "0";

    String PRICE_CURRENCY_USD = "USD";
    String PRICE_CURRENCY_CNY = "CNY";
    String PRICE_CURRENCY_CNY_ALIAS = "RMB";  // 中国

    String PRICE_COIN = "coins";  //积分

}
