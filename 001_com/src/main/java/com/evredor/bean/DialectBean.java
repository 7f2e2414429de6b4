/*
 * Holds one dialect module entry with the same fields as AttendCourse plus a can_apply int, each
 * read or replaced directly by its getter and setter.
 */
package com.evredor.bean;

public class DialectBean {
    /**
     * Strings start empty and numbers at zero, while leader_info has no initializer and is null
     * until set.
     */
    private String code = "";
    private String module_name = "";
    private String leader_user_id = "";
    private LeaderInfo leader_info;
    private float finish_rate;
    private String flag = "";
    /**
     * can_apply is kept as an int, not a boolean, and defaults to zero.
     */
    private int can_apply;
    private String province_icon = "";
    private int status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getLeader_user_id() {
        return leader_user_id;
    }

    public void setLeader_user_id(String leader_user_id) {
        this.leader_user_id = leader_user_id;
    }

    /**
     * Accessors for leader_info are spelled Leader_Info with a capital I, unlike the field and
     * AttendCourse's getLeader_info, so code matching accessor names must use this spelling.
     */
    public LeaderInfo getLeader_Info() {
        return leader_info;
    }

    public void setLeader_Info(LeaderInfo leader_info) {
        this.leader_info = leader_info;
    }

    public float getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(float finish_rate) {
        this.finish_rate = finish_rate;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCan_apply() {
        return can_apply;
    }

    public void setCan_apply(int can_apply) {
        this.can_apply = can_apply;
    }

    public String getProvince_icon() {
        return province_icon;
    }

    public void setProvince_icon(String province_icon) {
        this.province_icon = province_icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
