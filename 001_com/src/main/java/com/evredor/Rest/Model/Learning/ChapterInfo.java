/*
 * Read-only chapter summary: a description, a time and a words value, all kept as strings.
 */
package com.evredor.Rest.Model.Learning;

import java.io.Serializable;

public class ChapterInfo implements Serializable {

	private String describe;
	private String time;
	private String words;

	public String getDescribe() {
		return describe;
	}

	public String getTime() {
		return time;
	}

	public String getWords() {
		return words;
	}
}
