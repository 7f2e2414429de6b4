/*
 * Wraps one ApplyBean describing an application: photo, nickname, phonenumber, education,
 * description and advantage texts, a sound_url with its sound_time, a created_time and a female
 * flag. Everything is read-only here and defaults to null or false when absent.
 */
package com.evredor.bean.developer;

public class MapApplyWrapper {
    private MapApplyWrapper.ApplyBean apply;

    public MapApplyWrapper.ApplyBean getApply() {
        return apply;
    }

    public static class ApplyBean {
        private String photo;
        private String nickname;
        private String phonenumber;
        /**
         * Defaults to false, so a missing value reads the same as an explicit false.
         */
        private boolean female;
        /**
         * Kept as a string, like sound_time, so any arithmetic on it needs parsing first.
         */
        private String created_time;
        private String sound_time;
        private String sound_url;
        private String education;
        private String description;
        private String advantage;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public boolean isFemale() {
            return female;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getSound_time() {
            return sound_time;
        }

        public String getSound_url() {
            return sound_url;
        }

        public String getEducation() {
            return education;
        }

        public String getDescription() {
            return description;
        }

        public String getAdvantage() {
            return advantage;
        }
    }
}
