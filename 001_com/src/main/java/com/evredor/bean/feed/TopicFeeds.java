/*
 * Wraps a TopicFeedsWrapper under dynamicList together with a success flag, shaped like Feeds but
 * without its partner and banner lists.
 */
package com.evredor.bean.feed;

/**
 * 话题动态列表
 */
public class TopicFeeds {

	private TopicFeedsWrapper dynamicList;
	private boolean success;

	public TopicFeedsWrapper getDynamicList() {
		return dynamicList;
	}

	public void setDynamicList(TopicFeedsWrapper dynamicList) {
		this.dynamicList = dynamicList;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
