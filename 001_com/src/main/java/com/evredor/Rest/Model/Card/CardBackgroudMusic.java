/*
 * Immutable holder of a background track's name, path and time, all set by the constructor; only
 * name and time can be read back.
 */
package com.evredor.Rest.Model.Card;

import java.io.Serializable;

public class CardBackgroudMusic implements Serializable {

	private String name;
	private String path;
	private String time;

	public CardBackgroudMusic(String name, String path, String time) {
		this.name = name;
		this.path = path;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}
}
