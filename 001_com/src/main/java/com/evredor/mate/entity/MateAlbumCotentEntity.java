/*
 * Album contents response: a success flag and a data object whose contents list holds one
 * ContentsDTO per item, with its media URL, uuid, title, description, cover URL and media time.
 */
package com.evredor.mate.entity;

import java.io.Serializable;
import java.util.List;

public class MateAlbumCotentEntity {
    private boolean success;
    private MateAlbumCotentEntity.DataDTO data;

    public boolean isSuccess() {
        return success;
    }

    public MateAlbumCotentEntity.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<MateAlbumCotentEntity.DataDTO.ContentsDTO> contents;

        public List<MateAlbumCotentEntity.DataDTO.ContentsDTO> getContents() {
            return contents;
        }

        /**
         * Static and Serializable with only String, boolean and long fields, so an item serializes
         * on its own without the outer objects, which are not Serializable.
         */
        public static class ContentsDTO implements Serializable {
            private String media_url;
            private String uuid;
            /**
             * The only field with a setter. It is false until set, so a list can mark the one item
             * currently playing.
             */
            private boolean playing;
            private String title;
            private String description;
            private String cover_url;
            private long media_time;

            public String getMedia_url() {
                return media_url;
            }

            public String getUuid() {
                return uuid;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }

            public boolean isPlaying() {
                return playing;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_url() {
                return cover_url;
            }

            public long getMedia_time() {
                return media_time;
            }
        }
    }
}
