/*
 * Response with an int exists value and a success flag, both read-only.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class GeneralResult implements Serializable {

	private int exists;
	private boolean success;

	public int getExists() {
		return exists;
	}

	public boolean isSuccess() {
		return success;
	}
}
