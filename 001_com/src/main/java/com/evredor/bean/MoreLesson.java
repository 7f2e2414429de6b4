/*
 * One page of course listings. getPage gives the page number and getCourses the Courses entries,
 * each with a code, type, cover, module name, author, purchase count and price.
 */
package com.evredor.bean;

import java.util.List;

public class MoreLesson {
    private int page;
    private List<MoreLesson.Courses> courses;

    public int getPage() {
        return page;
    }

    public List<MoreLesson.Courses> getCourses() {
        return courses;
    }

    public static class Courses {
        private String code;
        private int course_type;
        private String cover;
        private String module_name;
        /**
         * Only the author's nickname is kept, so getAuthor_info().getNickname() needs a null check
         * at both steps.
         */
        private MoreLesson.Courses.Author_infoBean author_info;
        /**
         * buy_num is a String while money is an int, so any numeric use of the purchase count
         * needs parsing first.
         */
        private String buy_num;
        private int money;
        /**
         * money_type is stored apart from money, so the int amount has no unit without it.
         */
        private String money_type;

        public String getCode() {
            return code;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getCover() {
            return cover;
        }

        public String getModule_name() {
            return module_name;
        }

        public MoreLesson.Courses.Author_infoBean getAuthor_info() {
            return author_info;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public int getMoney() {
            return money;
        }

        public String getMoney_type() {
            return money_type;
        }

        public static class Author_infoBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
