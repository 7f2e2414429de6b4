/*
 * Read-only result carrying a share address string and a success flag; neither field has a setter.
 */
package com.evredor.Rest.Model.Card;

import java.io.Serializable;

public class ShareAddress implements Serializable {

	private String address;
	private boolean success;

	public String getAddress() {
		return address;
	}

	public boolean isSuccess() {
		return success;
	}
}
