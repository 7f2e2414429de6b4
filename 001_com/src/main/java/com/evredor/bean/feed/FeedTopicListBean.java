/*
 * Pairs an int page with a list of FeedTopic; topics has no initial value, so getTopics returns
 * null until setTopics runs.
 */
package com.evredor.bean.feed;

import java.util.List;

public class FeedTopicListBean {

	private int page;
	private List<FeedTopic> topics;
	
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public List<FeedTopic> getTopics() {
		return topics;
	}
	public void setTopics(List<FeedTopic> topics) {
		this.topics = topics;
	}
}
