/*
 * Holds content locations and versions for a course structure: two URL strings, a hash, image and
 * sound version numbers, level, chapter and core part counts, and a success flag, each set and
 * read directly.
 */
package com.evredor.bean;

public class CourseStructureInfo {

    /**
     * The string fields have no initializer and are null until set, unlike the empty-string
     * defaults of CurrentCourse.ContentInfo.
     */
    private String assets_url;
    private String content_url;
    private String hash;
    /**
     * Version and count fields default to zero when never set.
     */
    private int image_version;
    private int sound_version;
    private int level_num;
    private int chapter_num;
    private int core_parts;
    /**
     * success starts false, so an instance that is never filled reads as unsuccessful.
     */
    private boolean success;

    public String getAssets_url() {
        return assets_url;
    }

    public void setAssets_url(String assets_url) {
        this.assets_url = assets_url;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getImage_version() {
        return image_version;
    }

    public void setImage_version(int image_version) {
        this.image_version = image_version;
    }

    public int getSound_version() {
        return sound_version;
    }

    public void setSound_version(int sound_version) {
        this.sound_version = sound_version;
    }

    public int getLevel_num() {
        return level_num;
    }

    public void setLevel_num(int level_num) {
        this.level_num = level_num;
    }

    public int getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(int chapter_num) {
        this.chapter_num = chapter_num;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCore_parts() {
        return core_parts;
    }

    public void setCore_parts(int core_parts) {
        this.core_parts = core_parts;
    }
}
