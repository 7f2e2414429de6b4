/*
 * Minimal response holder exposing only a success flag.
 */
package com.evredor.Rest.Model;

import java.io.Serializable;

public class Success implements Serializable {

	private boolean success;

	public boolean isSuccess() {
		return success;
	}
}
