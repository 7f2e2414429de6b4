/*
 * A review entry with its author, text, long creation time, double score and title, all read-only
 * and null or zero when unassigned.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class Comment implements Serializable {

	private AuthorInfo author_info;
	private String comment;
	private long created_on;
	private double score;
	private String title;

	public AuthorInfo getAuthor_info() {
		return author_info;
	}

	public String getComment() {
		return comment;
	}

	public long getCreated_on() {
		return created_on;
	}

	public double getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}
}
