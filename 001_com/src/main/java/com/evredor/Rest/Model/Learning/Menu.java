/*
 * Gson model holding the three course sections: core lessons, improvement and friends zone. None
 * of the fields has an initializer, so a section absent from the JSON stays null.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 课程参数类
 */

public class Menu {
    /**
     * Null when the JSON has no coreLessons key; callers must check before use.
     */
    @SerializedName("coreLessons")
    private CoreLessons coreLessons;

    @SerializedName("improvement")
    private Improvement improvement;

    @SerializedName("friendsZone")
    private FriendsZone friendsZone;

    public CoreLessons getCoreLessons() {
        return coreLessons;
    }

    public void setCoreLessons(CoreLessons coreLessons) {
        this.coreLessons = coreLessons;
    }

    public Improvement getImprovement() {
        return improvement;
    }

    public void setImprovement(Improvement improvement) {
        this.improvement = improvement;
    }

    public FriendsZone getFriendsZone() {
        return friendsZone;
    }

    public void setFriendsZone(FriendsZone friendsZone) {
        this.friendsZone = friendsZone;
    }
}
