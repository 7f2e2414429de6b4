package com.evredor.review.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;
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

        public static class ChannelsDTO {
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
