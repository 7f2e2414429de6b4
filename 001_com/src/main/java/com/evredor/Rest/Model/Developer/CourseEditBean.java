/*
 * Gathers the course fields needed for editing a course into one Serializable bean. The two
 * constructBean factories copy from either a RadioCoursesDetail or a UserCoursesDetailBean, plus a
 * list of CardsInfoBean that CardInfo.constructCardInfoList turns into CardInfo objects. Both
 * factories return a new bean even when an input is null, so callers receive default values rather
 * than null. Neither factory sets buy_num, play_count or user_id; those keep their Java defaults
 * until their setters are called.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.Model.group.Tags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程编辑页面需要的数据实体类
 */

public class CourseEditBean implements Serializable{

    private String code; // 课程代码
    private String lan_code; // 目标语言代码
    /**
     * Starts as an empty string, so a bean built from null inputs reports "" rather than null
     * until setLang_name replaces it.
     */
    private String lang_name = ""; // 目标语言
    private String module_name; // 课程名
    private String description; // 课程描述
    private String money_type; // 课程收费方式
    /**
     * Held as a primitive float, so an unset bean reports 0 rather than null.
     */
    private float money; // 课程收费金额
    private String cover; // 课程画面的URL
    private int buy_num; // 购买次数
    private int play_count; // 播放次数
    private List<Tags> tags; // 课程标签
    /**
     * Starts as an empty AuthorInfo so getAuthor_info is non-null on a default bean; a factory
     * replaces it with whatever the source detail returns.
     */
    private AuthorInfo author_info = new AuthorInfo(); // 课程作者信息
    /**
     * Copied from the source's cards_count rather than counted from cardList, so it is not
     * recomputed when cardList changes.
     */
    private int cardCnt; // 总卡数目
    private long created_on;
    private String user_id; // 用户ID
    private ArrayList<CardInfo> cardList; // 课程卡列表

    /**
     * Requires both arguments: if either is null, no field is copied and a default bean (empty
     * lang_name, empty AuthorInfo, null strings and lists, zero numbers) is returned. Otherwise
     * each field is copied one by one, with the language name taken as-is from the radio detail.
     */
    public static CourseEditBean constructBean(RadioCoursesDetail radioCourseDetail, List<CardsInfoBean> cardInfoList) {
        CourseEditBean courseEditBean = new CourseEditBean();
        if (radioCourseDetail != null && cardInfoList != null) {
            courseEditBean.setAuthor_info(radioCourseDetail.getAuthor_info());
            courseEditBean.setCode(radioCourseDetail.getCode());
            courseEditBean.setCover(radioCourseDetail.getCover());
            courseEditBean.setCreated_on(radioCourseDetail.getCreated_on());
            courseEditBean.setDescription(radioCourseDetail.getDescription());
            courseEditBean.setLan_code(radioCourseDetail.getLan_code());
            courseEditBean.setLang_name(radioCourseDetail.getLang_name());
            courseEditBean.setModule_name(radioCourseDetail.getModule_name());
            // Float.valueOf produces a Float that is unboxed into the primitive setMoney
            // parameter.
            courseEditBean.setMoney(Float.valueOf(radioCourseDetail.getMoney()));
            courseEditBean.setMoney_type(radioCourseDetail.getMoney_type());
            courseEditBean.setTags(radioCourseDetail.getTags());
            courseEditBean.setCardCnt(radioCourseDetail.getCards_count());
            // Builds a new ArrayList of CardInfo from the CardsInfoBean list; cardCnt is set
            // separately and is not derived from this list.
            courseEditBean.setCardList(CardInfo.constructCardInfoList(cardInfoList));
        }
        return courseEditBean;
    }

    /** The same from the details the user course screen loads; its language name in the system language. */
    public static CourseEditBean constructBean(UserCoursesDetailBean courseDetail, List<CardsInfoBean> cardInfoList) {
        CourseEditBean courseEditBean = new CourseEditBean();
        if (courseDetail != null && cardInfoList != null) {
            courseEditBean.setAuthor_info(courseDetail.getAuthor_info());
            courseEditBean.setCode(courseDetail.getCode());
            courseEditBean.setCover(courseDetail.getCover());
            courseEditBean.setCreated_on(courseDetail.getCreated_on());
            courseEditBean.setDescription(courseDetail.getDescription());
            courseEditBean.setLan_code(courseDetail.getLan_code());
            // Here the source language name is an object rather than a string; a null one is
            // stored as "" so lang_name keeps its non-null default.
            courseEditBean.setLang_name(courseDetail.getLang_name() == null ? "" : courseDetail.getLang_name().getSysLanged());
            courseEditBean.setModule_name(courseDetail.getModule_name());
            // Unlike the radio variant, money needs no Float.valueOf step here and is passed
            // straight to the float setter.
            courseEditBean.setMoney(courseDetail.getMoney());
            courseEditBean.setMoney_type(courseDetail.getMoney_type());
            courseEditBean.setTags(courseDetail.getTags());
            courseEditBean.setCardCnt(courseDetail.getCards_count());
            courseEditBean.setCardList(CardInfo.constructCardInfoList(cardInfoList));
        }
        return courseEditBean;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this bean.
     */
    public ArrayList<CardInfo> getCardList() {
        return cardList;
    }

    public void setCardList(ArrayList<CardInfo> cardList) {
        this.cardList = cardList;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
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

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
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

    public String getLang_name() {
        return lang_name;
    }

    public void setLang_name(String lang_name) {
        this.lang_name = lang_name;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        // May replace the default AuthorInfo with null if the caller passes null.
        this.author_info = author_info;
    }

    public int getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(int cardCnt) {
        this.cardCnt = cardCnt;
    }
}
