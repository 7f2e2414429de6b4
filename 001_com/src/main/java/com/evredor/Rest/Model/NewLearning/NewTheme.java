/*
 * Read-only theme with a code and a list of NewChapter entries; both are null when unassigned,
 * unlike Theme.
 */
package com.evredor.Rest.Model.NewLearning;

import java.io.Serializable;
import java.util.List;

public class NewTheme implements Serializable {

	private String code;
	private List<NewChapter> chapters;

	public String getCode() {
		return code;
	}

	public List<NewChapter> getChapters() {
		return chapters;
	}
}
