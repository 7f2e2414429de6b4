/*
 * A card comment with text, a long creation time, an id, an author and an author id, all
 * read-only. reply_comment has the same type.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.Rest.Model.User.AuthorInfo;

import java.io.Serializable;

public class CardCommentsBean implements Serializable {

	private String comment;
	private long created_on;
	private String id;
	/**
	 * Same type as the enclosing class, so replies can chain to any depth; code walking the chain
	 * must stop at null.
	 */
	private CardCommentsBean reply_comment;
	private AuthorInfo user;
	private String user_id;

	public String getComment() {
		return comment;
	}

	public long getCreated_on() {
		return created_on;
	}

	public String getId() {
		return id;
	}

	public CardCommentsBean getReply_comment() {
		return reply_comment;
	}

	public AuthorInfo getUser() {
		return user;
	}

	public String getUser_id() {
		return user_id;
	}
}
