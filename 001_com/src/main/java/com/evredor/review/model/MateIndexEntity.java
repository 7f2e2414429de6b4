/*
 * Response model for an index page: a success flag and a data block that holds banners, search
 * words, channels and topics. The data block and its nested DTOs are Serializable, so they can
 * travel in an Intent or Bundle, while the outer envelope is not. No class here has setters, so
 * every field keeps its default of null, 0 or false until it is filled some other way, and any of
 * the lists may be null.
 */
package com.evredor.review.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.discovery.model.SearchWord;
import com.evredor.mate.entity.TopicsEntity;
import java.io.Serializable;
import java.util.List;

public class MateIndexEntity {
    private boolean success;
    private MateIndexEntity.DataDTO data;

    public boolean isSuccess() {
        return success;
    }

    public MateIndexEntity.DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private List<MateIndexEntity.DataDTO.BannersDTO> banners;
        private List<SearchWord> searchWords;
        private List<MateIndexEntity.DataDTO.ChannelsDTO> channels;
        private List<TopicsEntity> topics;

        public List<MateIndexEntity.DataDTO.BannersDTO> getBanners() {
            return banners;
        }

        public List<SearchWord> getSearchWords() {
            return searchWords;
        }

        public List<MateIndexEntity.DataDTO.ChannelsDTO> getChannels() {
            return channels;
        }

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        /**
         * One banner, made of an image address, a jump target, a type string and a name; all are
         * strings and all may be null.
         */
        public static class BannersDTO implements Serializable {
            private String image_url;
            private String type;
            private String jump_url;
            private String name;

            public String getImage_url() {
                return image_url;
            }

            public String getType() {
                return type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One channel, made of a uuid, a multi-language title and listOrder, an int that is 0 when
         * no value was given.
         */
        public static class ChannelsDTO implements Serializable {
            private String uuid;
            private int listOrder;
            private MultiLanguageModel title;

            public String getUuid() {
                return uuid;
            }

            public int getListOrder() {
                return listOrder;
            }

            public MultiLanguageModel getTitle() {
                return title;
            }
        }
    }
}
