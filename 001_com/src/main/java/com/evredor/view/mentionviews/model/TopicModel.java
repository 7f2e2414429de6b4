package com.evredor.view.mentionviews.model;

/**
 * A #topic# inserted into a rich text: its shown name and its key.
 */
public class TopicModel {
    private String topicId;
    private String topicName;

    public TopicModel() {
    }

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
