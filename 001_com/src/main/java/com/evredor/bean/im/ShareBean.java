/*
 * Mutable record of one shared item, combining an int type with identifying strings (card id,
 * code, reading id) and display strings (title, content, image URL, comment). Callers fill it
 * through setters and read it back through getters; no field depends on another, so any subset may
 * be set and the rest remain null or 0.
 */
package com.evredor.bean.im;

public class ShareBean {
    /**
     * No range is enforced here; what each value means is left to the callers.
     */
    private int type;
    private String cardId;
    private String code;
    private String comment;
    private String content;
    private String imageurl;
    private String readingId;
    private String title;

    public void setType(int type) {
        this.type = type;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCode() {
        return code;
    }

    public String getReadingId() {
        return readingId;
    }

    public String getComment() {
        return comment;
    }
}
