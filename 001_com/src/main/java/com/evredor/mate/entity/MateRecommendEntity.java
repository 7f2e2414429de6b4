/*
 * Recommendation response: a success flag and a data object whose list holds one ListDTO per
 * entry. An entry carries display fields, price fields, an AuthorDTO and a ContentInfoDTO with the
 * playable media. A few fields have setters (playPower, title, description, and media_url and uuid
 * in ContentInfoDTO), so code can change an entry after it is loaded; every holder of that same
 * object sees the change.
 */
package com.evredor.mate.entity;

import java.io.Serializable;
import java.util.List;

public class MateRecommendEntity {
    private MateRecommendEntity.DataDTO data;
    private boolean success;

    public MateRecommendEntity.DataDTO getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private List<MateRecommendEntity.DataDTO.ListDTO> list;

        public List<MateRecommendEntity.DataDTO.ListDTO> getList() {
            return list;
        }

        /**
         * Serializing a ListDTO also writes its author and content_info, so AuthorDTO and
         * ContentInfoDTO must stay Serializable too, or a non-null one throws
         * NotSerializableException.
         */
        public static class ListDTO implements Serializable {
            /**
             * The getter name isIs_album follows this field name.
             */
            private boolean is_album;
            private String cover;
            private String title;
            private MateRecommendEntity.DataDTO.ListDTO.AuthorDTO author;
            private ContentInfoDTO content_info;
            private int course_type;
            private String code;
            /**
             * A String, not a number, so any arithmetic or sorting on it needs parsing first.
             */
            private String play_count;
            private String money_type;
            /**
             * money_discount and money are doubles with money_type as a separate string; nothing
             * here relates the three, so a price shown to users is worked out by the caller.
             */
            private double money_discount;
            private double money;
            private String description;
            private boolean is_free_for_member;
            private String lan_code;
            /**
             * Has a setter and is false until set, so code can grant or revoke playing per entry.
             */
            private boolean playPower;
            /**
             * 0 when the value is missing.
             */
            private long update_time_unix;

            public boolean isIs_album() {
                return is_album;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public MateRecommendEntity.DataDTO.ListDTO.AuthorDTO getAuthor() {
                return author;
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

            public String getMoney_type() {
                return money_type;
            }

            public double getMoney_discount() {
                return money_discount;
            }

            public double getMoney() {
                return money;
            }

            public String getDescription() {
                return description;
            }

            public boolean isIs_free_for_member() {
                return is_free_for_member;
            }

            public String getLan_code() {
                return lan_code;
            }

            public boolean isPlayPower() {
                return playPower;
            }

            public void setPlayPower(boolean playPower) {
                this.playPower = playPower;
            }

            public long getUpdate_time_unix() {
                return update_time_unix;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * album_num is a String, like play_count.
             */
            public static class AuthorDTO implements Serializable {
                private String nickname;
                private String photo;
                private String album_num;

                public String getNickname() {
                    return nickname;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getAlbum_num() {
                    return album_num;
                }
            }

            /**
             * Repeats the media fields of MateAlbumCotentEntity's ContentsDTO and adds
             * course_code. The two are unrelated classes, so moving between them means copying
             * each field.
             */
            public static class ContentInfoDTO implements Serializable {
                private long media_time;
                private String media_url;
                private String cover_url;
                private String uuid;
                private String course_code;

                public long getMedia_time() {
                    return media_time;
                }

                public String getMedia_url() {
                    return media_url;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getUuid() {
                    return uuid;
                }

                /**
                 * media_url and uuid can be replaced here, which changes what plays for this entry
                 * without touching the rest of ListDTO.
                 */
                public void setMedia_url(String media_url) {
                    this.media_url = media_url;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public String getCourse_code() {
                    return course_code;
                }
            }
        }
    }
}
