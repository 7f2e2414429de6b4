/*
 * Holds a ranked-course response: a list of banners, each a string-to-string map, a list of
 * RankModel rankings and a success flag, each with a plain getter and setter.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankCourseWrapper {
    /**
     * Both lists start empty, so the getters return a non-null list unless a setter has stored
     * null; a setter replaces the list reference rather than copying entries.
     */
    private List<Map<String, String>> banners = new ArrayList<>();
    private ArrayList<RankModel> rank_courses = new ArrayList<>();
    private boolean success;

    public List<Map<String, String>> getBanners() {
        return banners;
    }

    public void setBanners(List<Map<String, String>> banners) {
        this.banners = banners;
    }

    public ArrayList<RankModel> getRank_courses() {
        return rank_courses;
    }

    public void setRank_courses(ArrayList<RankModel> rank_courses) {
        this.rank_courses = rank_courses;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
