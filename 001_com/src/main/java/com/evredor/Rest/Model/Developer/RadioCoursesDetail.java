/*
 * Models the detail of one course: prices, cover, author, tags, purchase state, related courses
 * and product ids. String and object fields start as "" or a new object, so getters rarely return
 * null; related_courses is the one exception and stays null until set. Price strings are reshaped
 * on read: getMoney and getMoneyDiscount drop a ".00" tail, hasDiscount compares the two raw
 * strings, and getIntMoney parses the whole-number part. Being Serializable, every object the
 * class holds must be serializable too for Java serialization to succeed.
 */
package com.evredor.Rest.Model.Developer;

import android.text.TextUtils;

import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.Model.group.Tags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * {
 * "buy_num": 0,
 * "code": "20180619161000",
 * "course_type": 3,
 * "cover": "backup/xiaohongmao.png",
 * "created_on": 1529419831,
 * "description": "课程介绍：...",
 * "lan_code": "zh",
 * "module_name": "",
 * "money": 100,
 * "money_type": "USD",
 * "play_count": 0,
 * "product_id": "",
 * "related_courses": [],
 * "user_id": "",
 * "author_info": {"author_avatar":"","author_name":""},
 * "tags": [{"lan_code":"id_bm","tag_name":"Influencer Official"},
 * {"lan_code":"id_bm","tag_name":"Sponsored Contents"}]
 * }
 */

public class RadioCoursesDetail implements Serializable {

    private String show_type = "";
    private String code = "";
    private String lan_code = "";
    private String module_name = "";
    private String description = "";
    private String money_type = "";
    /**
     * Kept as a String so a value like "12.00" survives as sent. If null is stored here, getMoney
     * and hasDiscount throw NullPointerException, while getIntMoney returns -1.
     */
    private String money = "";
    /**
     * Starts as "", so until it is set hasDiscount reports true whenever money is non-empty.
     */
    private String moneyDiscount = "";
    private String cover = "";
    private String flag = "";
    private String user_id = "";
    private int buy_num;
    private int play_count;
    private long created_on;
    private UpdateInfoBean update_info = new UpdateInfoBean();
    private AuthorInfo author_info = new AuthorInfo();
    private List<Tags> tags = new ArrayList<>();
    private List<RadioCourseDetailSerial> related_courses;
    private CoursePurchaseState purchaseState = new CoursePurchaseState();
    private int cards_count; //youtube 视频个数

    private int free_for_member = 0; //1 可以免费购买，0 不能免费购买
    private String product_id = "";
    private String inner_product_id = "";

    private String lang_name = "";
    private int course_type; // 2:动漫（ 0 非漫画课程的介绍）; 3：漫画单课
    private String tech_desc = ""; //使用技巧
    private String title = "";

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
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

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getMoney() {
        // split takes a regex, so the dot is escaped to split on a literal dot. Trailing empty
        // strings are dropped, so "12." yields just ["12"] and is returned unchanged.
        String[] moneys = money.split("\\.");
        // Only a value with exactly two parts and "00" after the dot is trimmed. "12.00" gives
        // "12", while "12.50", "12.0", "12" and "1.2.00" come back as stored.
        if (moneys != null && moneys.length == 2
                && !TextUtils.isEmpty(moneys[1])
                && "00".equals(moneys[1])) {
            return moneys[0];
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyDiscount() {
        // Applies the same trimming as getMoney to the discount price, so "9.00" becomes "9" and
        // any other shape is returned as stored.
        String[] moneys = moneyDiscount.split("\\.");
        if (moneys != null && moneys.length == 2
                && !TextUtils.isEmpty(moneys[1])
                && "00".equals(moneys[1])) {
            return moneys[0];
        }
        return moneyDiscount;
    }

    public boolean hasDiscount(){
        // Compares the raw stored strings, not the trimmed getter results. "12.00" against "12"
        // therefore counts as a discount, and so does an empty discount against any non-empty
        // price.
        return !money.equals(moneyDiscount);
    }

    public void setMoneyDiscount(String moneyDiscount) {
        this.moneyDiscount = moneyDiscount;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public UpdateInfoBean getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfoBean update_info) {
        this.update_info = update_info;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public List<RadioCourseDetailSerial> getRelated_courses() {
        return related_courses;
    }

    public void setRelated_courses(List<RadioCourseDetailSerial> related_courses) {
        this.related_courses = related_courses;
    }

    public CoursePurchaseState getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(CoursePurchaseState purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getCards_count() {
        return cards_count;
    }

    public void setCards_count(int cards_count) {
        this.cards_count = cards_count;
    }

    public boolean isFreeForVip() {
        // Any value other than 1, including 0 or an unexpected 2, reads as not free.
        return free_for_member == 1;
    }

    public int getFree_for_member() {
        return free_for_member;
    }

    public void setFree_for_member(int free_for_member) {
        this.free_for_member = free_for_member;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getInner_product_id() {
        return inner_product_id;
    }

    public void setInner_product_id(String inner_product_id) {
        this.inner_product_id = inner_product_id;
    }

    public String getLang_name() {
        return lang_name;
    }

    public void setLang_name(String lang_name) {
        this.lang_name = lang_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getTech_desc() {
        return tech_desc;
    }

    public void setTech_desc(String tech_desc) {
        this.tech_desc = tech_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntMoney() {
        // An empty money skips parsing and falls through to -1, and so does null, since
        // TextUtils.isEmpty accepts null.
        if (!TextUtils.isEmpty(money)) {
            String[] moneys = money.split("\\.");
            // Parses only when there is exactly one dot. "12.50" gives 12, with the fraction
            // dropped rather than rounded, while "12" has no dot and returns -1.
            if (moneys != null && moneys.length == 2) {
                try {
                    // Integer.valueOf boxes the result, which is unboxed on return. An empty or
                    // non-numeric whole part, as in ".5" or "a.00", throws NumberFormatException.
                    return Integer.valueOf(moneys[0]);
                } catch (NumberFormatException e) {
                    // The failure is only printed and the method falls through to -1, so a caller
                    // cannot tell bad digits from a missing dot.
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }
}
