/*
 * Describes one course on the more page: its codes, name, descriptions, price, cover, type,
 * counts, timestamps and an optional update note. Every String field starts as "". Numeric fields
 * start at 0, and update_info starts null. All values are plain get/set pairs with no checks or
 * conversions.
 */
package com.evredor.bean;

/**
 * 更多页中的课程
 */

public class MyCourse {

    private String code = "";

    private String lan_code = "";

    private String module_name = "";

    private String description = "";

    private String tech_desc = "";

    private String money_type = "";

    /**
     * Kept as an int, not a boolean, so callers compare it with a number to test whether the
     * course is on top.
     */
    private int is_top;

    /**
     * An integer amount whose unit comes from money_type; the two fields are read together, and
     * this class does no conversion.
     */
    private int money;

    private String cover = "";

    private int course_type;

    private int buy_num;

    /**
     * Stored as an int, so any time value held here must fit in 32 bits.
     */
    private int created_on;

    /**
     * The only object field with no initializer, so getUpdate_info returns null until it is set.
     */
    private UpdateInfoBean update_info;

    private int play_count;

    private String data_from = "";

    /**
     * Kept as a String, so sorting by it compares text unless the caller parses it first.
     */
    private String recommend_list_order = "";

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public String getRecommend_list_order() {
        return recommend_list_order;
    }

    public void setRecommend_list_order(String recommend_list_order) {
        this.recommend_list_order = recommend_list_order;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTech_desc() {
        return tech_desc;
    }

    public void setTech_desc(String tech_desc) {
        this.tech_desc = tech_desc;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getCreated_on() {
        return created_on;
    }

    public void setCreated_on(int created_on) {
        this.created_on = created_on;
    }

    public UpdateInfoBean getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfoBean update_info) {
        this.update_info = update_info;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    /**
     * Nested holder for a course's update note: an int date and an info string that starts as "".
     */
    public static class UpdateInfoBean {
        /**
         * Like created_on, an int and not a long.
         */
        private int date;

        private String info = "";

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

    }

}
