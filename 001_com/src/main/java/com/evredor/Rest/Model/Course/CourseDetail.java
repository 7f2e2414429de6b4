package com.evredor.Rest.Model.Course;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Natural order is by purchase time, newest first; a null argument sorts after this object.
 */
public class CourseDetail implements Comparable<CourseDetail> {
    private int buyNum;// 购买数
    private String code;// 课程代码
    private int courseType;// 课程类型
    private MultiLanguageModel desc;
    private List<String> cover = new ArrayList<>();
    private List<String> flag = new ArrayList<>();//课程小图标
    private String lanCode = null;// 语言代码
    private long purchaseTime;// 购买日期
    private boolean rtl;// 阅读方向

    @SerializedName("subTitle")
    private MultiLanguageModel shortDesc;

    private MultiLanguageModel title;

    private String uuid;// 课程唯一标识


    public int getBuy_num() {
        return buyNum;
    }

    public void setBuy_num(int buy_num) {
        this.buyNum = buy_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourse_type() {
        return courseType;
    }

    public void setCourse_type(int course_type) {
        this.courseType = course_type;
    }

    /**
     * The first cover entry is the list cover and the last is the display cover; with one entry
     * both return the same URL, with none both return "".
     */
    public String getCover() {
        if (CommonUtils.isListValid(cover)) {
            return cover.get(0);
        } else {
            return "";
        }
    }

    public String getShowCover() {
        if (CommonUtils.isListValid(cover)) {
            return cover.get(cover.size() - 1);
        } else {
            return "";
        }
    }

    public void setCover(List<String> args) {
        cover = args;
    }

    /**
     * Throws NullPointerException when desc was never set, unlike getShortDesc, which returns "".
     */
    public String getDesc() {
        return desc.getSysLanged();
    }

    public void setDesc(MultiLanguageModel desc) {
        this.desc = desc;
    }

    /**
     * Uses the last flag entry; an empty or absent list gives "".
     */
    public String getFlag(){
        if (CommonUtils.isListValid(flag)){
            return flag.get(flag.size() - 1);
        }else {
            return "";
        }
    }

    public void setFlag(List<String> args) {
        flag = args;
    }


    public String getLan_code() {
        return lanCode;
    }

    public void setLan_code(String lan_code) {
        this.lanCode = lan_code;
    }

    public long getPurchase_time() {
        return purchaseTime;
    }

    public void setPurchase_time(long purchase_time) {
        this.purchaseTime = purchase_time;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public String getShortDesc() {
        if (shortDesc != null) {
            return shortDesc.getSysLanged();
        }else{
            return "";
        }
    }

    public void setShortDesc(MultiLanguageModel short_desc) {
        this.shortDesc = short_desc;
    }

    /**
     * Throws NullPointerException when title was never set.
     */
    public String getTitle() {
        return title.getSysLanged();
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int compareTo(CourseDetail another) {
        if (another == null) {
            return -1;
        }
        // Returning 1 when the other course was bought later puts later purchases first when
        // sorted, e.g. times 200 and 100 sort as 200, 100.
        if (another.getPurchase_time() > getPurchase_time()) {
            return 1;
        } else if (another.getPurchase_time() == getPurchase_time()) {
            return 0;
        } else {
            return -1;
        }
    }
}
