/*
 * Read-only page of JoinedClasses entries, held under lists, with its page number.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;
import java.util.List;

public class SpecificLanClasses implements Serializable {

	private List<JoinedClasses> lists;
	private int page;

	public List<JoinedClasses> getLists() {
		return lists;
	}

	public int getPage() {
		return page;
	}
}
