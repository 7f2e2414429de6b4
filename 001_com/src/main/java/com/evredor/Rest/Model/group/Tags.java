/*
 * Serializable selectable tag with an id, a type, a multi-language name read in the system
 * language, and a selected flag.
 */
package com.evredor.Rest.Model.group;

import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

public class Tags implements Serializable {

	private String tag_id;
	private LanguageEntry tag_name;
	private String tag_type;
	private boolean selected;

	public String getTag_id() {
		return tag_id;
	}

	/** The tag's name in the system language, as the lists show it. */
	public String getTag_name() {
		return tag_name == null ? "" : tag_name.getSysLanged();
	}

	public void setTag_name(LanguageEntry tag_name) {
		this.tag_name = tag_name;
	}

	public String getTag_type() {
		return tag_type;
	}

	public void setTag_type(String tag_type) {
		this.tag_type = tag_type;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * selected is plain view state; setting it touches none of the tag's other fields.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
