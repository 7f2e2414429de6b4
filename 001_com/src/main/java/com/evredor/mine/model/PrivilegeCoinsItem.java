/*
 * One privilege coin entry: title, description, time text and an expired flag.
 * PrivilegeCoinsAdapter switches the row between its expired and receivable states on that flag.
 */
package com.evredor.mine.model;

public class PrivilegeCoinsItem {
    private String title;
    private String desc;
    private String time;
    private boolean expire;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public boolean isExpire() {
        return expire;
    }
}
