/*
 * Holds an exam's overall result: question count, level, radar-rate data, score and outline lines.
 * getLevelNum clamps the stored level when it is read.
 */
package com.evredor.exam.model;

import java.io.Serializable;
import java.util.List;

public class GradeResultBean implements Serializable {

	private int allCount;

	private int levelNum;

	private RadarRateBean radarRate;

	private int score;

	private List<String> outline;

	public int getAllCount() {
		return allCount;
	}

	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}

	public int getLevelNum() {
		// The setter stores any value, so the range is enforced here instead. 0, which is also the
		// default, and 7 both read as 1, while 4 reads as 4.
		if(levelNum < 1 || levelNum > 6) {
			return 1;
		} else {
			return levelNum;
		}
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	public RadarRateBean getRadarRate() {
		return radarRate;
	}

	public void setRadarRate(RadarRateBean radarRate) {
		this.radarRate = radarRate;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public List<String> getOutline() {
		return outline;
	}

	public void setOutline(List<String> outline) {
		this.outline = outline;
	}
}
