/*
 * Groups a DynamicList with a success flag, partner entries and two lists of banner topics, all
 * exposed through plain getters and setters.
 */
package com.evredor.bean.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表
 */
public class Feeds {

	private DynamicList dynamicList;
	private boolean success;
	/**
	 * The three lists start empty, so their getters return non-null lists unless a setter passes
	 * null; dynamicList has no default and reads as null until it is set.
	 */
	private List<PartnersInfo> partners = new ArrayList<>();
	private List<FeedTopic> bannerTopics = new ArrayList<>();
	private List<FeedTopic> bannerTopicsSmall = new ArrayList<>();  // 小轮播图

	public DynamicList getDynamicList() {
		return dynamicList;
	}

	public void setDynamicList(DynamicList dynamicList) {
		this.dynamicList = dynamicList;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


	public List<PartnersInfo> getPartners() {
		return partners;
	}

	public void setPartners(List<PartnersInfo> partners) {
		this.partners = partners;
	}

	public List<FeedTopic> getBannerTopics() {
		return bannerTopics;
	}

	public void setBannerTopics(List<FeedTopic> bannerTopics) {
		this.bannerTopics = bannerTopics;
	}

	public List<FeedTopic> getBannerTopicsSmall() {
		return bannerTopicsSmall;
	}

	public void setBannerTopicsSmall(List<FeedTopic> bannerTopicsSmall) {
		this.bannerTopicsSmall = bannerTopicsSmall;
	}
}
