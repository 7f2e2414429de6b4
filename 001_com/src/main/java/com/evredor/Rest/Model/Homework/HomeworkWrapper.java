/*
 * Read-only page of Homework entries together with the page number.
 */
package com.evredor.Rest.Model.Homework;

import java.io.Serializable;
import java.util.List;

public class HomeworkWrapper implements Serializable {

	private List<Homework> homeworks;
	private int page;

	public List<Homework> getHomeworks() {
		return homeworks;
	}

	public int getPage() {
		return page;
	}
}
