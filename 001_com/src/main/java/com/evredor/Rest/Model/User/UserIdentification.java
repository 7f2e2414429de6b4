/*
 * Carries four integer status flags about a user's profile, each read and written through its own
 * getter and setter with no other logic.
 */
package com.evredor.Rest.Model.User;

public class UserIdentification {
	/**
	 * Every flag starts at -1, so a flag that was never assigned can be told apart from one
	 * explicitly set to 0.
	 */
	private int has_photo = -1;
	private int has_verify = -1;
	private int has_info_perfect = -1;
	private int has_user_course = -1;

	public int getHas_photo() {
		return has_photo;
	}

	public void setHas_photo(int has_photo) {
		this.has_photo = has_photo;
	}

	public int getHas_verify() {
		return has_verify;
	}

	public void setHas_verify(int has_verify) {
		this.has_verify = has_verify;
	}

	public int getHas_info_perfect() {
		return has_info_perfect;
	}

	public void setHas_info_perfect(int has_info_perfect) {
		this.has_info_perfect = has_info_perfect;
	}

	public int getHas_user_course() {
		return has_user_course;
	}

	public void setHas_user_course(int has_user_course) {
		this.has_user_course = has_user_course;
	}
	
}
