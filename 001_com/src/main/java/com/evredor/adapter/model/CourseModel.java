package com.evredor.adapter.model;

public class CourseModel {
    private String code;
    private String name;
    private String flag;
    private long buy_num;
    private int money;
    private String money_type;
    private int course_type;
    private String module_name;
    private CourseModel.Author_infoBean author_info;
    private int cards_count;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public long getBuy_num() {
        return buy_num;
    }

    public int getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getModule_name() {
        return module_name;
    }

    public CourseModel.Author_infoBean getAuthor_info() {
        return author_info;
    }

    public int getCards_count() {
        return cards_count;
    }

    public static class Author_infoBean {
        private String nickname;
        private int passed_authen;

        public String getNickname() {
            return nickname;
        }

        public int getPassed_authen() {
            return passed_authen;
        }
    }
}
