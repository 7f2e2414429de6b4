/*
 * Describes one ranking: a type and a key string, a name entry, the UserCourseModel entries it
 * lists and its BannerBean banners, each reachable through a getter and setter.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.Rest.Model.LanguageEntry;

import java.util.ArrayList;
import java.util.List;

public class RankModel {
    /**
     * The string and list fields start as empty values, so their getters return non-null results
     * until a setter passes null; rank_name alone starts null.
     */
    private String rank_type = "";
    private LanguageEntry rank_name;
    private String rank_key = "";
    private List<UserCourseModel> lists = new ArrayList<>();
    private List<BannerBean> banner = new ArrayList<>();

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    public String getRank_name() {
        // Returns an empty string when no name entry is set, otherwise the entry's getSysLanged
        // result, so the getter yields a String while the setter takes a LanguageEntry.
        return rank_name == null ? "" : rank_name.getSysLanged();
    }

    public void setRank_name(LanguageEntry rank_name) {
        this.rank_name = rank_name;
    }

    public String getRank_key() {
        return rank_key;
    }

    public void setRank_key(String rank_key) {
        this.rank_key = rank_key;
    }

    public List<UserCourseModel> getLists() {
        return lists;
    }

    public void setLists(List<UserCourseModel> lists) {
        this.lists = lists;
    }
}
