/*
 * Read-only Serializable result holding an id, a sound URL and a success flag.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class FollowingComment implements Serializable {

	private String id;
	private String sound_url;
	private boolean success;

	public String getId() {
		return id;
	}

	public String getSound_url() {
		return sound_url;
	}

	public boolean isSuccess() {
		return success;
	}
}
