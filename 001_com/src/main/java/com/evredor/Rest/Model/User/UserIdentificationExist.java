/*
 * Pairs a success flag with the UserIdentification flags it refers to; conditions stays null and
 * success stays false until their setters are called.
 */
package com.evredor.Rest.Model.User;

public class UserIdentificationExist {
	private UserIdentification conditions;
	private boolean success;

	public UserIdentification getConditions() {
		return conditions;
	}

	public void setConditions(UserIdentification conditions) {
		this.conditions = conditions;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
