/*
 * Read-only holder of a single photo string.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

	private String photo;

	public String getPhoto() {
		return photo;
	}
}
