/*
 * Mutable record of one chapter entry, combining display strings (cover, chapter name,
 * description, code), slot data (schedule id, time, price), an int view type and two flags, each
 * set and read through plain accessors.
 */
package com.evredor.bean.wal;

public class WalSelectedChapter {
    /**
     * hasChapterSelected and selected are set independently; nothing here keeps them consistent,
     * so callers must update both when a choice changes.
     */
    private boolean hasChapterSelected;
    private boolean selected;
    private String cover;
    private String chapterName;
    private String description;
    private String chapterCode;
    private String scheduleId;
    /**
     * viewType has a getter but no setter, so no code in this class moves it off 0.
     */
    private int viewType;
    private long time;
    /**
     * price is an int and time a long, matching WalSelectedAppointment, so values copy between the
     * two without conversion.
     */
    private int price;

    public boolean isHasChapterSelected() {
        return hasChapterSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public void setHasChapterSelected(boolean hasChapterSelected) {
        this.hasChapterSelected = hasChapterSelected;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getViewType() {
        return viewType;
    }

    public long getTime() {
        return time;
    }

    public int getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getDescription() {
        return description;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
