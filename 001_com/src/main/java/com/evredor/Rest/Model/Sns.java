/*
 * Sign-in response: linked course details, messaging credentials, a user id, a verify string and
 * two flags, all read-only.
 */
package com.evredor.Rest.Model;

import com.evredor.Rest.Model.Course.CourseDetail;

import java.io.Serializable;
import java.util.List;

public class Sns implements Serializable {

	private List<CourseDetail> detail;
	private String im_password;
	private String im_user_id;
	private String user_id;
	private String verify;
	private boolean finished_bind;
	/**
	 * The leading underscore is needed because new is a reserved word in Java; the getter for it
	 * is is_new.
	 */
	private boolean _new;

	public List<CourseDetail> getDetail() {
		return detail;
	}

	public String getIm_password() {
		return im_password;
	}

	public String getIm_user_id() {
		return im_user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVerify() {
		return verify;
	}

	public boolean isFinished_bind() {
		return finished_bind;
	}

	public boolean is_new() {
		return _new;
	}
}
