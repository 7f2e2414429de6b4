/*
 * Read-only page of JoinedClasses entries, held under result, with its page number; it has the
 * same shape as SpecificLanClasses.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;
import java.util.List;

public class SpecificLanGroups implements Serializable {

	private int page;
	private List<JoinedClasses> result;

	public int getPage() {
		return page;
	}

	public List<JoinedClasses> getResult() {
		return result;
	}
}
