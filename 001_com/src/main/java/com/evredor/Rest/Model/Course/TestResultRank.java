/*
 * One ranking row: a correct rate as a double, and learn time, rank, country flag, gender,
 * nickname, photo and user id as strings, all read-only.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class TestResultRank implements Serializable {

	private double correct_rate;
	private String country_flag;
	private String gender;
	/**
	 * learn_time and rank_num are kept as strings, so callers must parse them before any
	 * arithmetic or numeric ordering.
	 */
	private String learn_time;
	private String nickname;
	private String photo;
	private String rank_num;
	private String user_id;

	public double getCorrect_rate() {
		return correct_rate;
	}

	public String getCountry_flag() {
		return country_flag;
	}

	public String getGender() {
		return gender;
	}

	public String getLearn_time() {
		return learn_time;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRank_num() {
		return rank_num;
	}

	public String getUser_id() {
		return user_id;
	}
}
