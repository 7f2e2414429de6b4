/*
 * Holds one recorded item: text content with its translation, an image, a list position, the code
 * and rid identifiers, and two sound references, each with its own duration. There is no
 * constructor and no checks, so values start as null, 0 or 0.0 until a setter runs.
 */
package com.evredor.bean.course;

public class RecordsBean {

    /**
     * sound_time is a double while record_sound_time is an int, so the two durations do not have
     * the same precision, and comparing them needs a conversion.
     */
    private double sound_time;
    private String code;
    /**
     * record_sound_url and sound_url are separate references; setting one leaves the other
     * unchanged.
     */
    private String record_sound_url;
    private String rid;
    private String content;
    private String content_trs;
    private int record_sound_time;
    private String sound_url;
    private String image;
    /**
     * Defaults to 0, so if items are sorted ascending, any item never given an order lands with
     * the others at the front.
     */
    private int list_order;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_trs() {
        return content_trs;
    }

    public void setContent_trs(String content_trs) {
        this.content_trs = content_trs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public int getRecord_sound_time() {
        return record_sound_time;
    }

    public void setRecord_sound_time(int record_sound_time) {
        this.record_sound_time = record_sound_time;
    }

    public String getRecord_sound_url() {
        return record_sound_url;
    }

    public void setRecord_sound_url(String record_sound_url) {
        this.record_sound_url = record_sound_url;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public double getSound_time() {
        return sound_time;
    }

    public void setSound_time(double sound_time) {
        this.sound_time = sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }
}
