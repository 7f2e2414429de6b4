/*
 * Carries a prize outcome as a success flag plus an int coin count, which read as false and 0
 * until set.
 */
package com.evredor.bean.feed;

public class FeedPrizeDetail {

	private int reward_coins;
	private boolean success;

	public int getReward_coins() {
		return reward_coins;
	}

	public void setReward_coins(int reward_coins) {
		this.reward_coins = reward_coins;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
