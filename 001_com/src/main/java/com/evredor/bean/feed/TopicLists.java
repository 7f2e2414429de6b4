/*
 * Wraps a FeedTopicListBean together with a success flag; topicList is null and success is false
 * until their setters run.
 */
package com.evredor.bean.feed;

/**
 * 话题列表
 */
public class TopicLists {

	private boolean success;
	private FeedTopicListBean topicList;
	
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public FeedTopicListBean getTopicList() {
		return topicList;
	}
	public void setTopicList(FeedTopicListBean topicList) {
		this.topicList = topicList;
	}
}
