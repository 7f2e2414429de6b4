package com.evredor.mate.entity;

import com.evredor.course.model.CourseContentData;
import java.io.Serializable;
import java.util.List;

public class MateRecommendEntity {
    private CourseContentData data;
    private boolean success;

    public CourseContentData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<Object> banners;
        private List<Object> searchWords;
        private List<Object> channels;
        private List<Object> topics;

        public List<Object> getBanners() {
            return banners;
        }

        public List<Object> getSearchWords() {
            return searchWords;
        }

        public List<Object> getChannels() {
            return channels;
        }

        public List<Object> getTopics() {
            return topics;
        }

        public static class BannersDTO {
        }

        public static class ChannelsDTO {
        }

        public static class ListDTO implements Serializable {
            private boolean is_album;
            private List<String> cover;
            private String title;
            private ContentInfoDTO content_info;
            private int course_type;
            private String code;
            private String play_count;
            private MateRecommendEntity.DataDTO.ListDTO.AuthorDTO author;
            private String money_type;
            private String money_discount;
            private String money;
            private String description;
            private boolean playPower;
            private boolean is_free_for_member;
            private Object update_time_unix;

            public boolean isIs_album() {
                return is_album;
            }

            public List<String> getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public ContentInfoDTO getContent_info() {
                return content_info;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getCode() {
                return code;
            }

            public String getPlay_count() {
                return play_count;
            }

            public MateRecommendEntity.DataDTO.ListDTO.AuthorDTO getAuthor() {
                return author;
            }

            public String getMoney_type() {
                return money_type;
            }

            public String getMoney_discount() {
                return money_discount;
            }

            public String getMoney() {
                return money;
            }

            public String getDescription() {
                return description;
            }

            public boolean isPlayPower() {
                return playPower;
            }

            public void setPlayPower(boolean playPower) {
                this.playPower = playPower;
            }

            public boolean isIs_free_for_member() {
                return is_free_for_member;
            }

            public Object getUpdate_time_unix() {
                return update_time_unix;
            }

            public static class AuthorDTO implements Serializable {
                private String nickname;
                private String photo;

                public String getNickname() {
                    return nickname;
                }

                public String getPhoto() {
                    return photo;
                }
            }

            public static class ContentInfoDTO implements Serializable {
                private double media_time;
                private String media_url;

                public double getMedia_time() {
                    return media_time;
                }

                public String getMedia_url() {
                    return media_url;
                }
            }
        }
    }
}
