/*
 * Wraps a list of per-chapter correct-rate entries; the getter returns null if nothing assigned
 * it.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.List;

public class ChapterStatesModel implements Serializable {

	private List<ChapterCorrectRate> states;

	public List<ChapterCorrectRate> getStates() {
		return states;
	}
}
