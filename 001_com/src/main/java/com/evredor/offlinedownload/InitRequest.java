/*
 * Carries the user, course and chapter for one initialization job. It is filled through the nested
 * Builder and read back through getters. InitTaskManager.start takes the chapter from it to label
 * observer notifications. Any value never set on the builder comes back as null.
 */
package com.evredor.offlinedownload;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;

public class InitRequest {

    private Course course;
    private Chapter chapter;
    private User user;

    private InitRequest(){}

    private InitRequest(User user, Course course, Chapter chapter) {
        this.user = user;
        this.course = course;
        this.chapter = chapter;
    }

    public Course getCourse() {
        return course;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public User getUser() {
        return user;
    }

    public static class Builder {
        private Course course;
        private Chapter chapter;
        private User user;

        public Builder() {
        }

        public Builder setCourse(Course course) {
            this.course = course;
            return this;
        }

        public Builder setChapter(Chapter chapter) {
            this.chapter = chapter;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        /**
         * Passes the values on without checks, so a null chapter reaches InitTaskManager as is.
         */
        public InitRequest build() {
            return new InitRequest(user, course, chapter);
        }
    }
}
