/*
 * Holds int switches grouped by platform and region. There are IM flags for Android and iOS, each
 * with base, us and eu variants, an anonymous flag, and member-card and make-course flags for a
 * base region plus us and eu. Every field is a plain int with a getter and setter, and nothing
 * here combines them, so callers decide what each value means.
 */
package com.evredor.bean;

/**
 * The six Android and iOS IM flags and the base member-card and make-course flags start at 1.
 * anonymous_online and the us and eu member-card and make-course flags start at 0. These defaults
 * remain for any field that is never set.
 */
public class IMSwitchConfig {

    /**
     * Android 开关
     */
    private int android_im_online = 1;
    private int android_im_us_online = 1;
    private int android_im_eu_online = 1;

    /**
     *  ios 开关
     */
    private int ios_im_online = 1;
    private int ios_im_us_online = 1;
    private int ios_im_eu_online = 1;

    /**
     * 匿名开关
     */
    private int anonymous_online = 0;

    /**
     * 会员卡片开关和制作自己课程开关
     */
    private int member_card_show = 1;
    /**
     * make_course_show starts at 1 like member_card_show, unlike its us and eu counterparts, which
     * start at 0.
     */
    private int make_course_show = 1;

    /**
     * 会员卡片开关和制作自己课程开关 （美区）
     */
    private int member_card_show_us = 0;
    /**
     * The us pair starts at 0, so unless it is set it differs from the base pair.
     */
    private int make_course_show_us = 0;

    /**
     * 会员卡片开关和制作自己课程开关 （欧区）
     */
    private int member_card_show_eu = 0;
    private int make_course_show_eu = 0;

    /**
     * Getters and setters pass values through unchanged and enforce no range, so any int can be
     * stored, not only 0 or 1.
     */
    public int getAndroid_im_online() {
        return android_im_online;
    }

    public void setAndroid_im_online(int android_im_online) {
        this.android_im_online = android_im_online;
    }

    public int getAndroid_im_us_online() {
        return android_im_us_online;
    }

    public void setAndroid_im_us_online(int android_im_us_online) {
        this.android_im_us_online = android_im_us_online;
    }

    public int getAndroid_im_eu_online() {
        return android_im_eu_online;
    }

    public void setAndroid_im_eu_online(int android_im_eu_online) {
        this.android_im_eu_online = android_im_eu_online;
    }

    public int getIos_im_online() {
        return ios_im_online;
    }

    public void setIos_im_online(int ios_im_online) {
        this.ios_im_online = ios_im_online;
    }

    public int getIos_im_us_online() {
        return ios_im_us_online;
    }

    public void setIos_im_us_online(int ios_im_us_online) {
        this.ios_im_us_online = ios_im_us_online;
    }

    public int getIos_im_eu_online() {
        return ios_im_eu_online;
    }

    public void setIos_im_eu_online(int ios_im_eu_online) {
        this.ios_im_eu_online = ios_im_eu_online;
    }

    public int getAnonymous_online() {
        return anonymous_online;
    }

    public void setAnonymous_online(int anonymous_online) {
        this.anonymous_online = anonymous_online;
    }

    public int getMember_card_show() {
        return member_card_show;
    }

    public void setMember_card_show(int member_card_show) {
        this.member_card_show = member_card_show;
    }

    public int getMake_course_show() {
        return make_course_show;
    }

    public void setMake_course_show(int make_course_show) {
        this.make_course_show = make_course_show;
    }

    public int getMember_card_show_us() {
        return member_card_show_us;
    }

    public void setMember_card_show_us(int member_card_show_us) {
        this.member_card_show_us = member_card_show_us;
    }

    public int getMake_course_show_us() {
        return make_course_show_us;
    }

    public void setMake_course_show_us(int make_course_show_us) {
        this.make_course_show_us = make_course_show_us;
    }

    public int getMember_card_show_eu() {
        return member_card_show_eu;
    }

    public void setMember_card_show_eu(int member_card_show_eu) {
        this.member_card_show_eu = member_card_show_eu;
    }

    public int getMake_course_show_eu() {
        return make_course_show_eu;
    }

    public void setMake_course_show_eu(int make_course_show_eu) {
        this.make_course_show_eu = make_course_show_eu;
    }
}
