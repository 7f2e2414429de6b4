/*
 * Holds one course module entry as a plain mutable bean: every field has a getter and setter that
 * read or replace it directly, with no validation or derived values.
 */
package com.evredor.bean;

public class AttendCourse {

    /**
     * String fields start as empty strings, so a fresh instance never returns null from them until
     * a setter stores null.
     */
    private String code = "";
    private String module_name = "";
    private String leader_user_id = "";
    /**
     * leader_info has no initializer and stays null until setLeader_info is called, so check it
     * before use.
     */
    private LeaderInfo leader_info;
    /**
     * finish_rate and status default to zero when never set.
     */
    private float finish_rate;
    private String flag = "";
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

    public LeaderInfo getLeader_info() {
        return leader_info;
    }

    public void setLeader_info(LeaderInfo leader_info) {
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
