package com.evredor.course.model.talk;

import java.util.List;

/**
 * Recommendation reply whose data field is another RecommendInfoBean. The suggestion and talkers
 * may therefore sit one level down under getData().
 */
public class RecommendInfoBean {
    private RecommendInfoBean data;
    private RecommendInfoBean.SuggestInfoBean suggest;
    private List<TalkerInfoBean> talkers;

    public RecommendInfoBean getData() {
        return data;
    }

    public RecommendInfoBean.SuggestInfoBean getSuggest() {
        return suggest;
    }

    public List<TalkerInfoBean> getTalkers() {
        return talkers;
    }

    /**
     * Suggested host profile, with the follow state and an id string.
     */
    public static class SuggestInfoBean {
        private String photo;
        private String nickname;
        private String introduction;
        private String school;
        private String language;
        private String herald;
        private String roomName;
        private boolean followed;
        private String zbUsersId;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getSchool() {
            return school;
        }

        public String getLanguage() {
            return language;
        }

        public String getHerald() {
            return herald;
        }

        public String getRoomName() {
            return roomName;
        }

        /**
         * Named hasFollowed, not isFollowed, so JavaBeans-style introspection does not list it as
         * a property.
         */
        public boolean hasFollowed() {
            return followed;
        }

        public String getZbUsersId() {
            return zbUsersId;
        }
    }
}
