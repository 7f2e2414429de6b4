/*
 * The user's own test outcome: correct rate as a double, with learn time, photo and rank as
 * strings. It holds a subset of TestResultRank's fields.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class UserTestResult implements Serializable {

	private double correct_rate;
	private String learn_time;
	private String photo;
	private String rank_num;

	public double getCorrect_rate() {
		return correct_rate;
	}

	public String getLearn_time() {
		return learn_time;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRank_num() {
		return rank_num;
	}
}
