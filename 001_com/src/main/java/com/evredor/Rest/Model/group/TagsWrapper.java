/*
 * Holds two Tags lists, type1 and type2. Each starts empty, so a getter returns null only after a
 * setter passes null.
 */
package com.evredor.Rest.Model.group;

import java.util.ArrayList;
import java.util.List;

public class TagsWrapper {
	
	private List<Tags> type1 = new ArrayList<Tags>();
	
	private List<Tags> type2 = new ArrayList<Tags>();

	public List<Tags> getType1() {
		return type1;
	}

	public void setType1(List<Tags> type1) {
		this.type1 = type1;
	}

	public List<Tags> getType2() {
		return type2;
	}

	public void setType2(List<Tags> type2) {
		this.type2 = type2;
	}
}
