/*
 * Pairs words with a selected flag, both fixed at construction; only words can be read back.
 */
package com.evredor.Rest.Model.Homework;

import java.io.Serializable;

public class Report implements Serializable {

	private String words;
	private boolean selected;

	public String getWords() {
		return words;
	}

	public Report(String words, boolean selected) {
		this.words = words;
		this.selected = selected;
	}
}
