/*
 * Read-only update note holding an int date and an info string.
 */
package com.evredor.Rest.Model.Developer;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {

	private int date;
	private String info;

	public int getDate() {
		return date;
	}

	public String getInfo() {
		return info;
	}
}
