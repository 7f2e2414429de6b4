/*
 * Serializable holder for one discover response: channels, banners and live courses, together with
 * the paging values offset and pageSize. All three lists start as empty ArrayLists, so the getters
 * return a usable list until a setter replaces it, possibly with null.
 */
package com.evredor.discovery.model;

import com.evredor.live.model.LiveCourseDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoverData implements Serializable {

    private List<Category> channels = new ArrayList<>();

    private List<DiscoverBanner> banners = new ArrayList<>();

    private List<LiveCourseDetail> courses = new ArrayList<>();

    /**
     * offset and pageSize default to 0, and nothing in this class derives them; they hold only
     * what a setter stores.
     */
    private int offset;

    private int pageSize;


    public List<Category> getChannels() {
        return channels;
    }

    public void setChannels(List<Category> channels) {
        this.channels = channels;
    }

    public List<DiscoverBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<DiscoverBanner> banners) {
        this.banners = banners;
    }

    public List<LiveCourseDetail> getCourses() {
        return courses;
    }

    public void setCourses(List<LiveCourseDetail> courses) {
        this.courses = courses;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
