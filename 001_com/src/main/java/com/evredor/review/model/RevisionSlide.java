/*
 * Gson-mapped model of one revision slide. It holds identifiers tying it to a chapter, a level and
 * a parent content, a content model and type, the list of forms it contains, and optionally the
 * form answered wrongly. String fields default to empty strings and the form list to an empty
 * list, so a JSON key that is absent leaves them non-null, while wrongContent stays null. Because
 * the class implements Serializable, Java serialization succeeds only if the RevisionForm objects
 * it holds are serializable too.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RevisionSlide implements Serializable {
    @SerializedName("chapter_uuid")
    private String chapterUUID = "";
    @SerializedName("content_model")
    private String contentModel = "";
    @SerializedName("content_parent_uuid")
    private String contentParentUUID = "";
    /**
     * JSON content_type lands in slideType, so the field name differs from the key.
     */
    @SerializedName("content_type")
    private String slideType = "";
    @SerializedName("content_uuid")
    private String contentUUID = "";
    /**
     * id and contents have no annotation and map to JSON keys of the same name.
     */
    private String id = "";
    @SerializedName("level_uuid")
    private String levelUUID = "";
    private List<RevisionForm> contents = new ArrayList<>();
    /** In the wrong-answer lists: the form of this slide that was answered wrongly. */
    @SerializedName("wrong_content")
    private RevisionForm wrongContent;

    public String getChapterUUID() {
        return chapterUUID;
    }

    public void setChapterUUID(String chapterUUID) {
        this.chapterUUID = chapterUUID;
    }

    public String getContentModel() {
        return contentModel;
    }

    public void setContentModel(String contentModel) {
        this.contentModel = contentModel;
    }

    public String getContentParentUUID() {
        return contentParentUUID;
    }

    public void setContentParentUUID(String contentParentUUID) {
        this.contentParentUUID = contentParentUUID;
    }

    public String getSlideType() {
        return slideType;
    }

    public void setSlideType(String slideType) {
        this.slideType = slideType;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevelUUID() {
        return levelUUID;
    }

    public void setLevelUUID(String levelUUID) {
        this.levelUUID = levelUUID;
    }

    public List<RevisionForm> getContents() {
        return contents;
    }

    public void setContents(List<RevisionForm> contents) {
        this.contents = contents;
    }

    /**
     * The class has no setter for this field, so it is filled only by deserialising wrong_content;
     * otherwise it stays null.
     */
    public RevisionForm getWrongContent() {
        return wrongContent;
    }
}
