/*
 * Carries one course's summary fields as a Serializable bean, read and written only through paired
 * getters and setters with no logic between them. Nothing is validated or derived: each setter
 * stores its argument as given, including null. Unlike UserCoursesDetailBean, the String fields
 * start as null rather than empty, and created_on is an int rather than a long.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.Rest.Model.User.AuthorInfo;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes update_info and author_info, so both referenced
 * types must be Serializable whenever those fields are non-null.
 */
public class UserCourseDetailSerial implements Serializable {
    private int buy_num;
    private String code;
    private int course_type;
    private String cover;
    /**
     * Stored as an int, so a value outside the int range cannot be held here;
     * UserCoursesDetailBean keeps the same field as a long.
     */
    private int created_on;
    private String description;
    private String lan_code;
    private String money_type;
    private int money;
    private int play_count;
    /**
     * Starts as null, so callers of getUpdate_info must handle null until a value is set.
     */
    private UpdateInfoBean update_info;
    private String module_name;
    /**
     * The only field created eagerly, so getAuthor_info returns a non-null object unless
     * setAuthor_info is given null.
     */
    private AuthorInfo author_info = new AuthorInfo();
    private String user_id;
    /**
     * Kept as a String, like recommend_list_order, whereas list_order is an int; the class does no
     * conversion between these forms.
     */
    private String is_recommend;
    private int list_order;
    private boolean module;
    private int cards_count;
    private String module_name_en;
    private String recommend_list_order;

    // 获取购买人数
    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    // 获取课程模块码
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // 获取课程类型
    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    // 获取课程封面
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    // 获取创建时间
    public int getCreated_on() {
        return created_on;
    }

    public void setCreated_on(int created_on) {
        this.created_on = created_on;
    }

    // 获取课程描述
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // 获取所学语言
    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    // 获取课程名字
    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    // 获取购买价格
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    // 获取学习人数
    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    // 获取最后更新信息
    public UpdateInfoBean getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfoBean update_info) {
        this.update_info = update_info;
    }

    // 获取创建者信息
    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    // 获取货币类型
    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    /**
     * The is prefix on a boolean getter makes JavaBeans naming treat this as the accessor for
     * property module.
     */
    public boolean isModule() {
        return module;
    }

    public void setModule(boolean module) {
        this.module = module;
    }

    public String getModule_name_en() {
        return module_name_en;
    }

    public void setModule_name_en(String module_name_en) {
        this.module_name_en = module_name_en;
    }

    public String getRecommend_list_order() {
        return recommend_list_order;
    }

    public void setRecommend_list_order(String recommend_list_order) {
        this.recommend_list_order = recommend_list_order;
    }

    /**
     * cards_count is stored independently; nothing here derives it from a card list.
     */
    public int getCards_count() {
        return cards_count;
    }

    public void setCards_count(int cards_count) {
        this.cards_count = cards_count;
    }
}
