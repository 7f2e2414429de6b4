/*
 * Course detail model filled by Gson, where @SerializedName maps snake_case JSON keys such as
 * buy_num and free_for_member onto fields. Most members are plain accessors. The two price getters
 * trim a ".00" fraction for display, hasDiscount compares the raw price strings, and
 * getPriceTextRes picks a string resource from moneyType. compareTo orders by the live info's real
 * start time when both sides have live info, otherwise by purchase count.
 */
package com.evredor.live.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.R;

import java.io.Serializable;

public class LiveCourseDetail implements Serializable, Comparable<LiveCourseDetail> {

    private String code;
    private String description;
    private String cover;
    private String flag;
    @SerializedName(value = "money_type")
    private String moneyType;
    private String money;
    private String moneyDiscount;
    @SerializedName(value = "course_type")
    private int courseType;
    @SerializedName(value = "inner_product_id")
    private String innerProductId;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "author_info")
    private DiscoverAuthorInfo authorInfo;
    @SerializedName(value = "buy_num")
    private int buyNum;
    @SerializedName(value = "play_count")
    private int playCount;
    private String published;
    @SerializedName(value = "online_number")
    private int onlineNumber;
    private LiveCourseInfo liveCourseInfo;
    private LiveInfo liveInfo;
    @SerializedName(value = "module_name")
    private String moduleName;
    /**
     * isFreeForVip reads this as free only when it is exactly 1.
     */
    @SerializedName(value = "free_for_member")
    private int freeForMember;//是否为免费，0不免费 1免费  现在是判断是否是vip免费课程
    private long purchaseTime;
    private long updateTime;
    private long currentTime;//当前服务器时间

    private int praiseNum;

    private boolean praised;

    private String currentPlayUUID;//当前播放的UUID


    public DiscoverAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(DiscoverAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getFreeForMember() {
        return freeForMember;
    }

    public void setFreeForMember(int freeForMember) {
        this.freeForMember = freeForMember;
    }

    public String getInnerProductId() {
        return innerProductId;
    }

    public void setInnerProductId(String innerProductId) {
        this.innerProductId = innerProductId;
    }

    public LiveCourseInfo getLiveCourseInfo() {
        return liveCourseInfo;
    }

    public void setLiveCourseInfo(LiveCourseInfo liveCourseInfo) {
        this.liveCourseInfo = liveCourseInfo;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getMoney() {
        // Splits on a literal dot, escaped because split takes a regex, and drops the fraction
        // only when it is exactly "00": "12.00" becomes "12", while "12.50", "12.0" and "12" come
        // back unchanged. money must be non-null, since split is called on it directly.
        String priceS = money;
        String[] moneyArr = priceS.split("\\.");
        // Exactly two parts means exactly one dot; "1.2.00" splits into three parts and is
        // returned as stored.
        if (moneyArr != null && moneyArr.length == 2 && !TextUtils.isEmpty(moneyArr[1])) {
            if ("00".equals(moneyArr[1])) {
                priceS = moneyArr[0];
            }
        }
        return priceS;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyDiscount() {
        // Same trimming as getMoney, applied to moneyDiscount: "9.00" gives "9". moneyDiscount
        // must be non-null.
        String priceS = moneyDiscount;
        String[] moneyArr = priceS.split("\\.");
        if (moneyArr != null && moneyArr.length == 2 && !TextUtils.isEmpty(moneyArr[1])) {
            if ("00".equals(moneyArr[1])) {
                priceS = moneyArr[0];
            }
        }
        return priceS;
    }

    public boolean hasDiscount(){
        // Compares the untrimmed stored strings as exact text: "10.00" against "8.00" counts as a
        // discount and "10.00" against "10.00" does not. money must be non-null.
        return !money.equals(moneyDiscount);
    }

    public void setMoneyDiscount(String moneyDiscount) {
        this.moneyDiscount = moneyDiscount;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public String getCurrentPlayUUID() {
        return currentPlayUUID;
    }

    public void setCurrentPlayUUID(String currentPlayUUID) {
        this.currentPlayUUID = currentPlayUUID;
    }

    public boolean isFreeForVip() {
        // Only the value 1 counts; 0 or any other number means the course is not free for members.
        return freeForMember == 1;
    }

    public int getPriceTextRes(){
        // "coins" selects the coin price string; any other moneyType, null included, falls back to
        // the money price string. Calling equals on the literal keeps a null type from throwing.
        if("coins".equals(getMoneyType())){
            return R.string.radio_coin_price;
        }
        return R.string.radio_money_price;
    }

    @Override
    public int compareTo(LiveCourseDetail o) {
        // A null argument compares as equal here (0).
        if (o == null) {
            return 0;
        }

        // Start times are used only when both sides have liveInfo; if either lacks it, buyNum
        // decides instead. For example, buyNum 5 against 3 gives 1, so an ascending sort puts
        // fewer purchases first.
        if (liveInfo != null && o.getLiveInfo() != null) {
            // Ascending by getRealStartTime, giving exactly 1, 0 or -1.
            if (liveInfo.getRealStartTime() > o.getLiveInfo().getRealStartTime()) {
                return 1;
            } else if (liveInfo.getRealStartTime() == o.getLiveInfo().getRealStartTime()) {
                return 0;
            } else {
                return -1;
            }
        } else {
            if (getBuyNum() > o.getBuyNum()) {
                return 1;
            } else if (getBuyNum() == o.getBuyNum()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
