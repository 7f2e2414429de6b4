/*
 * Describes one user course: codes, image strings, counters, a language-specific name, author info
 * and update info. It has no SerializedName annotations, so any mapping by field name, such as
 * Gson's default, needs JSON keys spelled exactly like the fields, underscores included.
 */
package com.evredor.Rest.Model.Store;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.User.AuthorInfo;

public class UserCourse {

    /**
     * String fields start empty and int fields at zero, so unset values read back as an empty
     * string or 0 rather than null.
     */
    private String lan_code = "";
    private String code = "";
    private String cover = "";
    private String flag = "";
    private String module_name = "";
    /**
     * Counters are plain ints with no range checks; the setters accept any value, negatives
     * included.
     */
    private int play_count = 0;
    private int buy_num = 0;
    private boolean lan_right_align = false;
    /**
     * name, author_info and update_info have no initializer and stay null until set, so callers
     * must check them before calling into them.
     */
    private LanguageEntry name;
    private AuthorInfo author_info;
    private int course_type = 0;
    private CourseUpdateInfo update_info;

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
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

    public boolean isLan_right_align() {
        return lan_right_align;
    }

    public void setLan_right_align(boolean lan_right_align) {
        this.lan_right_align = lan_right_align;
    }

    public LanguageEntry getName() {
        return name;
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public CourseUpdateInfo getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(CourseUpdateInfo update_info) {
        this.update_info = update_info;
    }
}
