/*
 * Read-only response with a string array of codes and a success flag.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class ArrayResult implements Serializable {

	private String[] codes;
	private boolean success;

	public String[] getCodes() {
		return codes;
	}

	public boolean isSuccess() {
		return success;
	}
}
