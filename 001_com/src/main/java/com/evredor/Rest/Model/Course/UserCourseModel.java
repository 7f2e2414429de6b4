/*
 * Models a course as listed for a user: author, localized name, codes, price, counts, ordering
 * values, tags and update info. The class only stores and returns values. Strings default to "",
 * most counts to 0, the tag list to an empty ArrayList, and three fields to -1.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.Store.CourseUpdateInfo;
import com.evredor.Rest.Model.User.AuthorInfo;

import java.util.ArrayList;
import java.util.List;

public class UserCourseModel {

    /**
     * author_info, name and update_info have no default, so they stay null until set.
     */
    private AuthorInfo author_info;

    private LanguageEntry name;

    private String code = "";
    private String lan_code = "";
    private String module_name = "";
    private String money_type = "";
    private String cover = "";

    /**
     * Held as a String rather than a boolean; no value of it is interpreted here.
     */
    private String is_recommend = "";
    private String user_id = "";
    private String module_name_en = "";

    /**
     * The amount is an int, and its type is the separate money_type string; this class does not
     * combine the two.
     */
    private int money = 0;
    private int course_type = 0;
    private int buy_num = 0;
    /**
     * A long; this class fixes no unit for it.
     */
    private long created_on = 0;
    /**
     * Defaults to -1 rather than 0, as do recommend_list_order and play_count, while cards_count
     * and the other counts default to 0.
     */
    private int list_order = -1;
    private String flag = "";

    /**
     * A boolean flag, separate from the module_name and module_name_en strings.
     */
    private boolean module = false;
    private int recommend_list_order = -1;
    private int play_count = -1;
    private int cards_count =0;

    /**
     * Starts as an empty ArrayList, but setTags stores whatever it is given, including null.
     */
    private List<UserCourseTag> tags = new ArrayList<>();

    private CourseUpdateInfo update_info;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getModule_name_en() {
        return module_name_en;
    }

    public void setModule_name_en(String module_name_en) {
        this.module_name_en = module_name_en;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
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

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public CourseUpdateInfo getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(CourseUpdateInfo update_info) {
        this.update_info = update_info;
    }

    public boolean isModule() {
        return module;
    }

    public void setModule(boolean module) {
        this.module = module;
    }

    public int getRecommend_list_order() {
        return recommend_list_order;
    }

    public void setRecommend_list_order(int recommend_list_order) {
        this.recommend_list_order = recommend_list_order;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public List<UserCourseTag> getTags() {
        return tags;
    }

    public void setTags(List<UserCourseTag> tags) {
        this.tags = tags;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    public int getCards_count() {
        return cards_count;
    }

    public void setCards_count(int cards_count) {
        this.cards_count = cards_count;
    }

    /**
     * Returns the LanguageEntry itself, unlike CourseRecord.getCourse_name, which flattens its
     * entry to a string; the result is null if no name was set.
     */
    public LanguageEntry getName() {
        return name;
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }
}
