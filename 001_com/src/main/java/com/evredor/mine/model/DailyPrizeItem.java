/*
 * Describes one entry of the coin prize popup. It holds progress toward a goal as current against
 * condition, a button state that decides whether the prize can be claimed, and count texts for the
 * with-coins and without-coins cases. It also carries optional share info and a coin record list.
 * Fields are only stored and returned by their setters and getters, and enableReceive is the one
 * derived check.
 */
package com.evredor.mine.model;

import com.evredor.course.model.HomePageShareInfo;

import java.util.List;

public class DailyPrizeItem {
    private int current;//当前的数值
    private int condition;//完成的参考数值
    private String type;//类型
    private String title;//标题
    private int buttonStatus;//按钮状态
    private String showCoinCount;//有使用秀币的个数文案
    private String disabledShowCoinCount;//无使用秀币的个数文案
    private CoinDescBean showCoinDesc;//秀币描述
    /**
     * Like showCoinDesc and showCoinRecordList, this starts null and stays null unless set, so
     * readers must null-check it.
     */
    private HomePageShareInfo wxShareInfo;//微信信息
    private List<PrivilegeCoinsItem> showCoinRecordList;//特权列表中虚拟秀币的获取记录

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public String getShowCoinCount() {
        return showCoinCount;
    }

    public void setShowCoinCount(String showCoinCount) {
        this.showCoinCount = showCoinCount;
    }

    public String getDisabledShowCoinCount() {
        return disabledShowCoinCount;
    }

    public void setDisabledShowCoinCount(String disabledShowCoinCount) {
        this.disabledShowCoinCount = disabledShowCoinCount;
    }

    public CoinDescBean getShowCoinDesc() {
        return showCoinDesc;
    }

    public void setShowCoinDesc(CoinDescBean showCoinDesc) {
        this.showCoinDesc = showCoinDesc;
    }

    public HomePageShareInfo getWxShareInfo() {
        return wxShareInfo;
    }

    public void setWxShareInfo(HomePageShareInfo wxShareInfo) {
        this.wxShareInfo = wxShareInfo;
    }

    public List<PrivilegeCoinsItem> getShowCoinRecordList() {
        return showCoinRecordList;
    }

    public void setShowCoinRecordList(List<PrivilegeCoinsItem> showCoinRecordList) {
        this.showCoinRecordList = showCoinRecordList;
    }

    /**
     * Receivable only when buttonStatus is exactly 1. The default 0 of an unset int, or any other
     * value, reads as not receivable, so a missing status disables the button.
     */
    public boolean enableReceive(){
        return buttonStatus == 1;
    }
}
