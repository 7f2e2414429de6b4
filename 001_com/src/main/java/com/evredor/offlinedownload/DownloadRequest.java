/*
 * Describes one download: source URI, target folder, form code, user, course and chapter codes,
 * person index, type and MIME type. Because both constructors are private, outside code can only
 * create instances through the nested Builder. Values never set on the builder come out as empty
 * strings for the two codes, -1 for the two ints and null for everything else. Only the course and
 * chapter codes can change after build.
 */
package com.evredor.offlinedownload;

import com.evredor.DB.Mapping.User;

import java.io.File;

public class DownloadRequest {

    private String mUri;
    private File mFolder;
    private String formCode;
    private User user;
    private String courseCode;
    private String chapterCode;
    private int personIndex;
    private int type;
    private String mimeType;

    /**
     * Leaves every reference null and marks personIndex and type with -1, the same "not set" value
     * the Builder uses.
     */
    private DownloadRequest() {
        personIndex = -1;
        type = -1;
    }

    /**
     * Parameter order differs from field order: the two codes come first, then uri and folder.
     * build() depends on this order, and because several arguments are Strings, a swapped argument
     * would still compile.
     */
    private DownloadRequest(String courseCode, String chapterCode, String uri, File folder,
                            String formCode, User user, int personIndex, int type, String mimeType) {

        this.mUri = uri;
        this.mFolder = folder;
        this.formCode = formCode;
        this.courseCode = courseCode;
        this.chapterCode = chapterCode;
        this.user = user;
        this.personIndex = personIndex;
        this.type = type;
        this.mimeType = mimeType;
    }

    public String getUri() {
        return mUri;
    }

    public File getFolder() {
        return mFolder;
    }

    public String getFormCode() {
        return formCode;
    }

    public User getUser() {
        return user;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getPersonIndex() {
        return personIndex;
    }

    public int getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static class Builder {

        private String mUri;
        private File mFolder;
        private String formCode;
        private User user;
        /**
         * The codes default to "" rather than null, so a request built without them carries empty
         * strings. The ints default to -1, and fields without an initializer stay null.
         */
        private String courseCode = "";
        private String chapterCode = "";
        private int personIndex = -1;
        private int type = -1;
        private String mimeType;

        public Builder setUri(String uri) {
            this.mUri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.mFolder = folder;
            return this;
        }

        public Builder setFormCode(String formCode) {
            this.formCode = formCode;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        public Builder setCourseCode(String courseCode) {
            this.courseCode = courseCode;
            return this;
        }

        public Builder setChapterCode(String chapterCode) {
            this.chapterCode = chapterCode;
            return this;
        }

        public Builder setPersonIndex(int personIndex) {
            this.personIndex = personIndex;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setmimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several requests. Nothing is validated, so an unset uri or folder gives null
         * from the matching getter.
         */
        public DownloadRequest build() {
            DownloadRequest request = new DownloadRequest(
                    courseCode, chapterCode, mUri, mFolder, formCode, user, personIndex, type, mimeType);
            return request;
        }
    }

}
