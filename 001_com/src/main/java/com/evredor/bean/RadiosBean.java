/*
 * Holds the fields of one item in the radios list that ResourceInfoBean carries: author and cover
 * details, identifiers, pricing, counters, a flag and a course type. Each field has a plain getter
 * and setter with no checks, so the bean keeps whatever values it is given and derives nothing
 * from them.
 */
package com.evredor.bean;

public class RadiosBean {

    /**
     * Every String field starts as the empty string, so its getter yields "" rather than null
     * until a setter is passed null; the setters do not guard against that.
     */
    private String author_name = "";
    private String photo = "";
    private String user_id = "";
    private String code = "";
    private String title = "";
    private String money_type = "";
    /**
     * money and origin_money are stored separately and never compared or recomputed here; a caller
     * that shows a price difference must read both and work it out itself.
     */
    private int money;
    private int origin_money;
    /**
     * Defaults to false, and each int field defaults to 0, when nothing sets them.
     */
    private boolean free_for_member;
    private String cover = "";
    /**
     * play_count and buy_num are plain ints set from outside; nothing here increments them.
     */
    private int play_count;
    private int buy_num;
    private String talkmate_id = "";
    private String flag = "";
    private int course_type;

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getOrigin_money() {
        return origin_money;
    }

    public void setOrigin_money(int origin_money) {
        this.origin_money = origin_money;
    }

    public boolean isFree_for_member() {
        return free_for_member;
    }

    public void setFree_for_member(boolean free_for_member) {
        this.free_for_member = free_for_member;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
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

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }
}
