package com.evredor.view.mentionviews.model;

public class TopicModel {
    private String topicId;
    private String topicName;

    public TopicModel() {
    }

    public TopicModel(String topicId, String topicName) {
        this.topicId = topicId;
        this.topicName = topicName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
