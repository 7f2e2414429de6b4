/*
 * Groups the three sections of a chapter read by Gson: core lessons, improvement practice and the
 * friends zone, each holding its own list of parts. Any section missing from the JSON stays null,
 * so a null check is needed before reading its parts.
 */
package com.evredor.Rest.Model.NewLearning;

import com.google.gson.annotations.SerializedName;

public class NewChapterWrapper {

    @SerializedName("coreLessons")
    private NewCoreLesson coreLessons;//核心课时的活动章节
    @SerializedName("improvement")
    private NewImprovement improvement;//提升练习的活动章节
    @SerializedName("friendsZone")
    private NewFriendZone friendsZone;

    public NewCoreLesson getCoreLessons() {
        return coreLessons;
    }

    public void setCoreLessons(NewCoreLesson coreLessons) {
        this.coreLessons = coreLessons;
    }

    public NewImprovement getImprovement() {
        return improvement;
    }

    public void setImprovement(NewImprovement improvement) {
        this.improvement = improvement;
    }

    public NewFriendZone getFriendsZone() {
        return friendsZone;
    }

    public void setFriendsZone(NewFriendZone friendsZone) {
        this.friendsZone = friendsZone;
    }
}
