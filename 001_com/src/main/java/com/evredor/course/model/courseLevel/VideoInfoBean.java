/*
 * Describes one video item: a title, a desc, its length in video_time, a cover_url and a
 * VideoUrlBean with the stream addresses. The accessors read and replace fields without checks.
 */
package com.evredor.course.model.courseLevel;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {

    /**
     * "title": "视频1",
     * "desc": "视频1",
     * "video_time": 60,
     * "video": {
     * }
     */

    private String title;
    private String desc;
    /**
     * Held as float, so a whole value such as the sample's 60 reads back as 60.0, and it defaults
     * to 0 when never set.
     */
    private float video_time;
    private String cover_url;
    private VideoUrlBean video;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public VideoUrlBean getVideo() {
        return video;
    }

    public void setVideo(VideoUrlBean video) {
        this.video = video;
    }

    public float getVideo_time() {
        return video_time;
    }

    public void setVideo_time(float video_time) {
        this.video_time = video_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

}
