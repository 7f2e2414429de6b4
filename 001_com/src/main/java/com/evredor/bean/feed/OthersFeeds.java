/*
 * Wraps a FeedsList under dynamics together with a success flag; dynamics reads as null until
 * setDynamics is called.
 */
package com.evredor.bean.feed;

/**
 * 其他人的动态列表
 */
public class OthersFeeds {

	private FeedsList dynamics;
	private boolean success;

	public FeedsList getDynamics() {
		return dynamics;
	}

	public void setDynamics(FeedsList dynamics) {
		this.dynamics = dynamics;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
