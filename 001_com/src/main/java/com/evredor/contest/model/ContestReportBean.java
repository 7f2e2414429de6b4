/*
 * Report to send about a work: content, an int source, a type, the user id, a long work id, a
 * description and image paths. It has setters only. The images list is stored as given, without
 * copying.
 */
package com.evredor.contest.model;

import java.util.List;

public class ContestReportBean {
    private String content;
    private int source;
    private String type;
    private String userId;
    private long worksId;
    private String description;
    private List<String> images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
