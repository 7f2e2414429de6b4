/*
 * Read-only page of Reply entries together with the page number.
 */
package com.evredor.Rest.Model.Homework;

import java.io.Serializable;
import java.util.List;

public class ReplyWrapper implements Serializable {

	private int page;
	private List<Reply> replies;

	public int getPage() {
		return page;
	}

	public List<Reply> getReplies() {
		return replies;
	}
}
