/*
 * Describes one prize: its name, the winner's name, an ID, an is_object flag, a cover URL, a type
 * and two name_module strings.
 */
package com.evredor.bean;

public class UserPrize {
    private String name = ""; //奖品名
    private String name_get = ""; //奖品获得者名
    private String prize_id = ""; //奖品id
    /**
     * Stored as an int rather than a boolean, so nothing here rejects values other than 0 and 1.
     */
    private int is_object = 0; //0代表是学习数据 1代表实物
    private String cover_url = "";
    private String prize_type = "";

    /**
     * Unlike the fields above, these two have no default and return null until set, so code that
     * treats the other strings as never null still has to check these.
     */
    private String name_module;
    private String name_module_hl;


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

    public String getPrize_id() {
        return prize_id;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public int getIs_object() {
        return is_object;
    }

    public void setIs_object(int is_object) {
        this.is_object = is_object;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getPrize_type() {
        return prize_type;
    }

    public void setPrize_type(String prize_type) {
        this.prize_type = prize_type;
    }

    public String getName_module() {
        return name_module;
    }

    public void setName_module(String name_module) {
        this.name_module = name_module;
    }

    public String getName_module_hl() {
        return name_module_hl;
    }

    public void setName_module_hl(String name_module_hl) {
        this.name_module_hl = name_module_hl;
    }
}
