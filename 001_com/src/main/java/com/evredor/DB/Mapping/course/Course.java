/*
 * Holds one course row stored through Sugar ORM's SugarRecord base class, with plain getters and
 * setters over its fields. Most string fields start as empty strings rather than null, so readers
 * get "" until a setter stores something else. Equality and hashing look only at code, so
 * instances that share a code count as the same course in sets and maps, whatever their other
 * fields hold. Download state is kept as a string and read as a boolean through hasDownloaded.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class Course extends SugarRecord<Course> {

    private String code = "";
    private String course = "";
    private String title = "";
    private String flag = "";
    private String user = "";
    private String lan_code = "";
    /**
     * Kept as a string flag rather than a boolean; hasDownloaded treats only the exact value "1"
     * as downloaded, so "0", any other text or null all read as not downloaded.
     */
    private String downloaded = "0";
    private int courseType = 0;
    private boolean hasPurchased;
    private boolean overDue;
    private int levelCount;
    private int lastLearnTime;
    private boolean rtl;
    private long updateTime;
    private String description = ""; // 课程简介
    private String cover = ""; // 课程封面
    private int buyNum; // 购买人数

    public Course() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain Course, even when the codes match.
        if (o == null || getClass() != o.getClass()) return false;

        Course course = (Course) o;

        // Only code decides equality; title, user, lan_code and the rest are ignored, so two rows
        // with the same code but different users are still equal.
        return code.equals(course.code);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, which keeps the equals/hashCode contract;
        // a null code hashes to 0.
        return code != null ? code.hashCode() : 0;
    }

    public String getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public boolean isHasPurchased() {
        return hasPurchased;
    }

    public void setHasPurchased(boolean hasPurchased) {
        this.hasPurchased = hasPurchased;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    /**
     * Example: after setDownloaded("1") this returns true, while the default "0" returns false.
     */
    public boolean hasDownloaded() {
        return "1".equals(downloaded);
    }

    public int getLastLearnTime() {
        return lastLearnTime;
    }

    public void setLastLearnTime(int lastLearnTime) {
        this.lastLearnTime = lastLearnTime;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
