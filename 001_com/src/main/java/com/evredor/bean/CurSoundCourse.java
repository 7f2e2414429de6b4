package com.evredor.bean;

/**
 * Unlike the other beans, most fields have setters, so instances can be built and changed in code.
 */
public class CurSoundCourse {
    private String code;
    /**
     * buy_num is an int; copying from CourseBean's long or MoreLesson's String needs a conversion,
     * and a long above 2,147,483,647 won't fit.
     */
    private int buy_num;
    private int card_num;
    private String flag;
    private String module_name;
    private String nickName;
    private String user_id;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFlag() {
        return flag;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public int getCard_num() {
        return card_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
