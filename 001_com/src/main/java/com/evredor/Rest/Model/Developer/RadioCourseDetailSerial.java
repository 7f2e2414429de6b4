/*
 * Serializable model of a related course, the element type of related_courses in
 * RadioCoursesDetail. It carries price, type, cover, counts, author, membership flags and ordering
 * data, each with a getter and setter. There is no logic, so whatever a mapper or caller stores
 * comes back unchanged. Unlike RadioCoursesDetail, its String fields have no defaults and stay
 * null until set, while author_info starts as a new AuthorInfo.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.Rest.Model.User.AuthorInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that id, and instances written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class RadioCourseDetailSerial implements Serializable {

    /**
     * buy_num : 0
     * code : 20181102141400
     * course_type : 3
     * cover : 白线挖绿线插
     * created_on : 1541138906
     * description : 你好
     * lan_code : zh
     * module_name : 三泡台
     * money : 0
     * play_count : 0
     * author_info : {"author_avatar":"","author_name":""}
     * money_type : USD
     * user_id : ""
     * list_order:0
     * module:true
     * free_for_member : 1
     * is_member_course : 1
     */

    private int buy_num;
    private String code;
    private int course_type;
    private String cover;
    /**
     * Held as an int, whereas RadioCoursesDetail keeps created_on as a long, so moving a value
     * from there to here needs a narrowing cast.
     */
    private int created_on;
    private String description;
    private String lan_code;
    private String module_name;
    /**
     * An int here, while RadioCoursesDetail stores money as a String such as "12.00". This class
     * does no conversion between the two forms.
     */
    private int money;
    private int play_count;
    /**
     * Starts non-null, so getAuthor_info returns null only after setAuthor_info was given null.
     * Because the class is Serializable, AuthorInfo must be serializable too, or writing this
     * object throws NotSerializableException.
     */
    private AuthorInfo author_info = new AuthorInfo();
    private String money_type;
    private String user_id;
    private int list_order;
    private boolean module;
    /**
     * Returned as the raw int with no interpretation. RadioCoursesDetail, by contrast, treats only
     * 1 as free for members.
     */
    private int free_for_member;//是否免费购买
    private int is_member_course;//获取课程是否是 vip会员课程
    private String author_name; // 漫画的作者
    private String talkmate_id; // 动漫所属的识里说
    private String flag; //第一张非文本的cover
    private int origin_money; // 课程的原价，当免费时可以看到

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCreated_on() {
        return created_on;
    }

    public void setCreated_on(int created_on) {
        this.created_on = created_on;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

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

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public boolean isModule() {
        return module;
    }

    public void setModule(boolean module) {
        this.module = module;
    }

    public int getFree_for_member() {
        return free_for_member;
    }

    public void setFree_for_member(int free_for_member) {
        this.free_for_member = free_for_member;
    }

    public int getIs_member_course() {
        return is_member_course;
    }

    public void setIs_member_course(int is_member_course) {
        this.is_member_course = is_member_course;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getOrigin_money() {
        return origin_money;
    }

    public void setOrigin_money(int origin_money) {
        this.origin_money = origin_money;
    }

}
