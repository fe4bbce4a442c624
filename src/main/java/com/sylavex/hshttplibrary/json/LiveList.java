/*
 * Holds a live list result: a count and an array of LiveData. The count is stored separately and
 * is not derived from the array's length.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 类描述：获取的直播列表
 * 
 */

public class LiveList {

	private int totleCount;
	private LiveData[] lives;

	public int getTotleCount() {
		return totleCount;
	}

	public void setTotleCount(int totleCount) {
		this.totleCount = totleCount;
	}

	public LiveData[] getLives() {
		return lives;
	}

	public void setLives(LiveData[] lives) {
		this.lives = lives;
	}

}
