/*
 * Groups one feed item's FeedInfo with its comments, its topics, a second topic list called
 * smallToptopics, and a canShowTopFlag switch that starts false. The three lists start empty, so
 * their getters return non-null lists unless a setter stores null. Because the class is
 * Serializable, the whole group can be written as one object, but this works at runtime only if
 * the objects held in its fields are serializable too.
 */
package com.evredor.bean.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dynamic implements Serializable {
    private List<FeedComment> comments = new ArrayList<>();
    private FeedInfo info;
    private List<FeedTopic> topics = new ArrayList<>();
    private List<FeedTopic> smallToptopics = new ArrayList<>();
    private boolean canShowTopFlag = false;

    public List<FeedComment> getComments() {
        return comments;
    }

    public void setComments(List<FeedComment> comments) {
        this.comments = comments;
    }

    public FeedInfo getInfo() {
        return info;
    }

    public void setInfo(FeedInfo info) {
        this.info = info;
    }

    public List<FeedTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<FeedTopic> topics) {
        this.topics = topics;
    }


    public List<FeedTopic> getSmallToptopics() {
        return smallToptopics;
    }

    public void setSmallToptopics(List<FeedTopic> smallToptopics) {
        this.smallToptopics = smallToptopics;
    }

    public boolean isCanShowTopFlag() {
        return canShowTopFlag;
    }

    public void setCanShowTopFlag(boolean canShowTopFlag) {
        this.canShowTopFlag = canShowTopFlag;
    }
}
