package com.evredor.component.upload;

/**
 * A feedback to upload: the picture (a local path), the chosen tags, the words and the uuid of
 * the content it is about.
 */
public class UploadImageModel {

    /**
     * Fields start as empty strings, but the setters store whatever they are given, null included.
     */
    private String uuid = "";
    private String tags = "";
    private String desc = "";
    private String imagePath = "";

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
