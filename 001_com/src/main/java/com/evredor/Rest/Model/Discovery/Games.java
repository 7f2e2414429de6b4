/*
 * Read-only game entry: a game URL, an image URL and a display name, all strings.
 */
package com.evredor.Rest.Model.Discovery;

import java.io.Serializable;

public class Games implements Serializable {

	private String game_url;
	private String image_url;
	private String name;

	public String getGame_url() {
		return game_url;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getName() {
		return name;
	}
}
