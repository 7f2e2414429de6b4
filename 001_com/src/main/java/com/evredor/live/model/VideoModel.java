/*
 * Holds one video's data in public fields (appid, fileid, URLs, duration, title, placeholder
 * image) plus a list of titled VideoPlayerURL entries; every field starts as null or 0.
 */
package com.evredor.live.model;

import java.util.List;

public class VideoModel {
    public int appid;
    public String fileid;
    public String videoURL;
    public int duration;
    public String title;
    public String placeholderImage;
    public List<VideoPlayerURL> multiVideoURLs;

    public static class VideoPlayerURL {
        public String title;
        public String url;

        public VideoPlayerURL() {

        }

        public VideoPlayerURL(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public String toString() {
            // A null title or url prints as null inside the quotes.
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
