/*
 * One topic with an id, a title and its translation, emoji and cover URLs, and a tag list. getTags
 * returns the stored list itself, so a caller's change to it changes this item, and it is null
 * when no tags were set.
 */
package com.evredor.ielts.model;

import java.util.List;

public class TopicItem {
    private int topicId;
    private String title;
    private String titleTranslated;
    private String emojiUrl;
    private String coverUrl;
    private List<String> tags;

    public int getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTranslated() {
        return titleTranslated;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<String> getTags() {
        return tags;
    }
}
