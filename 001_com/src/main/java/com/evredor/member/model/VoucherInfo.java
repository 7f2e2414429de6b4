/*
 * One voucher: type, title, description, an amount kept as a string and an expiry stored as a
 * long. Every field is a String or a long, so Java serialization needs no further types.
 */
package com.evredor.member.model;

import java.io.Serializable;

public class VoucherInfo implements Serializable {
    private String type;
    private long expireDateTo;
    private String title;
    private String desc;
    private String money;

    public String getType() {
        return type;
    }

    public long getExpireDateTo() {
        return expireDateTo;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
