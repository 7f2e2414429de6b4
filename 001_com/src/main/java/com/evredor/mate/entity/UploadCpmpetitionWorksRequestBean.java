/*
 * Request body for uploading competition work. It is set only through its constructor: title,
 * text, cover path, video URL, location, a String duration, user id, languages, and source video
 * size in ints.
 */
package com.evredor.mate.entity;

import java.util.List;

public class UploadCpmpetitionWorksRequestBean {
    private String title;
    private String content;
    private String coverPath;
    private String videoUrl;
    private String locationInfo;
    private String duration;
    private String userId;
    private List<String> languages;
    private int srcVideoWidth;
    private int srcVideoHeight;

    /**
     * Seven string arguments come in a row, so a swapped pair still compiles.
     */
    public UploadCpmpetitionWorksRequestBean(String title, String content, String coverPath, String videoUrl, String locationInfo, String duration, String userId, List<String> languages, int srcVideoWidth, int srcVideoHeight) {
        this.title = title;
        this.content = content;
        this.coverPath = coverPath;
        this.videoUrl = videoUrl;
        this.locationInfo = locationInfo;
        this.duration = duration;
        this.userId = userId;
        // Stores the caller's list reference, so later edits to that list show up in this body.
        this.languages = languages;
        this.srcVideoWidth = srcVideoWidth;
        this.srcVideoHeight = srcVideoHeight;
    }
}
