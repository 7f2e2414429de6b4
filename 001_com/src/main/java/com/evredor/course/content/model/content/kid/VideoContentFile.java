package com.evredor.course.content.model.content.kid;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.DB.Mapping.user.User;

/**
 * One video of a kid part, read from the course content JSON; paths are relative to the course
 * assets url.
 */
public class VideoContentFile implements Comparable<VideoContentFile> {

    @SerializedName("list_order")
    private int listOrder;
    private String image;
    private String video;
    private String type;
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    /** Orders by listOrder; a null argument sorts after this file. */
    @Override
    public int compareTo(VideoContentFile o) {
        if (null == o) {
            return -1;
        }
        // Videos sort ascending by listOrder, and equal values compare as 0.
        if (listOrder > o.listOrder) {
            return 1;
        } else if (listOrder == o.listOrder) {
            return 0;
        }
        return -1;
    }

    /** Builds the Video record stored for this file. */
    public Video geVideo(User user, String courseAssets, String courseCode, String partCode, String slideCode) {
        Video v = new Video();
        v.setUserId(user.getUserId());
        v.setCourseCode(courseCode);
        v.setPartCode(partCode);
        v.setType(type);
        // The path is appended to courseAssets with no separator added.
        v.setContent(courseAssets + video);
        v.setCover(courseAssets + image);
        return v;
    }
}
