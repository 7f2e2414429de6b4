/*
 * Holds one prize entry with a type, id, name, cover URL, creation time, status, an is_object
 * marker and a name_get label; it has only getters and setters.
 */
package com.evredor.bean;

public class PrizeItem {
    /**
     * type : red_packet
     * name : 3CNY
     * created_time : 1525747114
     * status : 0
     * is_object : 0
     * name_get : 立即提现
     */

    private String type = "";
    private String prize_id = "";
    private String name = "";
    private String cover_url = "";
    /**
     * created_time is an int, not a long, and starts at 0. The strings start empty, so getters
     * return empty text unless a setter stores null.
     */
    private int created_time = 0;
    /**
     * status and is_object have no initializer, so they start at 0 like created_time.
     */
    private int status;
    private int is_object;
    private String name_get = "";

    public int getIs_object() {
        return is_object;
    }

    public void setIs_object(int is_object) {
        this.is_object = is_object;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_get() {
        return name_get;
    }

    public void setName_get(String name_get) {
        this.name_get = name_get;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
