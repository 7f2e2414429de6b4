/*
 * Mutable time slot record: schedule id, start time, teaching date, a selected flag and a
 * timeSlice label string.
 */
package com.evredor.bean.wal;

public class Schedule {
    /**
     * Has a getter but no setter, so it is the one field callers cannot change.
     */
    private String schedule_id;
    private long start_time;
    private long tech_date;
    /**
     * Selection state lives on each object; setSelected does not clear other slots.
     */
    private boolean selected;
    private String timeSlice;

    public String getSchedule_id() {
        return schedule_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getTech_date() {
        return tech_date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTech_date(long tech_date) {
        this.tech_date = tech_date;
    }

    public void setTimeSlice(String timeSlice) {
        this.timeSlice = timeSlice;
    }

    public String getTimeSlice() {
        return timeSlice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
